/*
 * Holds one insurance proposal for the preview and sign pages, submits it to the server and
 * uploads the applicant's and inspector's signature images. `submit` runs on the IO dispatcher
 * inside a `liveData` block. It checks that both signatures exist locally, sends the details,
 * relinks the signature records to the returned proposal number, uploads each signature and emits
 * true or false. Each upload tracks its state in the image record's `upcliamflag`: 1 before the
 * request, 2 after success, 3 on failure. Every change is persisted and followed by a
 * `refresh_insurance_sign_image` bus post. `data` is `lateinit`, so it must be assigned before any
 * member that reads it is used.
 */
package com.dalverio.insurance.ui.preview

import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import api.InsuranceApi
import app.dao.ImageDao
import app.viewmodel3.ErrorReporter.reportError
import com.dalverio.base.entity.Image
import com.dalverio.base.model.sourceOfBusinessType
import com.dalverio.base.utils.ToastHelper
import com.dalverio.base.utils.dateFromNow
import com.dalverio.base.utils.formatDateDefault
import com.dalverio.base.utils.logInfo
import com.dalverio.base.utils.orDefaultEmpty
import com.dalverio.insurance.InsuranceDatabase
import com.dalverio.insurance.model.ClauseConfig
import com.dalverio.insurance.model.ImageData
import com.dalverio.insurance.model.InsuranceImageReq
import com.dalverio.insurance.model.InsuredDetails
import com.dalverio.survey.AppDatabase
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.f_2
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import com.blankj.utilcode.util.ReflectUtils
import insurance.preview.ManagerSignJob
import insurance.preview.queryImgPath
import retrofit2.await
import util.SpUtils

class InsurancePreViewViewModel : ViewModel() {
    /**
     * `details`, `policyInfo` and `previewInfo` all read this same object, and setting `details`
     * replaces it, so edits through any of them are seen by the others.
     */
    lateinit var data: InsuredDetails //投保信息
    var details: InsuredDetails
        get() = data
        set(value) { data = value }
    /** [details] under the names the preview and sign pages read it by. */
    val policyInfo: InsuredDetails get() = data
    val previewInfo: InsuredDetails get() = data
    var clauseConfig = ClauseConfig.empty //条款配置
    /**
     * Assigned only in `submit`, to "0", when the original proposal number began with "TBD-";
     * reading it before then throws.
     */
    lateinit var handlerConfirm: String //操作信息
    @JvmField var busy: Boolean = false //防止重复操作

