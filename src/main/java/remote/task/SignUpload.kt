/*
 * Runs in a liveData builder on the IO dispatcher, so each emit reaches observers as the loop
 * advances and the database is written from that background thread.
 */
package remote.task

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.api2.ApiService
import app.survey.task.SubmitLocalResponse
import com.dalverio.base.entity.Image
import com.dalverio.survey.AppDatabase
import com.dalverio.survey.logic.model.request.ImageRequest
import kotlinx.coroutines.Dispatchers

/**
 * Uploads the signatures of a remote survey that are still only on the phone, one by one, before
 * the review is sent. The states are those RemoteActivity's upload callback reads: 1 with the
 * progress text, then 2 when every signature is on the server, or -2 when some failed (a retry is
 * offered). Each image's upload flag (2 done, 3 failed) is saved.
 */
fun uploadSignImages(images: List<Image>): LiveData<SubmitLocalResponse> = liveData(Dispatchers.IO) {
    // Images already marked 2, or whose file is gone, are skipped and not counted as failures; if
    // none remain, the only state sent is 2.
    val pending = images.filter { it.upcliamflag != 2 && it.file.exists() }
    var failed = 0
    pending.forEachIndexed { index, image ->
        emit(SubmitLocalResponse(1, "正在上传签名(${index + 1} / ${pending.size})"))
        try {
            val response = ApiService.imageInfo(ImageRequest(image))
            image.upcliamflag = 2
            // The image's url changes only when the response carries one.
            response.data?.url?.let { image.url = it }
        } catch (e: Exception) {
            image.upcliamflag = 3
            failed++
        }
        // Saved after each image, so a retry that reloads the images skips those already marked 2.
        AppDatabase.getDatabase().imageDao().updateImage(image)
    }
    emit(if (failed == 0) SubmitLocalResponse(2, "") else SubmitLocalResponse(-2, "签名上传失败"))
}
