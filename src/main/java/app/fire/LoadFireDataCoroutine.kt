/*
 * Emits the fire list for one area over the view model's current start and end time, or an empty
 * list after a toast if the request fails.
 */
package app.fire

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.dalverio.base.utils.StringUtils
import com.dalverio.base.utils.ToastHelper
import com.dalverio.fire.model.Fire
import com.dalverio.fire.model.FireAreaData
import com.dalverio.fire.model.FireReq
import retrofit2.await

fun FireViewModel.loadFireData(data: FireAreaData): LiveData<List<Fire>> {
    return liveData {
        try {
            // An adcode ending in "0000", such as "110000", sends the name as city; any other
            // sends it as county, and the unused field is left empty.
            val fireReq = FireReq(
                fireRequest.startTime,
                fireRequest.endTime,
                city = if (data.adcode.endsWith("0000")) data.name else "",
                county = if (data.adcode.endsWith("0000").not()) data.name else "",
            )
            val areaData = FireApi.getFireService().fireList(fireReq)
                .await().data.list
            emit(areaData)
        } catch (e: Exception) {
            ToastHelper.error(StringUtils.orDefault(e.message, "火易见查询失败"))
            emit(emptyList())
        }
    }
}