    /**
     * Returns a `LiveData<Boolean>` whose block runs on IO when observed, so `onProgress` is
     * called off the main thread; every path emits exactly one value.
     */
    fun submit(onProgress: (content: String) -> Unit) = liveData(Dispatchers.IO) {
        onProgress("数据校验中")
        //通过反射获取图片数据库访问对象
        val imageDao: ImageDao = ReflectUtils.reflect(AppDatabase::class.java).field("Companion").method("getDatabase")
            .method("imageDao")
            .get()
        // Image records whose name matches the proposal number, kept only if they carry the "TBR_"
        // prefix; only the first one is uploaded later.
        val insurer =
            imageDao.findImagesByName(data.appMainInfo.proposalNo).filter { it.picName.startsWith("TBR_") }
        if (insurer.isEmpty()) {
            ToastHelper.showError("投保人签名为空")
            emit(false)
            return@liveData
        }

        val inspector =
            imageDao.findImagesByName(data.appMainInfo.proposalNo).filter { it.picName.startsWith("XBY_") }
        if (inspector.isEmpty()) {
            ToastHelper.showError("查勘员签名为空")
            emit(false)
            return@liveData
        }

        // If the business nature name equals the first `sourceOfBusinessType` entry's value, its
        // code is set to that entry's key.
        if (data.appMainInfo.businssNatureName == sourceOfBusinessType.first().value)
            data.appMainInfo.businssNature = sourceOfBusinessType.first().key

        // Kept because `proposalNo` is overwritten by the server's reply; it is used for the TBD-
        // cleanup and is restored on failure.
        val originTbdProposal: String = data.appMainInfo.proposalNo

        try {
            // A "TBD-" number is sent as an empty string. The reply's `data` then becomes the
            // number, e.g. "TBD-123" is sent as "" and a reply of "P001" leaves `proposalNo` =
            // "P001".
            val hasTbdProposal: Boolean = originTbdProposal.startsWith("TBD-")
            if (hasTbdProposal) {
                data.appMainInfo.proposalNo = ""
            }

            data.appMainInfo.operateDate = dateFromNow().formatDateDefault()
            data.appMainInfo.signDate = dateFromNow().formatDateDefault()

            if (hasTbdProposal) {
                onProgress("提交投保单信息中")
            } else {
                onProgress("修改投保单信息中")
            }

            val details = data
            val gson = Gson()
            logInfo(gson.toJson(details), "insurance-投保单提交报文")
            val res = InsuranceApi.api().submitDetails(details).await()
            data.appMainInfo.proposalNo = res.data

            // Tested on the saved original because `proposalNo` now holds the server number; the
            // local row is deleted by the old number and the `user_code` from "userSP", or "" when
            // absent.
            if (originTbdProposal.startsWith("TBD-")) {
                handlerConfirm = "0"
                InsuranceDatabase.getInstance().insuranceDao().deleteByProposalNo(originTbdProposal, SpUtils.getSp("userSP").getString("user_code") ?: "")
            }

            // The signature records are relinked to the new number before upload, so later lookups
            // by the server number find them.
            insurer.forEach {
                it.testInfoId = data.appMainInfo.proposalNo
                imageDao.updateImage(it)
            }
            inspector.forEach {
                it.testInfoId = data.appMainInfo.proposalNo
                imageDao.updateImage(it)
            }

            // The upload methods catch their own errors and their Boolean results are not checked,
            // so `submit` still emits true after a failed signature upload.
            onProgress("投保人签名上传中")
            uploadInsurerSign(insurer)

            onProgress("查勘员签名上传中")
            uploadInspectorSign(inspector)

            BusUtils.post("refresh_insurance_list", 1)
            emit(true)
        } catch (e: Exception) {
            // Only `proposalNo` is rolled back; dates, `handlerConfirm` and relinked image records
            // changed earlier in the try keep their new values.
            reportError(e)
            data.appMainInfo.proposalNo = originTbdProposal // 恢复原数据
            emit(false)
        }
    }

    //投保人签名
    suspend fun uploadInsurerSign(photos: List<Image>): Boolean {
        // `photos.first()` throws on an empty list; `submit` calls this only after checking the
        // list is non-empty. A record already at flag 2 returns true without uploading again.
        val imageDao: ImageDao = ReflectUtils.reflect(AppDatabase::class.java).field("Companion").method("getDatabase")
            .method("imageDao")
            .get()
        val photo = photos.first()
        if (photo.upcliamflag == 2) {
            return true
        }

        try {
            // The in-progress state is saved and broadcast before the network call, so listeners
            // can show it while the request runs.
            photo.upcliamflag = 1
            photo.exception = ""
            imageDao.updateImage(photo)
            BusUtils.post("refresh_insurance_sign_image", "nULl")

            val file = photo.file
            val base64 = photo.fileToBse64(file)
            val fileName = photo.picName
            val uploadName = photo.picName
            val fileSize = file.length().toString()
            val address = photo.fulAddress
            val longitude = photo.longitude
            val latitude = photo.latitude

            // The payload is built from the record's file as base64, with its name used as both
            // file and upload name, its byte length as text and its location fields.
            val imageData = ImageData(
                base64,
                fileName,
                uploadName,
                "7",
                "",
                fileSize,
                ".jpg",
                "",
                address,
                longitude,
                latitude
            )
            // User code and name come from "userSP", or "" when absent. When `appType` is "1` the
            // applicant's name and ID are sent; for any other value the leader's are sent.
            val imageQueue = InsuranceImageReq(
                SpUtils.sp("userSP").getString("user_code") ?: "",
                SpUtils.sp("userSP").getString("user_name") ?: "",
                data.appMainInfo.riskCode,
                data.appInfo.appType,
                if (data.appInfo.appType == "1")
                    data.appInfo.appName
                else
                    data.appInfo.leaderName,
                if (data.appInfo.appType == "1")
                    data.appInfo.appID
                else
                    data.appInfo.leaderID,
                data.appMainInfo.proposalNo,
                "1",
                f_2.o(imageData)
            )
            InsuranceApi.api().uploadSign(imageQueue).await()
            // Logged only after `await` returns, so failed requests leave no request log here.
            logInfo(Gson().toJson(imageQueue), "insurance-投保人签名报文")
            ToastHelper.showError("投保人签名成功")
            photo.upcliamflag = 2
            photo.exception = ""
            imageDao.updateImage(photo)
            BusUtils.post("refresh_insurance_sign_image", "nULl")
            return true
        } catch (exception: Exception) {
            ToastHelper.showError("投保人签名失败")
            // Failure is recorded as flag 3 with the exception message, and `orDefaultEmpty`
            // handles a null message.
            photo.upcliamflag = 3
            photo.exception = orDefaultEmpty(exception.message)
            imageDao.updateImage(photo)
            BusUtils.post("refresh_insurance_sign_image", "nULl")
            return false
        }
    }

