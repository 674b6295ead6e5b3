/*
 * Maps survey entities to the request bodies the server takes. The verify and image mappers
 * delegate to Java facades, while the ledger mapper builds its body here from the picture file on
 * disk.
 */
@file:JvmName("RequestConverters")

package com.dalverio.survey.logic.model.request

import android.util.Base64
import com.dalverio.base.entity.Image
import com.dalverio.base.utils.SurveyFilePaths
import com.dalverio.survey.logic.model.entity.VerifyDetail
import com.blankj.utilcode.util.FileIOUtils

/*
 * Kotlin names of the request mappers: the verify ones hand over to their Java facades.
 */
fun VerifyDetail.toCreateVerifyData(): CreateVerifyRequest = CreateVerifyRequestKt.toCreateVerifyData(this)

fun VerifyDetail.toSubmitVerifyData(): SubmitVerifyRequest = CreateVerifyRequestKt.toSubmitVerifyData(this)

fun VerifyDetail.toSubmitSuppVerifyData(): SubmitSuppVerifyRequest = CreateVerifyRequestKt.toSubmitSuppVerifyData(this)

fun Image.toVerifyImageRequest(): VerifyImageRequest = VerifyImageRequestKt.toVerifyImageRequest(this)

/**
 * The ledger upload body of a stored image: its picture file as Base64 text (empty when the file
 * cannot be read), name, type, creator and hmac. accountId and recordId are set by the caller.
 */
fun Image.toLedgerImageRequest(): LedgerImageRequest {
    val request = LedgerImageRequest()
    val bytes = try {
        // The file is located by the image's registNo together with its picName, so both must
        // match how the picture was saved. Any exception thrown while reading becomes null.
        FileIOUtils.readFile2BytesByStream(SurveyFilePaths.getImageFile(registNo, picName))
    } catch (e: Exception) {
        null
    }
    // Base64.DEFAULT breaks the encoded text into lines of 76 characters, so the body carries
    // those newlines.
    request.base64 = if (bytes != null) Base64.encodeToString(bytes, 0, bytes.size, Base64.DEFAULT) else ""
    request.imgName = picName ?: ""
    request.imgType = picType ?: ""
    // createdBy is copied only when it has text, so a null or empty creator leaves the request's
    // own default in place.
    if (!createdBy.isNullOrEmpty()) request.createdBy = createdBy
    request.hmac = hmac ?: ""
    return request
}
