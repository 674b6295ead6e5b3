/*
 * Builds a LiveData of products for a risk group. The local risk table is read first, and only
 * when it has no rows are products fetched from the API and inserted before use. A failed fetch is
 * logged and the empty list is kept. Each product's key is riskCode, and its value is
 * "riskCode-riskCname" when showCode is true.
 */
package app.viewmodel3

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.api.ApiManager
import kotlinx.coroutines.Dispatchers
import com.dalverio.base.database.RiskDatabase
import com.dalverio.base.model.KeyValue
import com.blankj.utilcode.util.LogUtils
import androidx.lifecycle.liveData

/**
 * 保险产品接口
 */
class RiskViewModel : ViewModel() {

    fun postRisk(groupCode: String, showCode: Boolean): LiveData<List<KeyValue>> {
        return liveData(Dispatchers.IO) {
            val riskDao = RiskDatabase.getInstance().riskDao()
            var risks = riskDao.getRisksByGroupCode(groupCode)
            if (risks.isEmpty()) {
                try {
                    risks =
                        ApiManager.getRisksByGroup(groupCode, false).data.let {
                            riskDao.insertAll(it); it
                        }
                } catch (e: Exception) {
                    LogUtils.e(e)
                }
            }
            val kvs = risks.map {
                KeyValue(it.riskCode,
                    if (showCode) "${it.riskCode}-${it.riskCname}" else it.riskCname,
                    it.riskCname)
            }

            // Keys compare as strings, so a key of "10" sorts before "9".
            emit(kvs.sortedBy { it.key })
        }
    }
}
