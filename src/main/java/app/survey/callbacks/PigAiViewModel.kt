/*
 * Holds the state behind a pig AI weighing screen. It reads the images stored for the current case
 * number (regisNo) and pig id (pid) from the local database, sends them to the AI service, and
 * turns the returned weight and length into a four-key map posted on aiResult. loadAiEstimate and
 * uploadAiPigs build that map the same way: the weight passes through convertWeight and is halved
 * when the collect form counts lossQuantity in 公斤. submitWeight later reports whether the form
 * values still equal the AI values. regisNo, pid, collect and handleUnitCode must be set before
 * these methods run, while dsData is checked first. The LiveData triggers re-run their loads
 * through switchMap.
 */
package app.survey.callbacks

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.api2.ApiService
import com.dalverio.base.entity.Image
import com.dalverio.base.utils.AppLogger
import com.dalverio.base.utils.matchesUnit
import com.dalverio.base.utils.toDoubleOrZero
import com.dalverio.base.utils.toSafeString
import com.dalverio.survey.AppDatabase
import com.dalverio.survey.logic.model.bean.Pig
import com.dalverio.survey.logic.model.bean.PigAIData
import com.dalverio.survey.logic.model.bean.PigImage
import com.dalverio.survey.logic.model.request.ChangePigsDataReq
import com.dalverio.survey.logic.model.response.Agri
import com.dalverio.survey.logic.model.response.CollectItem
import com.dalverio.survey.logic.model.response.CollectResponse
import com.dalverio.survey.logic.model.response.HouseFile
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import util.NumberFormatter
import util.SpUtils
import retrofit2.await
import network.json.GsonProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

open class PigAiViewModel : ViewModel() {
    
    lateinit var handleUnitCode: String
    var selectedIndex: Int = 0
    var searchText: String = ""
    var searchKey: String = ""
    var filterText: String = ""
    var pid: String = "0"
    var showFlag: Boolean = true
    var pendingKey: String? = null
    var queryCode: String? = null
    var resultCode: String? = null
    var selectedRow: Int = -1
    var refreshFlag: Boolean = false
    @JvmField var loading: Boolean = false
    val items = mutableListOf<CollectItem>()
    val selectedItems = mutableListOf<CollectItem>()
    /**
     * Holds the map with the keys aiLossquatity, aipigLong, aiImg and weight. It is set by
     * loadAiEstimate and uploadAiPigs, and only on an upload that succeeds.
     */
    val aiResult = MutableLiveData<Map<String, String>>()
    lateinit var extraCode: String
    
    lateinit var riskCode: String
    lateinit var publicItem: JsonObject
    lateinit var dsData: JsonObject
    lateinit var regisNo: String
    lateinit var collect: CollectResponse
    lateinit var agri: Agri

    // LiveDatas
    val refreshTrigger = MutableLiveData<Any?>()
    var loadingState = MutableLiveData<Boolean>(false)
    var dsDetail = MutableLiveData<JsonObject?>()
    /**
     * Every value set on refreshTrigger, including the same value again, re-runs the image query
     * on the IO dispatcher. Any exception, such as regisNo not yet being initialized, comes out as
     * a failed Result instead of being thrown.
     */
    var imageList: LiveData<Result<List<Image>>> =
        refreshTrigger.switchMap { androidx.lifecycle.liveData(Dispatchers.IO) { emit(runCatching { AppDatabase.getDatabase().imageDao().findImagesByNameAndKind(SpUtils.getInstance("userSP").getString("user_code") ?: "", "01", regisNo, pid) }) } }

    val pendingParams = MutableLiveData<Map<String, String>>()
    /**
     * Each new parameter map replaces the previous source, so only the latest call to
     * fileUploadMap is observed.
     */
    var unitCodeResult: LiveData<Result<String>> =
        pendingParams.switchMap { app.runtime.ApiRequestHandler.fileUploadMap(it) }

