package app.survey.task

import app.api2.ApiService
import com.dalverio.base.utils.toDoubleOrDefault
import com.dalverio.survey.logic.model.request.ChangePigsDataReq
import com.dalverio.survey.logic.model.request.TaskSubRequest
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import retrofit2.await

/**
 * 生猪无害化AI算法识别照片后更新后台数据，逐个处理
 * request.data!!.agriLosses 里面的每个数据（pid 在 0..9 范围内）
 * - aiData.aiLossquatity 与 lossQuantity 相同且有 aiImg 时，估重取 aiData.weight，
 *   否则取 lossQuantity * hasShowKg
 * - aiData.aipigLong 与 totalLossClaimStandard1 相同且有 aiImg 时，体长取 aipigLong，
 *   否则取 totalLossClaimStandard1
 * - 任一项采用算法识别值时 acceptAi 为 1，否则为 2
 */
suspend fun changePigsData(request: TaskSubRequest) {
    // Any failure (cast, number parse, request) ends the whole loop; later items are not sent and
    // the error is only printed.
    try {
        val data = request.data ?: return
        val agriLosses = data.agriLosses ?: return
        agriLosses.forEach {
            val item = it as JsonObject
            val pids = item.get("pid")?.asString ?: ""
            // A missing or non-numeric pid becomes -1 and is skipped.
            val pid = pids.toIntOrNull() ?: -1
            // 只处理 pid 在 0..9 范围内的数据
            if (pid >= 0 && pid < 10) {
                val aiData = item.get("aiData")?.asJsonObject
                val aiKg = aiData?.get("aiLossquatity")?.asString ?: ""
                val weight = aiData?.get("weight")?.asString ?: ""
                val aiLength = aiData?.get("aipigLong")?.asString ?: ""
                val aiImg = aiData?.get("aiImg")?.asString ?: ""
                val oldKg = item.get("lossQuantity")?.asString ?: ""
                val oldDay = item.get("totalLossClaimStandard1")?.asString ?: ""
                val hasShowKg = aiData?.get("hasShowKg")?.asString ?: "1"// 头数，需要*起来

                val req = ChangePigsDataReq()
                req.caseNo = request.businessNo
                // Absent fields both read as "", so they compare equal; requiring aiImg stops that
                // from counting as accepted.
                val kgIsChange = aiKg == oldKg && aiImg.isNotEmpty()// 判断是否采用的算法识别标准
                req.pids = pids
                // Example: lossQuantity "50" and hasShowKg "3" give 150.0. A non-integer hasShowKg
                // throws here.
                req.estimateWeight =
                    if (kgIsChange) weight.toDoubleOrDefault() else  oldKg.toDoubleOrDefault() * "$hasShowKg".toInt()

                val dayIsChange = aiLength == oldDay && aiImg.isNotEmpty()// 判断是否采用的算法识别标准
                req.length = if (dayIsChange) aiLength.toDoubleOrDefault() else oldDay.toDoubleOrDefault()

                req.acceptAi = if (kgIsChange || dayIsChange) 1 else 2
                // Each request is awaited before the next item is handled.
                ApiService.aiApi.changePigsData(req).await()
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/** Java form of [changePigsData] for a launch: `new ChangePigsDataCoroutine(request, null)` runs it in the launching scope. */
class ChangePigsDataCoroutine(private val request: TaskSubRequest, completion: kotlin.coroutines.Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = changePigsData(request)
}