    //查勘员签名
    suspend fun uploadInspectorSign(photos: List<Image>): Boolean {
        val imageDao: ImageDao = ReflectUtils.reflect(AppDatabase::class.java).field("Companion").method("getDatabase")
            .method("imageDao")
            .get()
        val photo = photos.first()
        if (photo.upcliamflag == 2) {
            return true
        }

        try {
            photo.upcliamflag = 1
            photo.exception = ""
            imageDao.updateImage(photo)
            BusUtils.post("refresh_insurance_sign_image", "nULl")

            val file = photo.file
            val base64 = photo.fileToBse64(file)
            val fileName = photo.picName
            val uploadName = photo.picName
            val fileSize = file.length().toString()
            val address = photo.fulAddress
            val longitude = photo.longitude
            val latitude = photo.latitude

            val imageData = ImageData(
                base64,
                fileName,
                uploadName,
                "7",
                "",
                fileSize,
                ".jpg",
                "",
                address,
                longitude,
                latitude
            )
            val imageQueue = InsuranceImageReq(
                SpUtils.sp("userSP").getString("user_code") ?: "",
                SpUtils.sp("userSP").getString("user_name") ?: "",
                data.appMainInfo.riskCode,
                data.appInfo.appType,
                if (data.appInfo.appType == "1")
                    data.appInfo.appName
                else
                    data.appInfo.leaderName,
                if (data.appInfo.appType == "1")
                    data.appInfo.appID
                else
                    data.appInfo.leaderID,
                data.appMainInfo.proposalNo,
                "1",
                f_2.o(imageData)
            )
            InsuranceApi.api().uploadSign(imageQueue).await()
            ToastHelper.showError("查勘员签名成功")
            photo.upcliamflag = 2
            photo.exception = ""
            imageDao.updateImage(photo)
            BusUtils.post("refresh_insurance_sign_image", "nULl")
            return true
        } catch (exception: Exception) {
            ToastHelper.showError("查勘员签名失败")
            photo.upcliamflag = 3
            photo.exception = orDefaultEmpty(exception.message)
            imageDao.updateImage(photo)
            BusUtils.post("refresh_insurance_sign_image", "nULl")
            return false
        }
    }

    @get:JvmName("hasTbdProposal") val hasTbdProposal: Boolean get() {
        return data.appMainInfo.proposalNo.startsWith("TBD-")
    }

    /**
     * Exact, case-sensitive comparison, so "new" or a null `editType` gives false.
     */
    val isNewEdit: Boolean get() {
        return data.appMainInfo.editType == "NEW";
    }

    /** Uploads the customer manager's signature (KHJL_), emitting its result into [scope]. */
    suspend fun uploadManagerSign(scope: LiveDataScope<Boolean?>) = ManagerSignJob(this).invoke(scope)

    /** Submits the proposal, passing on what [submit] emits. */
    suspend fun submitInsurance(onProgress: (content: String) -> Unit, scope: LiveDataScope<Boolean>) {
        // Each call builds a fresh `submit` LiveData, so repeated calls submit again; `emitSource`
        // forwards its values into `scope`.
        scope.emitSource(submit(onProgress))
    }

    /** Stores the signature images already on the server for this proposal, emitting success. */
    suspend fun queryImgPath(scope: LiveDataScope<Boolean>) = scope.queryImgPath(this)
}
