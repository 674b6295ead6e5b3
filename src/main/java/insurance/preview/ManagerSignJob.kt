/*
 * Uploads the customer manager's signature image for the current proposal and emits whether the
 * upload succeeded. The upload state is tracked in the image row's upcliamflag and saved before
 * and after the upload: 1 while uploading, 2 after success, 3 after an exception. After each
 * change, a "refresh_insurance_sign_image" bus event is posted.
 */
package insurance.preview

import com.dalverio.insurance.ui.preview.InsurancePreViewViewModel

import androidx.lifecycle.LiveDataScope
import com.dalverio.base.utils.ToastUtils2
import com.dalverio.base.utils.or
import com.dalverio.insurance.model.ImageData
import com.dalverio.insurance.model.InsuranceImageReq
import com.dalverio.survey.AppDatabase
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ReflectUtils
import app.dao.ImageDao
import util.SpUtils
import api.InsuranceApi
import retrofit2.await

// 客户经理签名
class ManagerSignJob(private val viewModel: InsurancePreViewViewModel) : suspend (LiveDataScope<Boolean?>) -> Unit {

    override suspend fun invoke(scope: LiveDataScope<Boolean?>) {
        val dictImage = ReflectUtils.reflect(AppDatabase::class.java).field("Companion").method("getDatabase").method("imageDao").get<ImageDao>()
        // Only names that start with "KHJL_" count here, and only the first match is uploaded.
        val managerImages = dictImage.findImagesByName(viewModel.details.appMainInfo.proposalNo).filter { it.picName.startsWith("KHJL_") }
        if (managerImages.isEmpty()) {
            ToastUtils2.errorToast("客户经理签名为空")
            return scope.emit(false)
        }
        val managerImage = managerImages.first()
        // A flag of 2 marks an image that was already uploaded, so this returns without emitting
        // anything; observers get no new value.
        if (managerImage.upcliamflag == 2) return
        try {
            val file = managerImage.file
            val ffddata = managerImage.fileToBse64(file)
            val ffdpicName = managerImage.picName
            val ffdpicName1 = managerImage.picName
            val ffdpicsizelong = file.length().toString()
            val ffdpicAddress = managerImage.fulAddress
            val latitude = managerImage.latitude
            val longitude = managerImage.longitude
            val data = ImageData(ffddata, ffdpicName, ffdpicName1, "7", "", ffdpicsizelong, ".jpg", "", ffdpicAddress, longitude, latitude)
            // The row is saved with flag 1 before the network call, so the refresh listeners can
            // show it as uploading while the call is in progress.
            managerImage.upcliamflag = 1
            managerImage.exception = ""
            dictImage.updateImage(managerImage)
            BusUtils.post("refresh_insurance_sign_image", "nULl")
            // User code and name come from the "userSP" preferences and default to empty. When
            // appType is "1", the request carries appName and appID; for any other type it carries
            // leaderName and leaderID.
            val req = InsuranceImageReq(SpUtils.getInstance("userSP").getString("user_code") ?: "", SpUtils.getInstance("userSP").getString("user_name") ?: "", viewModel.details.appMainInfo.riskCode, viewModel.details.appInfo.appType, if (viewModel.details.appInfo.appType == "1") viewModel.details.appInfo.appName else viewModel.details.appInfo.leaderName, if (viewModel.details.appInfo.appType == "1") viewModel.details.appInfo.appID else viewModel.details.appInfo.leaderID, viewModel.details.appMainInfo.proposalNo, "2", listOf(data))
            // Any failure thrown by await goes to the catch below.
            InsuranceApi.instance().upload(req).await()
            ToastUtils2.errorToast("客户经理签名成功")
            managerImage.upcliamflag = 2
            managerImage.exception = ""
            dictImage.updateImage(managerImage)
            BusUtils.post("refresh_insurance_sign_image", "nULl")
            BusUtils.post("refresh_insurance_list", 1)
            scope.emit(true)
        } catch (e: Exception) {
            ToastUtils2.errorToast(e.message.or())
            // The exception message is saved on the row together with the failed state.
            managerImage.upcliamflag = 3
            managerImage.exception = e.message.or()
            dictImage.updateImage(managerImage)
            BusUtils.post("refresh_insurance_sign_image", "nULl")
            return scope.emit(false)
        }
    }
}
