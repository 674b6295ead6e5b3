package app.calnovex

import android.widget.Button
import util.SpUtils
import app.helper.AppHelper
import app.survey.adapter2.ViewCallbackRouter
import com.dalverio.base.model.TBLXData
import com.dalverio.base.utils.ToastHelper
import com.dalverio.survey.ui.components.calnovex.CalnoVexAddPersonActivity
import kotlinx.coroutines.Dispatchers

class AddPersonClickHandler constructor(
    private val activity: CalnoVexAddPersonActivity
) : (Button) -> Unit {
    override fun invoke(button: Button) {
        // Checks run in order; the first missing field shows its toast and yields null, so no
        // request is sent.
        val result = activity.holder.run {
            if (person.familyName.isEmpty()) {
                ToastHelper.showError("请录入客户姓名")
                return@run null
            }
            // The identity number is required only when insuredType equals the first TBLXData key.
            if (person.insuredType == TBLXData[0].key && person.identifyNumber.isEmpty()) {
                ToastHelper.showError("请录入证件号")
                return@run null
            }
            if (person.provinceCode.isEmpty()) {
                ToastHelper.showError("请选择省")
                return@run null
            }
            if (person.cityCode.isEmpty()) {
                ToastHelper.showError("请选择市")
                return@run null
            }
            if (person.countyCode.isEmpty()) {
                ToastHelper.showError("请选择区县")
                return@run null
            }
            if (person.townCode.isEmpty()) {
                ToastHelper.showError("请选择乡镇")
                return@run null
            }
            // Missing location values fall back to "0.0"; missing user values fall back to an
            // empty string.
            person.longitude =
                SpUtils["districtSP"].getString("location_longitude", "0.0") ?: "0.0"
            person.latitude = SpUtils["districtSP"].getString("location_latitude", "0.0") ?: "0.0"
            person.handlerCode = SpUtils["userSP"].getString("user_code") ?: ""
            person.handlerName = SpUtils["userSP"].getString("user_name") ?: ""
            person
        }
        // The submit reads holder, which is the same object returned as result above.
        if (result != null) {
            activity.showDialog()
            val viewModel = activity.holder
            AppHelper.createLiveData(
                context = Dispatchers.IO,
                dispatcher = { submitPersonContinuation(viewModel) }
            ).observe(
                activity,
                ViewCallbackRouter(activity)
            )
        }
    }
}
