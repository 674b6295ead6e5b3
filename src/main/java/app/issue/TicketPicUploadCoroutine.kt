/*
 * Turns the picked image's uri into a file, encodes the file's bytes as Base64 and uploads that
 * string, returning the server response as a successful result.
 */
package app.issue

import android.net.Uri
import com.dalverio.survey.logic.model.response.TicketPicResponse
import android.util.Base64
import app.api2.ApiService
import com.blankj.utilcode.util.FileIOUtils
import app.util.UriConverter
import com.dalverio.base.model.BaseRes
import retrofit2.await

suspend fun ticketPicUpload(uri: Uri): Result<BaseRes<TicketPicResponse>> {
    val file = UriConverter.uriToFile(uri)
    // The lock is held on the path String object while the file is read.
    val base64 = synchronized(file.absolutePath) {
        try {
            val bytes = FileIOUtils.readFile2BytesByStream(file) ?: return@synchronized null
            return@synchronized Base64.encodeToString(bytes, Base64.DEFAULT)
        } catch (e: Throwable) {
            // A read that returns null or any error while reading or encoding leaves base64 null,
            // and the upload is still sent with that null value.
            return@synchronized null as String?
        }
    }
    return Result.success(ApiService.feedbackApi.uploadPicture(mapOf("base64" to base64)).await())
}

/** Java form of [ticketPicUpload] for `fire(...)`: `TicketPicUploadCoroutine(uri, null)` runs it. */
class TicketPicUploadCoroutine(private val uri: Uri, completion: kotlin.coroutines.Continuation<*>?) : suspend () -> Result<Any?> {
    override suspend fun invoke(): Result<Any?> = ticketPicUpload(uri)
}
