/*
 * When invoked, shows a progress dialog, runs deleteWaterPicture on the activity's view model on
 * the IO dispatcher, and hands the result to ImageShareObserver with kind 2.
 */
package com.dalverio.survey.ui.components.imageshare

import androidx.lifecycle.liveData
import imageshare.ImageShareObserver
import imageshare.deleteWaterPicture
import kotlinx.coroutines.Dispatchers

class DeleteImagesAction(private val activity: ImageShareActivity) : () -> Unit {
    override fun invoke() {
        activity.showDialog("正在删除图片")
        liveData(Dispatchers.IO) { deleteWaterPicture(activity.viewModel) }.observe(activity, ImageShareObserver(activity, 2))
    }
}
