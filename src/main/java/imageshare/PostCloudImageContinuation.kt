package imageshare

import androidx.lifecycle.LiveDataScope
import com.dalverio.base.entity.Image
import app.calnovex.dao.currentUserCode
import app.api2.Network
import retrofit2.await

suspend fun LiveDataScope<List<Image>>.postCloudImage(viewModel: ImageShareCloudVIewModel) {
    try {
        val resp = Network.imageShareService
            .getPicList(
                mapOf(
                    "userCode" to currentUserCode
                )
            ).await()
        // 9: images backed up to the cloud
        viewModel.imageShareDao.deleteImages(intArrayOf(9), currentUserCode)
        resp.data.map {
            // Keeps the last path segment, e.g. "dir/a.jpg" becomes "a.jpg", then "share_a.jpg";
            // names already containing "share_" stay unchanged.
            val name = if (it.contains("/")){
                it.split("/").last()
            } else it
            val name1 = if (name.contains("share_")) name else "share_$name"
            viewModel.imageShareDao.insertImage(Image().apply {
                createdBy = currentUserCode
                picName = name1
                fromType = 9
                url = it
                cloudUrl = it
            })
        }
    } catch (e: Exception) {
        // fall back to the images already stored locally
    }
    val images = viewModel.imageShareDao.findImagesByType(intArrayOf(9))
    // The list is replaced rather than merged, so it matches what is emitted.
    viewModel.images.clear()
    viewModel.images.addAll(images)
    emit(images)
}
