package verify

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.dalverio.base.entity.Image
import com.dalverio.base.utils.ImageUtils
import com.dalverio.base.utils.formatDateDefault
import com.dalverio.base.utils.orDefaultEmpty
import com.dalverio.survey.AppDatabase
import com.dalverio.survey.logic.model.bean.VerifyImage
import com.dalverio.survey.logic.model.bean.toImage
import com.dalverio.survey.logic.model.entity.Verify
import com.dalverio.survey.logic.model.entity.VerifyDetail
import com.dalverio.survey.logic.model.response.EarBuss
import com.dalverio.survey.ui.components.map.PrpcmobileLandDetailDto
import verify.VerifyDetailDeleteCalnoVexCoroutine.deleteAndRefreshCalnoVex
import verify.VerifyDetailCreateCoroutine.createVerify
import com.blankj.utilcode.util.BusUtils
import com.dalverio.survey.logic.model.request.toVerifyImageRequest
import com.blankj.utilcode.util.LogUtils
import app.util.CommonUtils
import util.SpUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.exifinterface.media.ExifInterface as ExifWriter
import app.api2.ApiService
import retrofit2.await
import java.util.Date

class VerifyDetailViewModel : ViewModel() {
    val verifyDetailDao = AppDatabase.getDatabase().verifyDetailDao()
    val verifyDao = AppDatabase.getDatabase().verifyDao()
    val imageDao = AppDatabase.getDatabase().imageDao()


    val images = MutableLiveData<List<Image>>()
    val loading = MutableLiveData(true)

    /***
     * 本地修改核验录入数据
     */
    fun saveDetailLocally(detail: VerifyDetail) {
        verifyDetailDao.updateDetail(detail)
        verifyDao.insert(detail.run {
            Verify(
                id, bussNo, familyName, fullAddress, insuredType, bigRiskCode,
                identifyNumber, riskName, createTime, handlerCode
            )
        })
    }

    /**
     * 图片上传（离线图片转核心图片）
     */
    suspend fun uploadImages(
        id: String,
        bussNo: String,
        suppSign: String,
        address: String,
    ) {
        val online = CommonUtils.isNetworkAvailable()
        val userCode = SpUtils.getInstance("userSP").getString("user_code") ?: ""
        // 上传状态：1 上传中，2 上传成功，3 上传失败
        val imageList = imageDao.findImagesByKeyAndType(userCode, id, 2)
            .filter { it.upcliamflag != 2 && it.check }
        // Only images not yet uploaded (status 2) and marked checked are processed; with none
        // left, statuses are not touched and the list is not refreshed.
        if (imageList.isEmpty()) return
        // When online is false, every pending image is marked failed (3) and nothing is sent; the
        // list is refreshed once after all are saved.
        if (!online) {
            imageList.forEach {
                it.upcliamflag = 3
                imageDao.updateImage(it)
            }
            refreshPicture(id)
            return
        }
        imageList.forEach {
            try {
                // The in-progress status is saved and shown before the request is built, so a
                // failure below always replaces it.
                it.upcliamflag = 1
                imageDao.updateImage(it)
                refreshPicture(id)
                val request = it.toVerifyImageRequest()
                // An empty payload counts as a missing file; the catch below stores this message
                // with status 3.
                if (request.base64.orDefaultEmpty().isEmpty()) throw Exception("文件不存在")

                // Coordinates come from the image's own fields first, then its file's EXIF, then
                // the last saved location, and finally "0.0".
                if (it.latitude.isEmpty() || it.longitude.isEmpty()) {
                    //图片中的Gps信息
                    val file = it.file?.takeIf { f -> f.exists() }
                        ?: ImageUtils.fetchImageFileWithDefaults(it.absoluteUrl)
                    file?.takeIf { f -> f.exists() }?.run {
                        try {
                            val latLng = ExifWriter(absolutePath).latLong ?: doubleArrayOf()
                            // Index 0 is read as latitude and 1 as longitude; a shorter result
                            // leaves both empty, so the saved location is used.
                            if (latLng.size >= 2) {
                                it.latitude = latLng[0].toString()
                                it.longitude = latLng[1].toString()
                            }
                        } catch (e: Exception) {
                            LogUtils.e(e)
                        }
                    }
                }

                if (it.latitude.isEmpty() || it.longitude.isEmpty()) {
                    //当前定位
                    it.latitude = SpUtils.getInstance("districtSP").preferences
                        .getString("location_latitude", "0.0") ?: "0.0"
                    it.longitude = SpUtils.getInstance("districtSP").preferences
                        .getString("location_longitude", "0.0") ?: "0.0"
                }

                request.suppSign = suppSign
                request.bussNo = bussNo
                request.latitude = it.latitude
                request.longitude = it.longitude
                // The image's own address wins over the record address when it is not empty.
                request.address = it.fulAddress.takeIf { f -> f.isNotEmpty() } ?: address
                request.createdBy = userCode
                request.imgType = it.picType

                ApiService.familyApi.uploadVerifyImage(request).await().let { res ->
                    it.upcliamflag = 2
                    // A response whose data is not a VerifyImage throws here and is recorded as a
                    // failure.
                    val data = res.data as VerifyImage
                    it.url = data.imgPath
                    it.ifCore = data.ifCore
                    imageDao.updateImage(it)
                    refreshPicture(id)
                    it.exception = ""
                }
            } catch (e: Exception) {
                // The server rejects a repeat upload with this message; it means the image is
                // already stored, so it counts as success.
                if (e.message == "图片已经上传成功，无需重复上传") {
                    it.upcliamflag = 2
                    it.exception = ""
                } else {
                    it.upcliamflag = 3
                    it.exception = e.message.orDefaultEmpty()
                }
                // A failed image is saved and shown, and the loop goes on with the next one.
                imageDao.updateImage(it)
                refreshPicture(id)
            }
        }
    }

