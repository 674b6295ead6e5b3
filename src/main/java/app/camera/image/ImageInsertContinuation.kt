package app.camera.image

import androidx.lifecycle.LiveDataScope

import com.dalverio.base.entity.Image
import app.camera.image.PreviewViewModel as ImageViewModel

/**
 * 图片插入的延续函数
 *
 * 将图片集合插入到数据库中
 *
 * @param images 实体类集合
 * @param viewModel 图片视图模型，用于访问 Dao
 */
suspend fun LiveDataScope<Boolean>.insertImages(images: List<Image>, viewModel: ImageViewModel) {
    // Inserts run one by one; a failing insert skips emit, keeping earlier rows.
    images.forEach { ImageViewModel.getImageDao(viewModel).insertImage(it) }
    // 图片插入成功，发出刷新标记
    emit(true)
}
