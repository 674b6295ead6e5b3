/*
 * Builds the preview's data from files that the survey steps left on the device, and sends its
 * signatures. All file reads go through readText and readJson, so a missing or broken file becomes
 * empty text or null, not an error. loadSurveyData gathers everything on IO before filling the
 * view model on the main thread.
 */
@file:JvmName("PreviewData")

package app.preview

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.api2.ApiService
import app.repository.async.loadCaseDetail
import app.repository.async.loadHouseFile
import com.dalverio.base.entity.Image
import com.dalverio.base.utils.SurveyFilePaths
import com.dalverio.survey.AppDatabase
import com.dalverio.survey.logic.model.bean.Survey1CacheBean
import com.dalverio.survey.logic.model.request.ImageRequest
import com.dalverio.survey.logic.model.response.HouseIndexItem
import com.dalverio.survey.logic.model.response.ShowItem
import com.dalverio.survey.logic.model.response.TaskDetailResponse
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.json.GsonProvider
import java.io.File

/** The sign types of the preview's five signature rows. */
val SIGN_TYPES = listOf("100", "150", "200", "300", "400")

/**
 * The image source of a case's pictures and signatures by its survey type: "1" on-site 3, "2"
 * video 7, "3" self-service 6, "9" mutual-help 5; any other type 3.
 */
fun imageFromType(caseFlag: String?): Int = when (caseFlag) {
    "2" -> 7
    "3" -> 6
    "9" -> 5
    else -> 3
}

private fun readText(file: File): String = synchronized(file.absolutePath) {
    if (file.isFile) file.readText() else ""
}

private fun <T> readJson(file: File, token: TypeToken<T>): T? {
    val json = readText(file)
    if (json.isBlank()) return null
    // Parse errors are swallowed, so a corrupt file reads as null just like a missing or blank
    // one.
    return runCatching { GsonProvider.GSON.fromJson<T>(json, token.type) }.getOrNull()
}

/**
 * The loss item fields to show (names and codes) of the household chosen in the survey: its
 * collection template; empty when none was chosen or downloaded. Reads files: call it off the
 * main thread.
 */
fun loadShowItems(registNo: String): List<ShowItem> {
    val indexItem: HouseIndexItem? = readJson(SurveyFilePaths.getIndexItemFile(registNo), HouseIndexItemType())
    // Any failure loading the household file, or a file without data or items, also gives the
    // empty list.
    return indexItem?.let { item ->
        runCatching { loadHouseFile(registNo, item.fileName)?.data?.showItem }.getOrNull()
    } ?: emptyList()
}

/**
 * Reads what the survey steps stored for the case into the view model: the survey form
 * (base.json), the downloaded case detail, the chosen household (its id number and the loss
 * item fields it shows) and, for loss type "01", the loss items with their sum and the fields
 * shared by all items. Emits true when the survey form is there, which every page needs; a
 * missing detail or loss list is left empty.
 */
fun loadSurveyData(viewModel: PreviewViewModel): LiveData<Boolean> = liveData(Dispatchers.IO) {
    val registNo = viewModel.registNo
    val cache: Survey1CacheBean? = readJson(SurveyFilePaths.getBaseFile(registNo), Survey1CacheType())
    if (cache == null) {
        emit(false)
        return@liveData
    }
    // A missing or unreadable case detail becomes null instead of failing the whole load.
    val detail: TaskDetailResponse? = runCatching { loadCaseDetail(registNo) }.getOrNull()
    val indexItem: HouseIndexItem? = readJson(SurveyFilePaths.getIndexItemFile(registNo), HouseIndexItemType())
    val showItems = loadShowItems(registNo)
    var lossItems: List<String>? = null
    var sum: String? = null
    var shared = JsonObject()
    // For other loss types the list and sum stay null, so the view model keeps its current values
    // for them, while the shared fields become an empty object.
    if (viewModel.lossType == "01") {
        lossItems = runCatching {
            // Each array element is kept as its own JSON text; a missing, blank or non-array file
            // yields an empty list.
            JsonParser.parseString(readText(SurveyFilePaths.getDsFile(registNo))).asJsonArray.map { it.toString() }
        }.getOrDefault(emptyList())
        // The sum is raw text, empty when the file is absent, so for type "01" totalLossDesc is
        // always set, possibly to an empty string.
        sum = readText(SurveyFilePaths.getSumFile(registNo))
        shared = readJson(SurveyFilePaths.getPublicFile(registNo), JsonObjectType()) ?: JsonObject()
    }
    // The view model is filled on the main thread before true is emitted, so an observer of true
    // finds every field in place.
    withContext(Dispatchers.Main) {
        viewModel.idNo = indexItem?.identifyNumber ?: ""
        viewModel.showItems = showItems
        viewModel.survey2CacheJsonObject = shared
        viewModel.cacheBean.value = cache
        if (detail != null) viewModel.taskDetail.value = detail
        if (lossItems != null) viewModel.lossItemJsons.value = lossItems
        if (sum != null) viewModel.totalLossDesc.value = sum
    }
    emit(true)
}

/**
 * Sends the case's signatures of this image source that are not on the server yet (upcliamflag
 * 0 new or 3 failed) through sysPic/upload, marking each 1 while it goes, then 2 or 3. Emits true
 * when none is left unsent.
 */
fun uploadSignatures(registNo: String, fromType: Int): LiveData<Boolean> = liveData(Dispatchers.IO) {
    emit(sendSignatures(registNo, fromType))
}

/** The sending of [uploadSignatures], also run by the upload of a survey kept offline; true when none is left unsent. */
suspend fun sendSignatures(registNo: String, fromType: Int): Boolean {
    val imageDao = AppDatabase.getDatabase().imageDao()
    // With nothing pending, the loop is skipped and true comes back.
    val pending = imageDao.findImagesByIndexKey(registNo).filter {
        it.picType == "99" && it.picType2 in SIGN_TYPES && it.fromType == fromType &&
                (it.upcliamflag == 0 || it.upcliamflag == 3)
    }
    var allSent = true
    for (image: Image in pending) {
        image.upcliamflag = 1
        // The sending state is saved before the request, so the stored row reads 1 while its
        // upload is under way.
        imageDao.updateImage(image)
        try {
            val response = ApiService.imageInfo(ImageRequest(image))
            image.upcliamflag = 2
            image.url = response.data.url
        } catch (e: Exception) {
            // A failure does not stop the loop: with three pending and the second failing, the
            // states end 2, 3, 2 and false is returned.
            image.upcliamflag = 3
            allSent = false
        }
        imageDao.updateImage(image)
    }
    return allSent
}
