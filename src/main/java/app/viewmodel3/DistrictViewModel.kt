package app.viewmodel3

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.api.ApiManager
import kotlinx.coroutines.Dispatchers
import com.dalverio.base.database.DistrictDatabase
import com.dalverio.base.entity.toKV
import com.dalverio.base.model.KeyValue
import com.dalverio.base.utils.ToastHelper
import com.blankj.utilcode.util.LogUtils
import androidx.lifecycle.liveData
import android.app.Application

/**
 * 地区接口
 */
class DistrictViewModel() : ViewModel() {

    /** AddressLayout builds it straight from the activity's Application; nothing is kept from it. */
    constructor(application: Application) : this()

    val dao = DistrictDatabase.getInstance().getDistrictDao()

    fun post(level: String, code: String): LiveData<List<KeyValue>> {
        return liveData(Dispatchers.IO) {
            // The code is wrapped in %, e.g. "11" becomes "%11%".
            var districts = dao.queryDistricts(level, "%$code%")
            if (districts.isNullOrEmpty()) {
                try {
                    val mapOf = mapOf("districtCode" to code, "districtlevel" to level)
                    // Fetched only when nothing is cached; a failure is logged and keeps the
                    // cached result.
                    districts = ApiManager.getDistricts(mapOf, false).data
                    dao.insertAll(districts)
                } catch (e: Exception) {
                    LogUtils.e(e)
                }
            }
            // Levels 1 to 3 drop entries named "其他".
            if (level == "1" || level == "2" || level == "3") {
                districts = districts.filter { k -> k.districtName != "其他" }.toMutableList()
            }
            // The empty list is still emitted after the error toast.
            if (districts.isEmpty()) {
                ToastHelper.showError("地址查询失败")
            }
            emit(districts.map { it.toKV() })
        }
    }

    /** The districts of [level] under [code], as [post] loads them. */
    fun loadDistricts(level: String, code: String): LiveData<List<KeyValue>> = post(level, code)

    /** The towns (level "4") under a district code, as [post] loads them. */
    fun loadSubList(level: String, code: String): LiveData<List<KeyValue>> = post(level, code)

    /** The villages (level "5") under a town code, as [post] loads them. */
    fun loadRegions(level: String, code: String): LiveData<List<KeyValue>> = post(level, code)

    /** The saved location's province and city, emitted only when both match districts. */
    fun getAutoPCView(): LiveData<List<KeyValue>> {
        return liveData(Dispatchers.IO) {
            AutoProvinceCityCoroutine(this@DistrictViewModel).load(this)
        }
    }
}
