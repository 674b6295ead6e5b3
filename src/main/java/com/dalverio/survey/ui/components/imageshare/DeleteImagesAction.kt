package com.dalverio.survey.ui.components.imageshare

import imageshare.ImageShareObserver

/**
 * Callable that shows a progress dialog, then observes the deletion result.
 */
class DeleteImagesAction(private val activity: ImageShareActivity) : () -> Unit {
    override fun invoke() {
        activity.showDialog("正在删除图片")
        activity.viewModel.deleteWaterPicture().observe(activity, ImageShareObserver(activity, 2))
    }
}
