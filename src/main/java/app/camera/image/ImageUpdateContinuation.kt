package app.camera.image

import androidx.lifecycle.LiveDataScope

import com.dalverio.base.entity.Image
import app.camera.image.PreviewViewModel as ImageViewModel

/**
 * 图片更新的延续函数
 *
 * 更新数据库中的图片信息
 *
 * @param viewModel 图片视图模型，用于访问 Dao
 * @param image 实体类
 */
suspend fun LiveDataScope<Boolean>.updateImage(viewModel: ImageViewModel, image: Image) {
    // The refresh flag is emitted only after the update has returned.
    ImageViewModel.getImageDao(viewModel).updateImage(image)
    // 图片信息更新成功，发出刷新标记
    emit(true)
}
