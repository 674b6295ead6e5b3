/*
 * Routes LiveData updates from WXBindingActivity's view model to UI actions, with behaviour chosen
 * by the type given at construction. Kind 0 reveals the fourth input field, and kind 1 shows or
 * dismisses the loading dialog. Kind 2 handles the binding result. Any other kind handles a failed
 * result, either asking to rebind or resubmitting the binding.
 */
package app.login.ui

import android.view.View
import android.widget.EditText
import androidx.lifecycle.Observer
import com.dalverio.base.utils.ToastHelper
import com.dalverio.base.utils.showConfirmDialog
import com.dalverio.survey.ui.components.login.WXBindingActivity

@Suppress("UNCHECKED_CAST")
class WXBindingObserver(private val activity: WXBindingActivity,type:Int) : Observer<Any> {
    private val kind = type

    /**
     * Each branch casts value to the type its kind expects. An observer registered with the wrong
     * kind against a LiveData throws ClassCastException here.
     */
    override fun onChanged(value: Any) {
        when (kind) {
            0 -> {
                val message = value as String
                (activity.binding.fourth as EditText).visibility = View.VISIBLE
            }
            1 -> {
                val isLoading = value as Boolean
                if (isLoading) {
                    activity.showDialog()
                } else {
                    activity.dismissDialog()
                }
            }
            2 -> {
                val result = value as Result<Any?>
                // Loading is reset to false before either outcome is handled, so the loading state
                // ends on success and on failure alike.
                activity.viewModel.loadingState.value = false
                if (result.isSuccess) {
                    ToastHelper.showError("绑定成功,请再次点击微信登录!")
                    // The activity closes only after a successful binding; on failure it stays
                    // open and shows the error.
                    activity.finish()
                } else {
                    val error = result.exceptionOrNull()
                    ToastHelper.showError(error?.message)
                }
            }

            else -> {
                val result = value as Result<Any?>
                // A successful result in this branch is ignored.
                if (result.isFailure) {
                    val error = result.exceptionOrNull()
                    val message = error?.message
                    // 服务端提示已绑定时，询问是否重新绑定
                    if (message != null && message.contains("是否重新绑定")) {
                        // Confirming runs WXBindingConfirmHandler's invoke for this activity;
                        // dismissing the dialog does nothing here.
                        activity.showConfirmDialog(content = message,
                            onConfirm = WXBindingConfirmHandler(activity)::invoke)

                    } else {
                        // A failure whose message lacks the rebind prompt submits the binding
                        // again without asking.
                        activity.viewModel.submitBinding()
                    }

                }

            }
        }
    }
}
