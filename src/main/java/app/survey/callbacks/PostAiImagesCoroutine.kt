/*
 * Loads the AI estimate, then uploads each of the current user's kind-01 images for this case
 * whose upload flag is 0 or 3, saving the flag to the image table at every step, and finally
 * uploads AI pigs. Flag 1 marks uploading, 2 uploaded and 3 failed, so failed images are retried
 * on the next run.
 */
package app.survey.callbacks

import app.api2.ApiService
import com.dalverio.survey.AppDatabase
import com.dalverio.survey.logic.model.request.ImageRequest
import util.SpUtils

suspend fun postAiImages(viewModel: AddDsViewModel) {
    try {
        viewModel.loadAiEstimate()
        val imageDao = AppDatabase.getDatabase().imageDao()
        val userName = SpUtils.getInstance("userSP").getString(
            "user_code"
        ) ?: ""
        // The second filter removes nothing the first kept, since 0 and 3 are never 1 or 2.
        val images = imageDao.findImagesByNameAndKind(userName, "01", viewModel.regisNo, viewModel.pid)
            .filter { image ->
                image.upcliamflag == 0 || image.upcliamflag == 3
            }.filter { imageUploading -> imageUploading.upcliamflag != 2 && imageUploading.upcliamflag != 1 }
        for (image in images) {
            //更新为上传中
            image.upcliamflag = 1
            imageDao.updateImage(image)
            //同步到服务器
            viewModel.forceRefresh = false
            try {
                val res = ApiService.imageInfo(ImageRequest(image))
                //更新为上传成功
                image.upcliamflag = 2
                image.url = res.data.url
                image.imgId = res.data.imgId
                imageDao.updateImage(image)
            } catch (e: Exception) {
                //更新为上传失败
                if (e.message != null && e.message!!.contains("已上传到核心")) {
                    image.upcliamflag = 2
                } else {
                    image.upcliamflag = 3
                }
                imageDao.updateImage(image)
            } finally {
                viewModel.forceRefresh = false
            }
        }
        viewModel.uploadAiPigs()
    } catch (e: Exception) {
        // An exception outside the per-image try, such as from loadAiEstimate or the query, stops
        // the whole run and is only logged.
        com.blankj.utilcode.util.LogUtils.e(e)
    }
}
