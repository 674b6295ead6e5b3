/*
 * Handles text entered in a popup as a phone number. An invalid number only shows an error toast.
 * A valid one shows a loading dialog and looks up the surveyor by phone on the IO dispatcher. The
 * success or failure result goes to a PhoneResultObserver built with the activity, the popup and
 * the entered text.
 */
package app.survey.assist

import app.api2.ApiService
import androidx.lifecycle.liveData
import retrofit2.await
import app.util.RegexUtils
import com.dalverio.base.model.BaseRes
import com.dalverio.base.utils.ToastHelper
import com.dalverio.survey.ui.components.other.AssistListActivity
import com.lxj.xpopup.core.BasePopupView
import kotlinx.coroutines.Dispatchers

internal class PhoneQueryHandler(
    private val activity: AssistListActivity
) : (String, BasePopupView) -> Unit {
    override fun invoke(text: String, pop: BasePopupView) {
        if (!RegexUtils.isMobile(text)) {
            ToastHelper.showError("手机号码不正确")
        } else {
            // The dialog opens before the request starts, and this class never closes it.
            activity.showDialog("查询中")
            liveData(Dispatchers.IO) {
                try {
                    val req = mapOf(
                        "surveyorPhone" to text
                    )
                    val res = ApiService.jsApi.surveyorByPhone(req).await() as BaseRes<*>
                    emit(Result.success(res.data))
                } catch (e: Exception) {
                    emit(Result.failure(e))
                }
            }.observe(
                activity,
                PhoneResultObserver(
                    activity,
                    pop,
                    text
                ),
            )
        }
    }
}
