/*
 * Holds a survey case's identifiers and exposes image lists that switchMap reloads whenever a
 * query map or one of five per-type triggers is set. Re-setting a trigger to its own value reloads
 * that list, which is how refreshByPicType works. The add and delete methods run on the IO
 * dispatcher in viewModelScope: adds write to the local image table, deletes call the server and
 * drop any error. registNo must be set before deleteH5Image, which sends it.
 */
package app.survey.callbacks

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import app.api2.ApiService
import app.runtime.ApiRequestHandler
import com.dalverio.base.entity.Image
import com.dalverio.survey.logic.model.response.SelfImageResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.await
import androidx.lifecycle.viewModelScope

class Survey3ViewModel : ViewModel(){
    @JvmField var surveyNo = ""
    @JvmField var registNo = ""
    val selfImagesQuery = MutableLiveData<HashMap<String, String>>()
    /**
     * Each new map set on selfImagesQuery starts a fresh query, and the list follows only its
     * latest result.
     */
    var selfImages: LiveData<Result<List<SelfImageResponse>>> = Transformations.switchMap(selfImagesQuery) { ApiRequestHandler.PARAMS_QUERY.invoke(it) as LiveData<Result<List<SelfImageResponse>>> }
    val type01Trigger = MutableLiveData<Any>()
    /**
     * Triggers 01, 02, 03, 04 and 99 pass indexes 0 to 4 to the factory, with the trigger's value
     * as the argument.
     */
    var type01Images: LiveData<Result<List<Image>>> = Transformations.switchMap(type01Trigger) { TestInfoRequestFactory(this, 0).a(it) as LiveData<Result<List<Image>>> }
    val type02Trigger = MutableLiveData<Any>()
    var type02Images: LiveData<Result<List<Image>>> = Transformations.switchMap(type02Trigger) { TestInfoRequestFactory(this, 1).a(it) as LiveData<Result<List<Image>>> }
    val type03Trigger = MutableLiveData<Any>()
    var type03Images: LiveData<Result<List<Image>>> = Transformations.switchMap(type03Trigger) { TestInfoRequestFactory(this, 2).a(it) as LiveData<Result<List<Image>>> }
    val type04Trigger = MutableLiveData<Any>()
    var type04Images: LiveData<Result<List<Image>>> = Transformations.switchMap(type04Trigger) { TestInfoRequestFactory(this, 3).a(it) as LiveData<Result<List<Image>>> }
    val type99Trigger = MutableLiveData<Any>()
    var type99Images: LiveData<Result<List<Image>>> = Transformations.switchMap(type99Trigger) { TestInfoRequestFactory(this, 4).a(it) as LiveData<Result<List<Image>>> }

    /** Stores a new image of case type 9 in the image table, off the main thread. */
    fun addCase9Image(image: Image) {
        viewModelScope.launch(Dispatchers.IO) {
            com.dalverio.survey.AppDatabase.getDatabase().imageDao().insertImage(image)
        }
    }

    /** Writes a changed image of case type 2 back to the image table, off the main thread. */
    fun addCase2Image(image: Image) {
        viewModelScope.launch(Dispatchers.IO) {
            com.dalverio.survey.AppDatabase.getDatabase().imageDao().updateImage(image)
        }
    }

    /**
     * Maps picType to the server code: 01 to 04 become 1 to 4, 99 with a non-empty picType2
     * becomes 5, and anything else, including 99 without picType2, becomes 6. For example picType
     * 03 sends picType 3.
     */
    fun deleteH5Image(image: Image) {
        viewModelScope.launch(Dispatchers.IO) {
            var imgType = ""
            if (image.picType == "01") {
                imgType = "1"
            } else if (image.picType == "02") {
                imgType = "2"
            } else if (image.picType == "03") {
                imgType = "3"
            } else if (image.picType == "04") {
                imgType = "4"
            } else if (image.picType == "99" && image.picType2.isNotEmpty()) {
                imgType = "5"
            } else {
                imgType = "6"
            }
            val map: Map<String, String> = mapOf(
                "registNo" to registNo,
                "picName" to image.picName,
                "picType" to imgType
            )
            // Any failure, including a network error, is dropped, and the local image is left as
            // it is either way.
            try {
                ApiService.surveyApi.deleteH5Image(map).await()
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Identifies the image by picName and imgId rather than registNo; errors are ignored as in
     * deleteH5Image.
     */
    fun deleteVideoImage(image: Image) {
        viewModelScope.launch(Dispatchers.IO) {
            val map: Map<String, String> = mapOf(
                "picName" to image.picName,
                "imgId" to image.imgId
            )
            try {
                ApiService.surveyApi.deleteVideoImage(map).await()
            } catch (e: Exception) {
            }
        }
    }

    // Re-sets the current value so the matching switchMap reloads its images
    fun refreshByPicType(type: String) {
        // setValue must run on the main thread; it notifies even when the value is unchanged or
        // null, so the switchMap rebuilds its source.
        when (type) {
            "01" -> {
                type01Trigger.value = type01Trigger.value
            }

            "02" -> {
                type02Trigger.value = type02Trigger.value
            }

            "03" -> {
                type03Trigger.value = type03Trigger.value
            }

            "04" -> {
                type04Trigger.value = type04Trigger.value
            }

            "99" -> {
                type99Trigger.value = type99Trigger.value
            }

            else -> {
                type01Trigger.value = type01Trigger.value
                type02Trigger.value = type02Trigger.value
                type03Trigger.value = type03Trigger.value
                type04Trigger.value = type04Trigger.value
                type99Trigger.value = type99Trigger.value
            }
        }
    }
}