    var pidIndex = MutableLiveData<Int>()
    var houseFileTrigger = MutableLiveData<String>()
    /**
     * The !! turns a null lookup into a NullPointerException, which runCatching then emits as a
     * failed Result.
     */
    var houseFileResult: LiveData<Result<HouseFile>> =
        // The stored house files are looked up under the case number, with the trigger's value as file key.
        houseFileTrigger.switchMap { androidx.lifecycle.liveData(Dispatchers.IO) { emit(runCatching { app.repository.async.loadHouseFile(regisNo, it)!! }) } }

    /**
     * The index parameter is not read here.
     */
    fun fetchPigItem(json: String, index: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            // The JSON is a list of JSON-object strings. Each string is parsed again to read its
            // pid, and an entry without a pid field throws inside the coroutine.
            val records: MutableList<String> =
                GsonProvider.GSON.fromJson(json, object : TypeToken<List<String>>() {}.type)
            // Drop the entries that belong to the current pig
            records.removeAll { GsonProvider.GSON.fromJson(it, JsonObject::class.java).get("pid").asString == pid }
        }
    }

    /**
     * Load AI estimate data.
     */
    suspend fun loadAiEstimate() {
        // If dsData already carries a non-empty aiData.aiImg, the estimate is kept and nothing is
        // loaded or posted.
        if (this::dsData.isInitialized) {
            val aiImg = dsData.get("aiData")?.takeIf { it.isJsonObject }?.asJsonObject?.get("aiImg")?.takeIf { it.isJsonPrimitive }?.asString
            if (aiImg.toSafeString().isNotEmpty()) return
        }
        
        delay(1000)
        val userCode = SpUtils.getInstance("userSP").getString("user_code") ?: ""
        // Only images with both AI weight and AI length above zero count, and an unparsable value
        // counts as zero.
        val images = AppDatabase.getDatabase().imageDao()
            .findImagesByNameAndKind(userCode, "01", regisNo, pid)
            .filter { it.aiWight.toDoubleOrZero() > 0.0 && it.aiLength.toDoubleOrZero() > 0.0 }
            
        // With no usable images, every key is posted as an empty string, so observers still get a
        // result.
        val result = if (images.isNotEmpty()) {
            val image = images.firstOrNull { it.useImage.toSafeString().isNotEmpty() }
            val weight: String
            val length: String
            val useImage: String
            // Example: AI weights 50 and 61 average to 55.5, which is formatted to two decimals,
            // and aiImg stays empty.
            if (image == null) {
                // No image was picked by the AI: average the measured values
                val w = images.map { it.aiWight.toDoubleOrZero() }.average()
                val l = images.map { it.aiLength.toDoubleOrZero() }.average()
                weight = NumberFormatter.format(w, 2)
                length = NumberFormatter.format(l, 2)
                useImage = ""
            } else {
                weight = image.aiWight.toSafeString()
                length = image.aiLength.toSafeString()
                useImage = image.useImage.toSafeString()
            }
            // Example with a unit code starting with 251: weight 64 becomes 56 in convertWeight,
            // and 28.0 is posted when the unit is 公斤. The raw weight is still kept under "weight".
            val inKg = collect.items.any { it.itemCode == "lossQuantity" && it.unit == "公斤" }
            val displayWeight = convertWeight(weight)
            val lossQuantity = if (inKg) (displayWeight.toDoubleOrZero() / 2).toString() else displayWeight
            mapOf("aiLossquatity" to lossQuantity, "aipigLong" to length, "aiImg" to useImage, "weight" to weight)
        } else {
            mapOf("aiLossquatity" to "", "aipigLong" to "", "aiImg" to "", "weight" to "")
        }
        aiResult.value = result
    }

    // Deducts a fixed amount per weight band for unit codes starting with "251"
    fun convertWeight(weight: String): String {
        // handleUnitCode must be initialized before the call, because this check runs outside the
        // try.
        if (!handleUnitCode.startsWith("251")) return weight
        return try {
            // A non-numeric weight makes toBigDecimal throw, and the catch returns the input
            // unchanged. BigDecimal keeps the input's decimals, so "85.5" gives "77.5".
            val b = weight.toBigDecimal()
            val v = weight.toDoubleOrZero()
            // The bands use a lower bound that is included and an upper bound that is not. Values
            // between bands pass through unchanged. Example: "26" and "90" return as they are,
            // while "120" becomes "110".
            val res = when {
                v >= 20.0 && v < 26.0 -> b.subtract(6.toBigDecimal()).toString()
                v >= 40.0 && v < 46.0 -> b.subtract(6.toBigDecimal()).toString()
                v >= 60.0 && v < 68.0 -> b.subtract(8.toBigDecimal()).toString()
                v >= 80.0 && v < 88.0 -> b.subtract(8.toBigDecimal()).toString()
                v >= 100.0 && v < 108.0 -> b.subtract(8.toBigDecimal()).toString()
                v >= 120.0 && v < 130.0 -> b.subtract(10.toBigDecimal()).toString()
                v >= 140.0 && v < 150.0 -> b.subtract(10.toBigDecimal()).toString()
                v >= 160.0 && v < 170.0 -> b.subtract(10.toBigDecimal()).toString()
                else -> weight
            }
            res
        } catch (e: Exception) { weight }
    }

    // Whether the risk code matches the handling unit
    fun isRiskMatched(): Boolean = riskCode.toSafeString().matchesUnit(handleUnitCode)

    /**
     * Submit pig AI weights to the server.
     */
    suspend fun submitWeight(json: JsonObject) {
        try {
            val pidStr = json.get("pid")?.asString ?: ""
            val pidInt = pidStr.toIntOrNull() ?: -1
            // Only pids 0 through 9 are sent. A missing pid or one that is not numeric becomes -1
            // and returns early.
            if (pidInt < 0 || pidInt >= 10) return

            val aiData = json.get("aiData")?.asJsonObject
            val aiNum = aiData?.get("aiLossquatity")?.asString ?: ""
            val aiWeight = aiData?.get("weight")?.asString ?: ""
            val aiLength = aiData?.get("aipigLong")?.asString ?: ""
            val aiImg = aiData?.get("aiImg")?.asString ?: ""
            val num = json.get("lossQuantity")?.asString ?: ""
            val standard = json.get("totalLossClaimStandard1")?.asString ?: ""
            val showKg = aiData?.get("hasShowKg")?.asString ?: "1"

            val req = ChangePigsDataReq().apply {
                caseNo = regisNo
                pids = pidStr
            }

            // An AI value counts as accepted only when an AI image exists and the form field still
            // holds exactly the AI string. "28" and "28.0" do not match.
            val isWeightValid = aiNum == num && aiImg.isNotEmpty()
            val isLengthValid = aiLength == standard && aiImg.isNotEmpty()

            if (isWeightValid) {
                req.estimateWeight = aiWeight.toDoubleOrZero()
            } else {
                // When the AI weight is not used, the form quantity is multiplied by hasShowKg,
                // which defaults to 1. Example: lossQuantity "30" with hasShowKg "2" sends 60.0. A
                // hasShowKg that is not an integer throws and ends in the catch.
                req.estimateWeight = (num.toDoubleOrZero() * showKg.toInt())
            }

            if (isLengthValid) {
                req.length = aiLength.toDoubleOrZero()
            } else {
                req.length = standard.toDoubleOrZero()
            }
            
            // 1 means at least one AI value was kept, and 2 means neither was.
            req.acceptAi = if (isWeightValid || isLengthValid) 1 else 2

            ApiService.aiApi.changePigsData(req).await()
        } catch (e: Exception) {
            // Failures are only printed, so callers cannot tell whether the server received the
            // data.
            e.printStackTrace()
        }
    }

    /**
     * Upload AI pig data and parsing results.
     */
    suspend fun uploadAiPigs() {
        val userCode = SpUtils.getInstance("userSP").getString("user_code") ?: ""
        val images = AppDatabase.getDatabase().imageDao()
            .findImagesByNameAndKind(userCode, "01", regisNo, pid)
            .filter { it.upcliamflag == 2 }
        
        try {
            // The upload runs only if some image is new (flag 0) or failed before (flag 3). Once
            // it runs, all images that pass the filter are sent again, including those already
            // flagged 2.
            if (images.isEmpty() || images.none { it.aiUploadFlag == 0 || it.aiUploadFlag == 3 }) return

            val orgCode = SpUtils.getInstance("userSP").getString("user_dept_code") ?: ""
            val pickCode = SpUtils.getInstance("userSP").getString("user_code") ?: ""
            
            val pigsReq = mutableListOf<Pig>()
            // Each pig id becomes one Pig. Its weight, length and asWeight are taken from the
            // first image in its group.
            images.groupBy { it.pid }.forEach { (pedeId, imgs) ->
                val first = imgs.first()
                pigsReq.add(Pig(
                    pedeId,
                    imgs.map { 
                        PigImage(it.imgId, it.url, GsonProvider.GSON.fromJson(it.aiData, JsonObject::class.java))
                    },
                    first.weight,
                    first.length,
                    first.asWeight
                ))
            }

            val bean = PigAIData(
                regisNo,
                orgCode,
                pickCode,
                System.currentTimeMillis().toString(),
                System.currentTimeMillis().toString(),
                pigsReq
            )

            // Update DB status to uploading
            images.forEach { it.aiUploadFlag = 1; AppDatabase.getDatabase().imageDao().updateImage(it) }

            // The flag is already 1 in the database before this call, so an exception here is
            // recorded as flag 3 by the catch.
            val res = ApiService.aiApi.uploadPigAiData(bean).await()
            
            res.data.let { data ->
                if (data.pigs.isNullOrEmpty()) {
                    images.forEach { it.aiUploadFlag = 3; it.exception = "res.data.pigs.isNullOrEmpty()"; AppDatabase.getDatabase().imageDao().updateImage(it) }
                    return
                }
                // Only the first returned pig is read, even when several pig ids were uploaded.
                val resPigs = data.pigs.first()

                val weight = resPigs.aiWeight
                val length = resPigs.aiLength
                val useImg = resPigs.useImage

                images.forEach { img ->
                    img.aiUploadFlag = 2
                    img.exception = ""
                    // Images without a matching result, or whose match has a non-zero error, still
                    // become flag 2 but keep their earlier AI values.
                    val match = resPigs.imageResult?.firstOrNull { it.imageNames.contains(img.picName) }
                    if (match != null && match.error == 0) {
                        img.aiWight = match.weight
                        img.aiLength = match.length
                        // useImage is kept only on an image whose match has exactly the chosen
                        // image name, so at most such images carry it.
                        img.useImage = if (match.imageNames == useImg) useImg else ""
                    }
                    AppDatabase.getDatabase().imageDao().updateImage(img)
                }

                // The same conversion as in loadAiEstimate, so both paths post comparable
                // aiLossquatity values.
                val inKg = collect.items.any { it.itemCode == "lossQuantity" && it.unit == "公斤" }
                val displayWeight = convertWeight(weight)
                val lossQuantity = if (inKg) (displayWeight.toDoubleOrZero() / 2.0).toString() else displayWeight
                val result = mapOf(
                    "aiLossquatity" to lossQuantity,
                    "aipigLong" to length,
                    "aiImg" to useImg,
                    "weight" to weight
                )
                aiResult.value = result
            }
        } catch (e: Exception) {
            // Every selected image is marked failed with the exception message, including images
            // that were flagged 2 earlier in this run.
            images.forEach { it.aiUploadFlag = 3; it.exception = e.message.toSafeString(); AppDatabase.getDatabase().imageDao().updateImage(it) }
            AppLogger.instance.logMessage("育肥猪AI识别失败->${e.message.toSafeString()}", 10)
        }
    }

    fun setForceRefresh(doNotReLoad: Boolean) {
        refreshFlag = doNotReLoad
        // Assigning the current value to itself still notifies observers, which re-runs the
        // imageList query. refreshFlag is only stored here for other code to read.
        refreshTrigger.value = refreshTrigger.value
    }
}
