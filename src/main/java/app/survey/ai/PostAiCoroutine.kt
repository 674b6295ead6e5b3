/*
 * Sends one AI-recognition request for a registration's pending photos and reports the outcome as
 * a LiveData that emits a single Result. Eligible images are grouped by pid into Pig entries,
 * together with department and user codes read from saved preferences. Before the request, each
 * image's aiUploadFlag is set to 1 and saved through imageDao. Afterwards it becomes 2 when the AI
 * answers, or 3 with an exception text when the answer is empty or anything throws.
 */
package app.survey.ai

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.api2.ApiService
import com.dalverio.base.entity.Image
import com.dalverio.base.utils.orDefault
import com.dalverio.base.utils.toIntOrDefault
import com.dalverio.survey.logic.model.bean.Pig
import com.dalverio.survey.logic.model.bean.PigAIData
import com.dalverio.survey.logic.model.bean.PigImage
import com.dalverio.survey.logic.model.entity.User
import com.blankj.utilcode.util.LogUtils
import com.google.gson.JsonObject
import app.error.checked.NonNullMessageException
import network.json.GsonProvider.GSON as gson
import retrofit2.await
import app.runtime.JsonUtils
import app.runtime.PrefsUtils
import kotlinx.coroutines.Dispatchers

fun ImageViewModel.postAI(
    registNo: String
): LiveData<Result<Unit?>> = liveData(Dispatchers.IO) {

    val images = imageDao
        .findImagesByOwner(registNo)
        .filter { image ->
            // 找到带编号的图片 且未上传到AI服务器的图片
            image.pid.toIntOrDefault(-1) >= 0 && image.upcliamflag == 2 && image.url.isNotEmpty()
        }
        .filter {
            // Flag 3 is the value this function writes on failure, so failed images are retried.
            // Images at 1 (in flight) or 2 (answered) are skipped.
            it.aiUploadFlag == 0 || it.aiUploadFlag == 3
        }

    LogUtils.e(images.toString())

    // Each pass emits one value when it ends: this failure, the request's failure, an empty
    // answer's failure or success.
    if (images.isEmpty()) {
        emit(Result.failure(NonNullMessageException("没有可上传AI图片")))
        return@liveData
    }

    val userInfo = PrefsUtils.get("surveySp", 0, "userInfo", "")

    val user = JsonUtils.fromJson<User?>(userInfo ?: "", User::class.java)

    // A missing or unreadable user leaves both codes empty instead of stopping the upload.
    val deptCode = user?.deptCode ?: ""
    val userCode = user?.userCode ?: ""

    val pigs: MutableList<Pig> = mutableListOf()

    // For example, images with pids "1", "1", "2" give two Pig entries, the first holding two
    // PigImages. Each pig's weight, length and asWeight come from the first image in its group.
    images.groupBy { it.pid }.forEach { (pid, items) ->
        fun getAIData(image: Image): JsonObject? {
            return gson.fromJson(image.aiData, JsonObject::class.java)
        }

        pigs.add(Pig(
            pid,
            items.map { PigImage(it.imgId, it.url, getAIData(it)) },
            items.first().weight,
            items.first().length,
            items.first().asWeight,
        ))
    }

    val data = PigAIData(
        registNo,
        deptCode,
        userCode,
        System.currentTimeMillis().toString(),
        System.currentTimeMillis().toString(),
        pigs
    )

    // 把本次逻辑覆盖的图片 标志为开始准备上传ai服务器
    images.forEach {
        // Saving flag 1 before the request keeps a second call from picking up these images until
        // this pass sets them to 2 or 3.
        it.aiUploadFlag = 1
        imageDao.updateImage(it)
    }

    try {
        val res = ApiService.aiApi.uploadPigAiData(data).await()

        if (res.data.pigs.isNullOrEmpty()) {
            images.forEach {
                it.aiUploadFlag = 3
                it.exception = "res.data.pigs.isNullOrEmpty()"
                imageDao.updateImage(it)
            }

            emit(Result.failure(NonNullMessageException("AI未返回识别结果")))
            return@liveData
        }

        res.data.pigs.orEmpty().forEach { pig ->

            val useImage = pig.useImage
            val idCallResult = pig.imageResult

            // Every image in this pass is marked 2 for each returned pig. Weight and length are
            // copied only when a result names the image's picName and reports error 0. useImage is
            // kept only when that result's imageNames equal the pig's useImage, and cleared
            // otherwise.
            images.forEach { i ->
                i.aiUploadFlag = 2
                i.exception = ""

                idCallResult?.firstOrNull {
                    it.imageNames.contains(i.picName)
                }?.also {

                    if (it.error == 0) {
                        i.aiWight = it.weight
                        i.aiLength = it.length

                        i.useImage = if (it.imageNames == useImage) useImage else ""
                    }
                }

                imageDao.updateImage(i)
            }
        }

        emit(Result.success(Unit))
    } catch (e: Exception) {
        // Any exception, including one from a DAO update inside the try block, marks every image
        // in this pass as failed.
        images.forEach {
            it.aiUploadFlag = 3
            it.exception = e.message.orDefault()
            imageDao.updateImage(it)
        }

        emit(Result.failure(e))
    }
}
