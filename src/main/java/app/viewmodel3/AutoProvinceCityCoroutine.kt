/*
 * Looks up the province, then the city under that province's code, whose names match the location
 * saved in the districtSP preferences, and emits both as key-value pairs.
 */
package app.viewmodel3

import androidx.lifecycle.LiveDataScope
import com.dalverio.base.entity.toKV
import com.dalverio.base.model.KeyValue
import util.SpUtils

/**
 * 省市地址
 */
class AutoProvinceCityCoroutine(private val viewModel: DistrictViewModel) {

    suspend fun load(scope: LiveDataScope<List<KeyValue>>) {
        val dao = viewModel.dao
        val locationProvince = dao.queryDistricts("1")
        val provinceInfo = locationProvince.firstOrNull {
            it.districtName == (SpUtils.getInstance("districtSP").sp.getString("location_province", "")
                    ?: "")
        }
        // If either lookup finds no match, load returns without emitting, so observers of the
        // LiveData receive no value.
        if (provinceInfo == null) return
        val locationCity =
            dao.queryDistricts("2", provinceInfo.districtCode)
        val cityInfo = locationCity.firstOrNull {
            it.districtName == (SpUtils.getInstance("districtSP").sp.getString("location_city", "") ?: "")
        }
        if (cityInfo == null) return
        scope.emit(listOf(provinceInfo.toKV(), cityInfo.toKV()))
    }
}
