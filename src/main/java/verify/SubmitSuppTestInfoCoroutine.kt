/*
 * Submits a supplementary verification only for a record whose business number starts with "I"
 * (ignoring case). It then moves the record's local type-2 images to the server-assigned id,
 * starts their upload, and emits the outcome as a Result.
 */
package verify

import androidx.lifecycle.LiveDataScope
import app.api2.ApiService
import app.calnovex.dao.UserPrefs
import com.dalverio.survey.logic.model.entity.VerifyDetail
import com.dalverio.survey.logic.model.request.toSubmitSuppVerifyData
import retrofit2.await

internal suspend fun LiveDataScope<Result<VerifyDetail>>.submitSuppTestInfo(data: VerifyDetail, viewModel: VerifyDetailViewModel) {
    try {
        //已经是补验标了
        if (!data.bussNo.startsWith("I", true)) {
            emit(Result.failure(Exception("已经是补验标了,不能再次补验标")))
            return
        }
        // The images are read under the original id, so this read must happen before data.id is
        // replaced by the server's id.
        val images = viewModel.imageDao.findImagesByKeyAndType(UserPrefs.getCurrentUserCode(), data.id, 2)
        val response = ApiService.familyApi.submitSuppVerify(data.toSubmitSuppVerifyData()).await()
        data.id = response.data.id
        data.bussNo = response.data.bussNo
        images.forEach {
            it.testInfoId = response.data.id
            viewModel.imageDao.insertImage(it)
        }
        viewModel.uploadImages(response.data.id, response.data.bussNo, "1", data.fullAddress)
        emit(Result.success(response.data))
    } catch (e: Exception) {
        // Any exception, including a server or parsing failure, is replaced by one generic network
        // message.
        emit(Result.failure(Exception("网络异常，请稍后重试")))
    }
}
