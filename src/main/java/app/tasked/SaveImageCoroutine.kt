/*
 * Stores the given check images for one registNo in the local image table. Each CheckImg is looked
 * up by its original name and registNo, then inserted as a new Image or updated in place with the
 * same url, fromType, upcliamflag, creator and picType. While walking the list it also records the
 * claim PDF and check PDF paths on the view model. The outcome is emitted into a LiveData scope,
 * and SaveCheckImagesTask wraps this for Java callers.
 */
package app.tasked

import androidx.lifecycle.LiveDataScope
import com.dalverio.base.entity.Image
import com.dalverio.base.utils.CommonUtils
import com.dalverio.survey.AppDatabase
import com.dalverio.survey.logic.model.response.CheckImg
import network.json.GsonProvider
import app.calnovex.dao.UserPrefs

suspend fun LiveDataScope<Result<Any?>>.saveImageToDataBase(
    checkImages: List<CheckImg>,
    viewModel: TaskedDetailViewModel
) {
    try {
        // One DAO serves every lookup, insert and update in the loop.
        val imageDao = AppDatabase.getDatabase().imageDao()
        checkImages.forEach {
            // A row found for this name and registNo is updated below instead of being added
            // again.
            val findImageByKeyAndType = imageDao.findImageByKeyAndType(
                it.imgOrgName, viewModel.registNo
            )
            if (findImageByKeyAndType == null) {
                val image = Image()
                image.url = it.imgPath
                image.fromType = 8
                image.registNo = viewModel.registNo
                image.testInfoId = viewModel.registNo
                image.picName = it.imgOrgName
                image.createdBy = UserPrefs.getCurrentUserCode()
                image.upcliamflag = 2
                // Slashes are removed first, so "Z/074" matches "Z074"; other codes leave picType
                // unset on new rows.
                when (it.imgType2.replace("/", "")) { // 照片类型
                    "Z074" -> image.picType = "99"
                    "Z092" -> image.picType = "01"
                    "Z167" -> image.picType = "02"
                }
                // Both PDF checks run separately, and when several images match, the last one in
                // the list wins.
                if (it.imgOrgName.contains("_ClaimPDF.pdf")) {
                    viewModel.policyNoCache = it.imgPath
                }
                if (it.imgOrgName.contains("_Check.pdf")) {
                    viewModel.damageAddressCache = it.imgPath
                }
                imageDao.insertImage(image)
                CommonUtils.logInfo(
                    GsonProvider.GSON.toJson(image), "已完成任务新增图片---"
                )
            } else {
                findImageByKeyAndType.url = it.imgPath
                findImageByKeyAndType.fromType = 8
                findImageByKeyAndType.upcliamflag = 2
                findImageByKeyAndType.createdBy = UserPrefs.getCurrentUserCode()
                // An unmatched code keeps the existing row's picType.
                when (it.imgType2.replace("/", "")) { // 照片类型
                    "Z074" -> findImageByKeyAndType.picType = "99"
                    "Z092" -> findImageByKeyAndType.picType = "01"
                    "Z167" -> findImageByKeyAndType.picType = "02"
                }
                if (it.imgOrgName.contains("_ClaimPDF.pdf")) {
                    viewModel.policyNoCache = it.imgPath
                }
                if (it.imgOrgName.contains("_Check.pdf")) {
                    viewModel.damageAddressCache = it.imgPath
                }
                imageDao.updateImage(findImageByKeyAndType)
                CommonUtils.logInfo(
                    GsonProvider.GSON.toJson(findImageByKeyAndType), "已完成任务更新图片---"
                )
            }
        }
        // Emitted only after the whole list is processed; an exception mid-list stops the loop,
        // leaving later images unsaved, and emits a failure.
        emit(Result.success(""))
    } catch (e: Exception) {
        emit(Result.failure(e))
    }
}

/** [saveImageToDataBase] as a live-data block: `new SaveCheckImagesTask(checkImages, viewModel, null)` from Java. */
class SaveCheckImagesTask(
    private val checkImages: List<CheckImg>,
    private val viewModel: TaskedDetailViewModel,
    completion: kotlin.coroutines.Continuation<*>?
) : suspend (LiveDataScope<Result<Any?>>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Result<Any?>>) = scope.saveImageToDataBase(checkImages, viewModel)
}
