/*
 * Fetches the signature images for the current proposal, stores each one as a local Image row,
 * then emits a URL for the row matching queryType to the LiveDataScope. The query and its saves
 * sit in try, so a failed request is only logged. The finally block still reads the database and
 * emits, so the scope always receives one value, possibly empty.
 */
package insurance.preview

import com.dalverio.insurance.ui.preview.InsurancePreViewViewModel

import androidx.lifecycle.LiveDataScope
import api.InsuranceApi
import com.dalverio.base.entity.Image
import com.dalverio.base.utils.orDefault
import com.dalverio.survey.AppDatabase
import com.blankj.utilcode.util.LogUtils
import app.dao.ImageDao
import util.SpUtils
import com.blankj.utilcode.util.ReflectUtils
import app.util.DateUtils

/**
 *  查询签字影像，保存到本地后发送 PDF 地址
 */
class QueryPdfCoroutine(private val viewModel: InsurancePreViewViewModel, private val queryType: Int) : suspend (LiveDataScope<String>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<String>) {
        // The ImageDao is reached through reflection by calling getDatabase on AppDatabase's
        // Companion and then imageDao on the result.
        val imageDao = ReflectUtils.reflect(AppDatabase::class.java).field("Companion").method("getDatabase").method("imageDao")
            .get<ImageDao>()
        try {
            val proposalNo = viewModel.details.appMainInfo.proposalNo
            val gZInsureFormEntity = InsuranceApi.querySignImage(proposalNo).data
            if (gZInsureFormEntity.proElecDocImgName.orDefault().isNotEmpty()) {
                // Each signature with a non-empty name is saved under its own picType2 code, which
                // the finally block filters on.
                saveSign(imageDao, proposalNo, gZInsureFormEntity.proElecDocImgName, gZInsureFormEntity.proElecDocImgPath, "2500")
            }
            if (gZInsureFormEntity.famerElecDocImgName.orDefault().isNotEmpty()) {
                saveSign(imageDao, proposalNo, gZInsureFormEntity.famerElecDocImgName, gZInsureFormEntity.famerElecDocImgPath, "3000")
            }
        } catch (e: Exception) {
            LogUtils.e(e)
        } finally {
            // 无论查询是否成功，都发送本地已保存影像的地址
            var provider = if (queryType == 0) "2500" else "3000"
            val proposalNo = viewModel.details.appMainInfo.proposalNo
            val list = (ReflectUtils.reflect(AppDatabase::class.java).field("Companion").method("getDatabase").method("imageDao")
                .get<ImageDao>()).findImagesByName(proposalNo).filter {
                it.picType2 == provider
            }

            // Only the first matching row is used when several share the proposal number and code.
            val imageEntity = if (list.isNotEmpty()) {
                list[0]
            } else {
                null
            }
            if (imageEntity == null) {
                // With no stored row, an empty string is emitted instead of a URL.
                scope.emit("")
            } else {
                val baseImagePath = SpUtils.getInstance("userSP").sharedPreferences.getString("user_base_image_url", "")
                    ?: ""
                // The stored relative path is joined onto the base image URL kept in the "userSP"
                // preferences.
                val joinUrl = DateUtils.joinUrl(baseImagePath, imageEntity.url)
                scope.emit(joinUrl)
            }
        }
    }

    /**
     * Builds an Image keyed by the proposal number and tagged with code s, then inserts it through
     * the DAO.
     */
    private fun saveSign(
        imageDao: ImageDao,
        proposalNo: String,
        picName: String,
        picPath: String?,
        s: String
    ) {
        val image = Image().apply {
            this.picName = picName
            url = picPath
            registNo = proposalNo
            testInfoId = proposalNo
            picType = "7"
            picType2 = s
            ifCore = 1
            createdBy = SpUtils.getInstance("userSP").getString("user_code")
                ?: ""
            fromType = 10
            upcliamflag = 2
        }
        val list =
            imageDao.findImagesByName(proposalNo).filter { it.picType2 == s }
        for (img in list) {
            imageDao.countImagesByKey(img.picName)
        }

        imageDao.insertImage(image)
        val baseImagePath = SpUtils.getInstance("userSP").sharedPreferences.getString("user_base_image_url", "")
            ?: ""
        LogUtils.log(6, "\u5f71\u50cf", baseImagePath + image.url)
    }
}
