/*
 * Holds the state of one damage-row form and keeps the case's damage rows file, a JSON array in
 * which pageIndex marks this row's place, up to date. submitText replaces or appends the row at
 * pageIndex, and deleteRow removes it. Both then post to submitResult, so the screen closes or
 * moves on only after the file is written. The image list and the household file come from
 * switchMaps over the inherited triggers, built in init. The companion functions give Java callers
 * suspending entry points for weight and AI submission. Each returns Unit, including when there is
 * no saved row.
 */
package app.survey.callbacks

import androidx.lifecycle.LiveData
import androidx.lifecycle.x_2
import com.dalverio.base.utils.SurveyFilePaths
import com.dalverio.survey.logic.model.response.Agri
import com.dalverio.survey.logic.model.response.CollectResponse
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

/**
 * View model of the damage-row screen (AddDsActivity): the pig's images, AI estimate, AI upload and weight
 * submit of [PigAiViewModel], plus the switch the image-upload coroutine turns off while it writes images.
 */
class AddDsViewModel : PigAiViewModel() {
    /** Turned off by postAiImages around each image it writes back; the screen reads it before reloading. */
    @set:JvmName("changeForceRefresh")
    var forceRefresh: Boolean = true

    /** The row's place among the damage rows (the screen's position extra). */
    var pageIndex: Int = 0

    /** The household the row belongs to; picks the matching head of the household file. */
    var familyNo: String = ""

    /** True when an existing row is opened; with risk code 3201 it adds the AI reference items. */
    var isDetail: Boolean = false

    /** True when the household file's body rows fill the form. */
    var hasBody: Boolean = false

    /** True when the row needs AI photos; submitting then asks for them first. */
    @JvmField
    var aiRequired: Boolean = false

    /** Whether the collapsible public items are shown; the "more" toggle flips it. */
    @JvmField
    val toggleLiveData = androidx.lifecycle.x_2<Boolean>(false)

    /** The household index the row's household file is stored under (the screen's policyNo extra). */
    @JvmField
    var policyNo: String? = null

    /** The household file of the row (the screen's houseFileName extra). */
    @JvmField
    var houseFileName: String = ""

    /** True when the row's AI reference items are on the form (risk code 3201 and an existing row). */
    @JvmField
    var lossEnabled: Boolean = false

    /** The last AI estimate the screen received (weight, length, image and loss quantity). */
    @JvmField
    val aiParams = x_2<Map<String, String>>()

    /** The row as the form script last returned it, with pid, record and aiData added. */
    @JvmField
    val resultData = x_2<JsonObject>()

    /** After a saved row: 1 closes the screen, 2 opens the next row. */
    @JvmField
    val submitResult = x_2<Int>()

    /** The row's kind of damage: its risk code. */
    fun getDsType(): String = riskCode

    fun getCollectResponse(): CollectResponse = collect

    /** The stored row (its aiData holds the AI values it was saved with); empty for a new row. */
    fun getAiJson(): JsonObject = try { dsData } catch (e: UninitializedPropertyAccessException) { JsonObject() }

    /**
     * Runs at construction, so imageList and houseFileResult exist before the screen observes
     * them. Each new value of refreshTrigger or houseFileTrigger swaps in the source that
     * AddDsActionLambda builds for it.
     */
    init {
        // The row's photos are the pig's photos of category 01; the household file is looked up
        // under the household index.
        @Suppress("UNCHECKED_CAST")
        imageList = androidx.lifecycle.Transformations.switchMap(refreshTrigger, AddDsActionLambda(this, 0) as androidx.arch.core.util.Function<Any?, LiveData<Result<List<com.dalverio.base.entity.Image>>>>)
        @Suppress("UNCHECKED_CAST")
        houseFileResult = androidx.lifecycle.Transformations.switchMap(houseFileTrigger, AddDsActionLambda(this, 1) as androidx.arch.core.util.Function<String, LiveData<Result<com.dalverio.survey.logic.model.response.HouseFile>>>)
    }

