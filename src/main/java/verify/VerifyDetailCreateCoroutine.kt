/*
 * Submits a verify detail to the server, then moves the images stored under the detail's local id
 * over to the id the server returns, and saves the detail locally. The outcome goes to the
 * LiveData scope as a Result, so the caller sees either the server's detail or the exception.
 */
package verify

import android.content.Context
import androidx.lifecycle.LiveDataScope
import app.api2.ApiService
import retrofit2.await
import com.google.gson.Gson as GsonConverter
import com.dalverio.survey.logic.model.entity.User
import com.dalverio.survey.logic.model.entity.VerifyDetail
import com.dalverio.survey.logic.model.request.toCreateVerifyData
import com.blankj.utilcode.util.Utils

object VerifyDetailCreateCoroutine {
    suspend fun VerifyDetailViewModel.createVerify(param: VerifyDetail, isEdit: Boolean, liveData: LiveDataScope<Result<VerifyDetail>>) {
        // The id on entry is kept so both the success and failure paths set param.id back to it
        // before the detail is saved or the error is emitted.
        val bussNo = param.id
        try {
            val request = param.toCreateVerifyData()
            // A new record sends param.bussNo and the entry id. An edit sends what
            // toCreateVerifyData built.
            if (!isEdit) {
                request.bussNo = param.bussNo
                request.id = bussNo
            }
            val response = ApiService.familyApi.submitVerify(request).await()
            val returnId = response.data.id
            val userJson = Utils.getApp().getSharedPreferences("surveySp", Context.MODE_PRIVATE)
                .getString("userInfo", "") ?: ""
            val user = GsonConverter().fromJson(userJson, User::class.java)
            val userCode = user.userCode

            // The user code from the "userInfo" JSON narrows the lookup. Each image under the
            // entry id is re-pointed to returnId and written back before refreshPicture(returnId)
            // runs.
            val temp = imageDao.findImagesByKeyAndType(userCode, bussNo, 2)
            temp.forEach {
                it.testInfoId = returnId
                imageDao.updateImage(it)
            }

            val temp2 = imageDao.findImagesByKeyAndType(userCode, returnId, 2)
            refreshPicture(returnId)
            param.id = bussNo
            saveDetailLocally(param)
            liveData.emit(Result.success(response.data))
        } catch (e: Exception) {
            // Any exception is emitted as a failure. No image rows are changed if submitVerify
            // fails.
            param.id = bussNo
            liveData.emit(Result.failure(e))
        }
    }
}
