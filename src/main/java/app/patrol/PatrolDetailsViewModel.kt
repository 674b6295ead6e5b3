package app.patrol

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dalverio.base.utils.orDefaultEmpty
import com.dalverio.patrol.entity.Farm
import com.dalverio.patrol.model.CheckFarmData
import com.dalverio.survey.AppDatabase
import app.dao.ImageDao
import patrol.api.PatrolApi
import mivoto.Reflector

class PatrolDetailsViewModel : ViewModel() {
    lateinit var farm: Farm
    lateinit var patrolId: String
    lateinit var checkFarmData: CheckFarmData

    val uploadStatus = MutableLiveData<Boolean>()
    @JvmField val uploadFinished = MutableLiveData<Boolean>()

    /** Whether the farm details are shown; the farm toggle flips it. */
    @JvmField val showFarmMsg = MutableLiveData<Boolean>()

    /** The patrol task number (巡查任务号) of the data shown. */
    val checkFarmSn: String get() = checkFarmData.checkFarmSn

    /** The business number a video call of this patrol is filed under: its task number. */
    val busNo: String get() = checkFarmData.checkFarmSn

    /**
     * Returns true only once no image is found for patrolId; the first failure ends the chain and
     * returns false.
     */
    suspend fun uploadImage(): Boolean {
        // the dao is resolved through AppDatabase's companion by reflection
        val imageDao = Reflector.reflect(AppDatabase::class.java, "Companion")
            .method("getDatabase")
            .method("imageDao")
            .result as ImageDao
        val image = imageDao.findImageById(patrolId)

        image ?: return true
        try {
            // Flag 1 is stored before the request, 2 after a successful upload and 3 on failure.
            image.upcliamflag = 1
            imageDao.updateImage(image)
            
            val result = patrol.api.uploadPigpenImage(image)
            
            image.upcliamflag = 2
            image.url = result.data.imgUrl
            imageDao.updateImage(image)
            image.exception = ""
            // go on with the next image of this patrol
            return uploadImage()
        } catch (e: Exception) {
            // This server message is treated as success, so the image gets flag 2 and no error
            // text.
            if (e.message == "图片已经上传成功，无需重复上传") {
                image.upcliamflag = 2
                image.exception = ""
                imageDao.updateImage(image)
                // go on with the next image of this patrol
                return uploadImage()
            } else {
                image.upcliamflag = 3
                image.exception = orDefaultEmpty(e.message)
            }
            imageDao.updateImage(image)
        }
        return false
    }
}
