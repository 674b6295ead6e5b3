/*
 * Fetches the signature image details recorded for the current proposal from the insurance API and
 * writes each one as a local Image row, then reports the outcome through the LiveData scope. Five
 * name/path pairs are checked in turn. Each pair with a non-empty name yields one record, and its
 * picType2 code ("1000", "1500", "2000", "2500" or "3000") tells the slots apart. Before each
 * insert, existing rows for the proposal are looked up, filtered by name prefix for the first
 * three slots and by picType2 for the last two.
 */
package insurance.preview

import com.dalverio.insurance.ui.preview.InsurancePreViewViewModel

import androidx.lifecycle.LiveDataScope
import app.dao.ImageDao
import com.dalverio.base.entity.Image
import com.dalverio.base.utils.CommonUtils
import com.dalverio.insurance.model.SignImageData
import com.dalverio.survey.AppDatabase
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ReflectUtils
import util.SpUtils
import api.InsuranceApi

/**
 * 查询签名图片
 * TBR_、XBY_、KHJL_
 */
suspend fun LiveDataScope<Boolean>.queryImgPath(insurancePreViewViewModel: InsurancePreViewViewModel) {
    // The whole body sits in one try, so a failure in the request, the reflective lookup or any
    // database call ends the sequence with emit(false); rows inserted before the failure stay in
    // the database.
    try {

        // The proposalNo from the view model's details is the key for this request and for every
        // registNo, testInfoId and lookup below.
        val res =  InsuranceApi.fetchSignImages(insurancePreViewViewModel.details.appMainInfo.proposalNo)
        val appNo: SignImageData = res.data
        // The image DAO is looked up reflectively through the AppDatabase companion
        val imageDao  = ReflectUtils.reflect(AppDatabase::class.java).field("Companion").method("getDatabase").method("imageDao")
            .get<ImageDao>()
        // A slot is handled only when its name is non-empty after orDefaultEmpty; an absent name
        // skips that slot and moves on to the next.
        if (CommonUtils.orDefaultEmpty(appNo.appliImgName).isNotEmpty()){
            val image =   Image()
            image.picName =appNo.appliImgName

            image.url = appNo.appliImgPath
            image.registNo = insurancePreViewViewModel.details.appMainInfo.proposalNo
            image.testInfoId = insurancePreViewViewModel.details.appMainInfo.proposalNo
            // picType "7" is shared by all five slots, while picType2 separates them; here "1000"
            // goes with the TBR_ prefix used in the lookup below.
            image.picType = "7"
            image.picType2 = "1000"
            image.ifCore = 1
            // createdBy falls back to an empty string when user_code is missing from the userSP
            // preferences.
            image.createdBy = SpUtils.getInstance("userSP").getString("user_code")?:""

            image.fromType = 10
            image.upcliamflag=2


            // Selects rows already stored for this proposal whose picName starts with TBR_, the
            // prefix this slot shares with its earlier copies.
            val findImagesByName = imageDao.findImagesByName(insurancePreViewViewModel.details.appMainInfo.proposalNo).filter {
                it.picName.startsWith("TBR_")
            }
            findImagesByName.forEach {
                imageDao.countImagesByKey(it.picName)
            }
            // The new row is inserted whether or not any earlier matching rows were found.
            imageDao.insertImage(image)
            // The logged address is the user_base_image_url preference, or an empty string if it
            // is unset, followed by the relative url.
            LogUtils.eTag("影像",  SpUtils.getInstance("userSP").prefs.getString("user_base_image_url","")+image.url)
        }

        if (CommonUtils.orDefaultEmpty(appNo.operatorImgName).isNotEmpty()){
            val image =   Image()
            image.picName =appNo.operatorImgName

            image.url = appNo.operatorImgPath
            image.registNo = insurancePreViewViewModel.details.appMainInfo.proposalNo
            image.testInfoId = insurancePreViewViewModel.details.appMainInfo.proposalNo
            image.picType = "7"
            // "1500" marks the slot whose earlier rows are matched by the XBY_ prefix.
            image.picType2 = "1500"
            image.ifCore = 1
            image.createdBy = SpUtils.getInstance("userSP").getString("user_code")?:""

            image.fromType = 10
            image.upcliamflag=2


            val findImagesByName = imageDao.findImagesByName(insurancePreViewViewModel.details.appMainInfo.proposalNo).filter {
                it.picName.startsWith("XBY_")
            }
            findImagesByName.forEach {
                imageDao.countImagesByKey(it.picName)
            }
            imageDao.insertImage(image)
            LogUtils.eTag("影像",  SpUtils.getInstance("userSP").prefs.getString("user_base_image_url","")+image.url)
        }

        if (CommonUtils.orDefaultEmpty(appNo.handlerImgName).isNotEmpty()){
            val image =   Image()
            image.picName =appNo.handlerImgName

            image.url = appNo.handlerImgPath
            image.registNo = insurancePreViewViewModel.details.appMainInfo.proposalNo
            image.testInfoId = insurancePreViewViewModel.details.appMainInfo.proposalNo
            image.picType = "7"
            // "2000" marks the slot whose earlier rows are matched by the KHJL_ prefix.
            image.picType2 = "2000"
            image.ifCore = 1
            image.createdBy = SpUtils.getInstance("userSP").getString("user_code")?:""

            image.fromType = 10
            image.upcliamflag=2


            val findImagesByName = imageDao.findImagesByName(insurancePreViewViewModel.details.appMainInfo.proposalNo).filter {
                it.picName.startsWith("KHJL_")
            }
            findImagesByName.forEach {
                imageDao.countImagesByKey(it.picName)
            }
            imageDao.insertImage(image)
            LogUtils.eTag("影像",  SpUtils.getInstance("userSP").prefs.getString("user_base_image_url","")+image.url)
        }

        if (CommonUtils.orDefaultEmpty(appNo.proElecDocImgName).isNotEmpty()){
            val image =   Image()
            image.picName =appNo.proElecDocImgName

            image.url = appNo.proElecDocImgPath
            image.registNo = insurancePreViewViewModel.details.appMainInfo.proposalNo
            image.testInfoId = insurancePreViewViewModel.details.appMainInfo.proposalNo
            image.picType = "7"
            // This value must stay equal to the picType2 filter below, because this slot finds its
            // earlier rows by type code rather than by name prefix.
            image.picType2 = "2500"
            image.ifCore = 1
            image.createdBy = SpUtils.getInstance("userSP").getString("user_code")?:""

            image.fromType = 10
            image.upcliamflag=2


            val findImagesByName = imageDao.findImagesByName(insurancePreViewViewModel.details.appMainInfo.proposalNo).filter {
                // Matching on picType2 finds this slot's earlier rows whatever their names are.
                it.picType2 == "2500"
            }
            findImagesByName.forEach {
                imageDao.countImagesByKey(it.picName)
            }
            imageDao.insertImage(image)
            LogUtils.eTag("影像",  SpUtils.getInstance("userSP").prefs.getString("user_base_image_url","")+image.url)
        }

        if (CommonUtils.orDefaultEmpty(appNo.famerElecDocImgName).isNotEmpty()){
            val image =   Image()
            image.picName =appNo.famerElecDocImgName

            image.url = appNo.famerElecDocImgPath
            image.registNo = insurancePreViewViewModel.details.appMainInfo.proposalNo
            image.testInfoId = insurancePreViewViewModel.details.appMainInfo.proposalNo
            image.picType = "7"
            // As with "2500", this code is also the lookup key in the filter a few lines down, so
            // the two must change together.
            image.picType2 = "3000"
            image.ifCore = 1
            image.createdBy = SpUtils.getInstance("userSP").getString("user_code")?:""

            image.fromType = 10
            image.upcliamflag=2

            val findImagesByName = imageDao.findImagesByName(insurancePreViewViewModel.details.appMainInfo.proposalNo).filter {
                it.picType2 == "3000"
            }
            findImagesByName.forEach {
                imageDao.countImagesByKey(it.picName)
            }
            imageDao.insertImage(image)
            LogUtils.eTag("影像",  SpUtils.getInstance("userSP").prefs.getString("user_base_image_url","")+image.url)
        }
        // true is emitted after all five slots finish without an exception, even when every name
        // was empty and nothing was inserted.
        emit(true)
    }catch (e:Exception){
        emit(false)
    }

}
