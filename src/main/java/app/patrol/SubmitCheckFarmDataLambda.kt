/*
 * Uploads the patrol's images first. It then copies each pigpen that reports input and attaches
 * image records matched by pigpen id. Finally it posts a copy of the check data that carries only
 * those pigpens.
 */
package app.patrol

import mivoto.Reflector
import android.util.Log
import app.dao.ImageDao
import patrol.api.PatrolApi
import com.dalverio.patrol.model.CheckFarmPigpen
import com.dalverio.patrol.model.PatrolImage
import app.patrol.PatrolDetailsViewModel
import com.dalverio.survey.AppDatabase
import network.json.GsonProvider
import retrofit2.await

suspend fun submitCheckFarmData(viewModel: PatrolDetailsViewModel): Result<Any?> {
    viewModel.apply {
        // Nothing is posted when the upload returns false; the caller gets a failure Result
        // instead.
        if (!uploadImage()) return Result.failure(Exception("图片未能上传成功!"))

        // the image dao is reached by reflection through AppDatabase's companion
        val images = Reflector.on(AppDatabase::class.java, "Companion").call("getDatabase").call("imageDao").get<ImageDao>()
                .findImagesByIndexKey(this.patrolId)
        val pigpens = ArrayList<CheckFarmPigpen>()
        this.checkFarmData.farmPigpens.forEach {
            if (it.isInput()) {
                // pigpenImgs is set on these copies below, not on the pigpens held in
                // checkFarmData; pigpenStatusMsg is carried over from the original.
                pigpens.add(it.copy().apply { this.pigpenStatusMsg = it.pigpenStatusMsg })
            }
        }
        // Each stored image whose pid equals the pigpen's id becomes a PatrolImage, with imgType 2
        // for video and 1 otherwise. A pigpen with no matches gets an empty list.
        pigpens.forEach { f ->
            val pigpenImages = mutableListOf<PatrolImage>()
            images.forEach {
                if (it.pid == f.pigpenId) {
                    pigpenImages.add(PatrolImage().apply {
                        this.checkFarmSn = viewModel.patrolId
                        this.imgUrl = it.url
                        this.pigpenId = f.pigpenId.toInt()
                        this.imgType = if (it.isVideo) 2 else 1
                    })
                }
            }
            f.pigpenImgs = pigpenImages
        }
        // Only the submitted copy has its farmPigpens replaced, so pigpens without input are left
        // out of the request but stay in the view model.
        val data = this.checkFarmData.copy(farmPigpens = pigpens)
        Log.d("dbg-patrol", GsonProvider.gson.toJson(data))
        // Errors from await are thrown to the caller rather than returned as a failure Result.
        PatrolApi.getApi().submitCheckFarm(data).await().also {
            return Result.success(it.data)
        }
    }
}
