package imageshare

import androidx.lifecycle.LiveDataScope
import com.dalverio.base.utils.ToastHelper
import com.dalverio.survey.AppDatabase
import mivoto.Reflector
import app.dao.ImageDao

suspend fun LiveDataScope<Boolean>.deleteWaterPicture(viewModel: ImageSearchViewModel) {
    viewModel.images.filter {
        it.cloudCheck
    }.also { ims ->
        if (ims.isEmpty()) {
            ToastHelper.showError("请勾选需要删除的水印相机图片")
            emit(false)
            return
        }
        // The DAO is looked up again for each checked image.
        ims.forEach {
            // the image DAO is reached through AppDatabase's companion by reflection
            val dao = Reflector.field(AppDatabase::class.java, "Companion")
                .method("getDatabase")
                .method("imageDao")
                .target as ImageDao
            // countImagesByKey runs "delete from Image where picName = ?".
            dao.countImagesByKey(it.picName)
        }
    }
    emit(true)
}
