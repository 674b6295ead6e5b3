/*
 * Sends the current ear-tag upload to the server with only its not yet uploaded numbers, reports
 * any failure, and answers whether the request went through. The stored upload and its list are
 * not changed.
 */
package app.calnovex

import app.api2.ApiService
import app.viewmodel3.ErrorReporter
import com.dalverio.survey.logic.model.entity.EarUpload
import retrofit2.await

/**
 * 上传耳标号：sends the ear-tag upload with only the numbers not uploaded yet (upload != "1").
 * True once the request returns without throwing; on any exception the message is shown and
 * false is returned.
 */
suspend fun CalnoVexViewModel.uploadEarNos(): Boolean {
    val current = earUpload
    val body = EarUpload().also {
        it.bussNo = current.bussNo
        it.riskCode = current.riskCode
        it.familyID = current.familyID
        it.districtCode = current.districtCode
        it.districtName = current.districtName
        it.handlerCode = current.handlerCode
        it.handlerName = current.handlerName
        it.imgUpBussNo = current.imgUpBussNo
        // Keeps every flag other than "1", null included: flags "1", "0" and null send two
        // numbers. toMutableList makes a new list, so current.earNoDtos is untouched.
        it.earNoDtos = current.earNoDtos.filter { no -> no.upload != "1" }.toMutableList()
    }
    return try {
        // Retrofit's await throws HttpException on a non-2xx response, so such a reply also ends
        // in false.
        ApiService.calnoVexApi.upEarNo(body).await()
        true
    } catch (ex: Exception) {
        ErrorReporter.reportError(ex)
        false
    }
}
