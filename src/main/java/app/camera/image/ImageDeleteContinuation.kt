package app.camera.image

import androidx.lifecycle.LiveDataScope

import com.dalverio.base.entity.Image
import app.camera.image.PreviewViewModel as ImageViewModel

/**
 * 图片删除的延续函数
 *
 * 从数据库删除图片
 *
 * @param viewModel 图片视图模型，用于访问 Dao
 * @param image 实体类
 */
suspend fun LiveDataScope<Boolean>.deleteImage(viewModel: ImageViewModel, image: Image) {
    // The row is deleted by picName, not by the whole entity: the DAO method named
    // countImagesByKey runs "delete from Image where picName = ?".
    ImageViewModel.getImageDao(viewModel).countImagesByKey(image.picName)
    // 删除图片，刷新
    emit(true)
}