    /***
     * 离线修改核验录入数据
     */
    fun offLineData(data: VerifyDetail) = liveData(Dispatchers.IO) {
        //获取登录账号和本地修改时间
        data.createTime = Date().formatDateDefault()
        data.handlerCode = SpUtils.getInstance("userSP").getString("user_code") ?: ""
        verifyDetailDao.insertDetail(data)
        // createTime and handlerCode are set first so the summary row, marked "2", matches the
        // stored detail.
        verifyDao.update(data.run {
            Verify(
                id, bussNo, familyName, fullAddress, insuredType,
                bigRiskCode, identifyNumber, riskName, createTime,
                handlerCode, "2"
            )
        })
        emit(true)
    }

    /**
     * 刷新图片列表
     */
    fun refreshPicture(_id: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val userCode = SpUtils.getInstance("userSP").getString("user_code") ?: ""
            val imageList =
                imageDao.findImagesByKeyAndType(userCode, _id, 2)
            // postValue is needed because this runs on the IO dispatcher.
            images.postValue(imageList)
        }
    }

    /** Whether the detail page is editable; the page's picture list redraws when it changes. */
    @JvmField
    val editable = MutableLiveData(true)

    /** The page's name for [refreshPicture]. */
    fun refreshImages(id: String) = refreshPicture(id)

    /** The locally stored copy of record [id]; a failure when there is none. */
    fun getCachedData(id: String): LiveData<Result<VerifyDetail>> = liveData(Dispatchers.IO) {
        val detail = verifyDetailDao.findDetailById(id)
        emit(if (detail == null) Result.failure(Exception("本地无暂存的验标数据")) else Result.success(detail))
    }

    /** The server's copy of record [id], cached locally; the local copy when the request fails. */
    fun getDetailData(id: String): LiveData<Result<VerifyDetail>> = liveData(Dispatchers.IO) {
        TestInfoDetailSuspendLambda(id, this@VerifyDetailViewModel).invoke(this)
    }

    /** Saves [detail] as a local draft (status "2"). */
    fun saveVerifyData(detail: VerifyDetail) = offLineData(detail)

    /** Sends the new self-verify status; a failure (its message already shown) when it is refused. */
    fun changeSelfStatus(id: String, type: Int, farmerPhone: String, selfStatus: Int): LiveData<Result<Boolean>> =
        Transformations.map(liveData(Dispatchers.IO) {
            postSelfStatus(id, type, farmerPhone, selfStatus)
        }) { ok -> if (ok) Result.success(true) else Result.failure(Exception("修改自助验标状态失败")) }

    /** Replaces the ear tags of the stored record [id] with [earBusses]. */
    fun deleteLDatas(id: String, earBusses: List<EarBuss>): LiveData<Boolean> = liveData(Dispatchers.IO) {
        deleteAndRefreshCalnoVex(id, earBusses, this)
    }

    /** Submits [detail] to the core system. */
    fun submitVerifyData(detail: VerifyDetail): LiveData<Result<VerifyDetail>> = liveData(Dispatchers.IO) {
        submitTestInfo(detail, this@VerifyDetailViewModel)
    }

    /** Submits [detail] as the supplement of its original record, then uploads its checked images. */
    fun addSupplement(detail: VerifyDetail): LiveData<Result<VerifyDetail>> = liveData(Dispatchers.IO) {
        submitSuppTestInfo(detail, this@VerifyDetailViewModel)
    }

    /** Uploads the checked, not yet uploaded images of record [id]; suppSign is [type]. */
    fun uploadTestImages(id: String, bussNo: String, type: String, address: String): LiveData<Result<Boolean>> =
        liveData(Dispatchers.IO) {
            emit(runCatching {
                uploadImages(id, bussNo, type, address)
                true
            })
        }

    /** The lands of the stored record [id]; empty when there is none. Call it off the main thread. */
    fun queryLands(id: String): MutableList<PrpcmobileLandDetailDto> =
        verifyDetailDao.findDetailById(id)?.prpcmobileLandDetailDtos ?: mutableListOf()

    /** The stored record [id] (null when there is none), read again after returning to the page. */
    fun getVerifyData(id: String): LiveData<VerifyDetail?> = liveData(Dispatchers.IO) {
        emit(verifyDetailDao.findDetailById(id))
    }

    /**
     * Deletes [detail]: on the server unless it is a record made on this device ("yb_" id, never
     * sent), then its stored copy. False when the server refuses; the stored copy is then kept.
     */
    fun deleteVerifyData(detail: VerifyDetail): LiveData<Boolean> = liveData(Dispatchers.IO) {
        val deleted = detail.id.startsWith("yb_") || try {
            ApiService.familyApi.deleteData(mapOf("id" to detail.id)).await()
            true
        } catch (e: Exception) {
            false
        }
        if (deleted) verifyDetailDao.deleteById(detail.id)
        emit(deleted)
    }

    /**
     * Stages [detail] on the server and stores it: a record made on this device ("yb_" id) is sent
     * as new, any other as an edit. With [shouldRefresh] the verify list is told to reload after a
     * success.
     */
    fun stageVerifyData(detail: VerifyDetail, shouldRefresh: Boolean): LiveData<Result<VerifyDetail>> =
        liveData(Dispatchers.IO) {
            createVerify(detail, !detail.id.startsWith("yb_"), this)
            if (shouldRefresh && latestValue?.isSuccess == true) {
                BusUtils.post("Refresh_Verify", detail.id)
            }
        }

    /**
     * Stores the edited [detail]'s row after its images were sent, and takes its row off the offline
     * list (VerifyDao.insert deletes it).
     */
    fun updateVerifyData(detail: VerifyDetail): LiveData<Boolean> = liveData(Dispatchers.IO) {
        saveDetailLocally(detail)
        emit(true)
    }

    /**
     * Stores the record's server images [testImgs] (a stored row of the same picture name is
     * replaced, so redrawing adds none twice) and reloads the picture list of record [id].
     */
    fun getTestImgsByIds(testImgs: List<VerifyImage>, id: String) {
        viewModelScope.launch(Dispatchers.IO) {
            testImgs.forEach { imageDao.insertImage(it.toImage()) }
            refreshPicture(id)
        }
    }
}