    /** The household's ear tags for the ear-tag search (createEarsData). */
    fun earsData(): LiveData<List<String>> = androidx.lifecycle.liveData(Dispatchers.IO) { createEarsData(this@AddDsViewModel) }

    /** The household's ear tags: the rows of the household's part of its household file. */
    suspend fun earsResponse(): Agri = withContext(Dispatchers.IO) { agri }

    /**
     * Saves the row [text] (the form script's JSON) at this row's place in the case's damage rows
     * file, sends the pig's AI weight for risk code 3201, then posts [mode] to [submitResult]
     * (1: close, 2: go on with the next row).
     */
    fun submitText(text: String, mode: Int) {
        // The read-modify-write of the rows file runs on the IO dispatcher, off the main thread.
        viewModelScopeLaunch {
            // A text that is not a JSON object throws here, before the file is touched, so the
            // stored rows stay as they were.
            val row = JsonParser.parseString(text).asJsonObject
            val file = SurveyFilePaths.getDsFile(regisNo)
            synchronized(file.absolutePath) {
                // A missing or blank file starts a new, empty array.
                val rows = if (file.isFile && file.readText().isNotBlank()) JsonParser.parseString(file.readText()).asJsonArray else JsonArray()
                // Example: with 3 stored rows, pageIndex 1 replaces the second row. pageIndex 3 or
                // anything larger appends, so the new row always lands at index 3, however large
                // pageIndex is.
                if (pageIndex < rows.size()) rows.set(pageIndex, row) else rows.add(row)
                file.writeText(rows.toString())
            }
            // The weight is sent only after the row is on disk, and submitResult is posted only
            // after postWeightData returns.
            postWeightData(this, row)
            // postValue is used because this runs on an IO thread, not the main thread.
            submitResult.postValue(mode)
        }
    }

    /** Removes this row from the case's damage rows file (its photo files are already deleted), then closes the screen. */
    fun deleteRow() {
        viewModelScopeLaunch {
            val file = SurveyFilePaths.getDsFile(regisNo)
            synchronized(file.absolutePath) {
                if (file.isFile && file.readText().isNotBlank()) {
                    val rows = JsonParser.parseString(file.readText()).asJsonArray
                    // A new row (isDetail false) was never stored, so nothing is removed and the
                    // file is written back unchanged. For an existing row, removing index
                    // pageIndex shifts every later row down by one.
                    if (!isAdd() && pageIndex < rows.size()) rows.remove(pageIndex)
                    file.writeText(rows.toString())
                }
            }
            // Posts 1 even when the file was missing or pageIndex was out of range, so the screen
            // always closes.
            submitResult.postValue(1)
        }
    }

    private fun isAdd(): Boolean = !isDetail

    /**
     * Runs block on the IO dispatcher; the job is cancelled together with the view model's scope.
     */
    private fun viewModelScopeLaunch(block: suspend () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) { block() }
    }

    companion object {
        /** Uploads the pig's AI photos, then sends the weight of the saved row. */
        @JvmStatic
        suspend fun weightData(viewModel: AddDsViewModel): Any? {
            // With no saved row yet, nothing is sent.
            val row = viewModel.resultData.value ?: return Unit
            postWeightData(viewModel, row)
            return Unit
        }

        /** Without network: the AI estimate from the photos stored on the device. */
        @JvmStatic
        suspend fun offlineWeightData(viewModel: AddDsViewModel): Any? {
            // Switches to the main dispatcher for loadAiEstimate and waits there until it returns.
            withContext(Dispatchers.Main) { viewModel.loadAiEstimate() }
            return Unit
        }

        /** Sends the changed pig data of [row] (the saved row when null). */
        @JvmStatic
        suspend fun aiChangePigsData(viewModel: AddDsViewModel, row: JsonObject?): Any? {
            // An explicit row wins over the saved one; with neither, nothing is submitted.
            val json = row ?: viewModel.resultData.value ?: return Unit
            viewModel.submitWeight(json)
            return Unit
        }
    }
}
