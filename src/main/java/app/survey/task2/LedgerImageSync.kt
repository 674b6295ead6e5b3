/*
 * Fetches ledger images for the view model's registration number from the server. It saves to the
 * local image table only those whose names are not already stored for that owner. Any exception
 * from the network or the database is swallowed, so the sync just stops where it failed.
 */
package app.survey.task2

import app.api2.ApiService
import com.dalverio.base.entity.Image
import com.dalverio.survey.AppDatabase
import retrofit2.await

internal class LedgerImageSync(
    private val viewModel: TaskDetailViewModel
) {
    suspend operator fun invoke() {
        try {
            // A null input becomes an empty string, and the request is still sent.
            val registNo = viewModel.registNoInput.value ?: ""
            val obj = ApiService.fileApi.postLedgerImgByRegistNo(mapOf("registNo" to registNo)).await().data
            val imageDao = AppDatabase.database.imageDao()
            // Names are read once before the loop, so a name that repeats in the server list is
            // inserted each time it appears.
            val names = imageDao.findImagesByOwner(registNo).map { it.picName }
            for (image in obj.dataList) {
                if (image.imgName !in names) {
                    imageDao.insertImage(
                        Image().apply {
                            upcliamflag = 2
                            fromType = 3
                            createdBy = image.createdBy
                            picType = image.imgType
                            picName = image.imgName
                            // The this qualifier is needed because the local registNo val shadows
                            // the Image property.
                            this.registNo = registNo
                            testInfoId = registNo
                            url = image.imgUrl
                        }
                    )
                }
            }
        } catch (e: Exception) {}
    }
}
