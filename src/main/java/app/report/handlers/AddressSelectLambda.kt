/*
 * Handles a completed address pick on the report detail screen. It copies the five chosen region
 * levels and the free-text address into the view model's request. It then shows a progress dialog
 * and starts a background surveyor lookup, whose result the activity observes.
 */
package app.report.handlers

import app.api.Networks
import com.dalverio.base.model.KeyValue
import com.dalverio.base.utils.CommonUtils
import com.dalverio.survey.ui.components.report.ReportDetailActivity
import kotlinx.coroutines.Dispatchers

/**
 * 地址选择回调
 */
class AddressSelectLambda(private val activity: ReportDetailActivity) : Function7<KeyValue, KeyValue, KeyValue, KeyValue, KeyValue, String, String, Unit> {
    override fun invoke(p1: KeyValue, p2: KeyValue, p3: KeyValue, p4: KeyValue, p5: KeyValue, p6: String, p7: String) {
        CommonUtils.logInfo("reportAddressLayout.afterChange", "report")
        // Each KeyValue carries a code in key and a display name in value; p1 through p5 run from
        // province down to village.
        activity.viewModel.request.provinceCode = p1.key
        activity.viewModel.request.provinceName = p1.value
        activity.viewModel.request.cityCode = p2.key
        activity.viewModel.request.cityName = p2.value
        activity.viewModel.request.countyCode = p3.key
        activity.viewModel.request.countyName = p3.value
        activity.viewModel.request.townCode = p4.key
        activity.viewModel.request.townName = p4.value
        activity.viewModel.request.villageCode = p5.key
        activity.viewModel.request.villageName = p5.value
        activity.viewModel.request.damageAddress = p6
        activity.showDialog("正在匹配调度查勘员...")
        val liveData = Networks.fire(Dispatchers.IO) { activity.viewModel.querySurveyor() }
        liveData.observe(activity, ReportDetailObserver(activity, 3))
    }

}
