/*
 * Checks the person held by the activity's view model when the button is clicked, then submits it.
 * The checks run in a fixed order: name, then identity number only when insuredType equals the
 * first TBLXData key, then province, city, county and town codes. The first empty field shows an
 * error toast and stops. A valid person gets location and handler data from preferences, and
 * submitPersonContinuation then runs on the IO dispatcher.
 */
package app.calnovex

import android.widget.Button
import util.SpUtils
import androidx.lifecycle.liveData
import app.survey.adapter2.ViewCallbackRouter
import com.dalverio.base.model.TBLXData
import com.dalverio.base.utils.ToastHelper
import com.dalverio.survey.ui.components.calnovex.CalnoVexAddPersonActivity
import kotlinx.coroutines.Dispatchers

class AddPersonClickHandler constructor(
    private val activity: CalnoVexAddPersonActivity
) : (Button) -> Unit {
    override fun invoke(button: Button) {
        // The block gives null on the first failed check, or else the same calnoVexPerson after it
        // is filled in place.
        val result = activity.viewModel.run {
            if (calnoVexPerson.familyName.isEmpty()) {
                ToastHelper.showError("请录入客户姓名")
                return@run null
            }
            if (calnoVexPerson.insuredType == TBLXData[0].key && calnoVexPerson.identifyNumber.isEmpty()) {
                ToastHelper.showError("请录入证件号")
                return@run null
            }
            if (calnoVexPerson.provinceCode.isEmpty()) {
                ToastHelper.showError("请选择省")
                return@run null
            }
            if (calnoVexPerson.cityCode.isEmpty()) {
                ToastHelper.showError("请选择市")
                return@run null
            }
            if (calnoVexPerson.countyCode.isEmpty()) {
                ToastHelper.showError("请选择区县")
                return@run null
            }
            if (calnoVexPerson.townCode.isEmpty()) {
                ToastHelper.showError("请选择乡镇")
                return@run null
            }
            // Missing coordinates default to "0.0", and missing handler values default to empty.
            calnoVexPerson.longitude =
                SpUtils.getInstance("districtSP").getString("location_longitude", "0.0") ?: "0.0"
            calnoVexPerson.latitude = SpUtils.getInstance("districtSP").getString("location_latitude", "0.0") ?: "0.0"
            calnoVexPerson.handlerCode = SpUtils.getInstance("userSP").getString("user_code") ?: ""
            calnoVexPerson.handlerName = SpUtils.getInstance("userSP").getString("user_name") ?: ""
            calnoVexPerson
        }
        if (result != null) {
            activity.showDialog()
            val viewModel = activity.viewModel
            // The submission starts only once this LiveData is observed, bound to the activity's
            // lifecycle.
            liveData(Dispatchers.IO) { submitPersonContinuation(viewModel) }.observe(
                activity,
                ViewCallbackRouter(activity)
            )
        }
    }
}
