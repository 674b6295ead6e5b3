/*
 * Adds one ear-tag number to the local database inside a liveData builder and emits the upload's
 * refreshed number list. It reads the current upload and person from the view model and inserts an
 * EarUploadNo flagged as not uploaded. Only when a bitmap is given does it write a JPEG file and
 * record an Image row. Every outcome of the try becomes exactly one emitted Result.
 */
package app.calnovex

import android.graphics.Bitmap
import androidx.lifecycle.LiveDataScope
import com.dalverio.base.entity.Image
import com.dalverio.base.utils.SurveyFilePaths
import com.dalverio.base.utils.formatDate
import com.dalverio.survey.AppDatabase
import com.dalverio.survey.logic.model.entity.EarUploadNo
import java.util.Date

/**
 * 新增本地耳标号：stores [earNo] as a not yet uploaded number of the current ear-tag upload, with
 * the USB camera picture when there is one, then emits the numbers re-read for its bussNo. A
 * number already stored (or any other database error) gives Result.failure.
 */
suspend fun LiveDataScope<Result<List<EarUploadNo>>>.addLocalEarCoroutine(
    bitmap: Bitmap?, viewModel: CalnoVexViewModel, earNo: String
) {
    val earDao = AppDatabase.getDatabase().earDao()
    val earUpload = viewModel.earUpload
    val person = viewModel.calnoVexPerson
    emit(
        try {
            val ear = EarUploadNo().apply {
                bussNo = earUpload.bussNo
                this.earNo = earNo
                familyName = person.familyName
                identifyNumber = person.identifyNumber
                handlerCode = earUpload.handlerCode
                handlerName = earUpload.handlerName
                shootTime = formatDate(Date(), "yyyy-MM-dd HH:mm:ss")
                // "1" marks numbers the server already holds
                upload = "0"
            }
            // The number is stored before the picture; if writing the file or the Image row then
            // fails, the number stays in the table but the emit is a failure.
            earDao.insertUploadNo(ear)
            if (bitmap != null) {
                // The picture is kept under the upload's bussNo and found again by the ear number.
                val image = Image().apply {
                    registNo = earUpload.bussNo
                    picName = "$earNo.jpg"
                }
                val file = image.file
                file.parentFile?.mkdirs()
                // use closes the stream even when compress throws; quality is 90 on the 0 to 100
                // scale.
                file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
                AppDatabase.getDatabase().imageDao().insertImage(image)
            }
            // The list is re-read by bussNo, so it holds every number of this upload, not just the
            // one added.
            Result.success(earDao.findUploadNoByTaskNo(earUpload.bussNo))
        } catch (ex: Exception) {
            Result.failure(ex)
        }
    )
}
