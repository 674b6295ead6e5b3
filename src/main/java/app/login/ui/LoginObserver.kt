/*
 * Reacts to LiveData emissions on LoginActivity, and kind decides how each value is read. Kind 0
 * shows or hides the progress dialog; kind 1 handles a password login Result; any other kind
 * handles a login Result that may lead on to WXBindingActivity. On success the user is saved, the
 * push alias is set and MainActivity starts in a cleared task.
 */
package app.login.ui

import android.content.Intent
import androidx.lifecycle.Observer
import app.calnovex.dao.UserPrefs
import cn.jpush.android.api.JPushInterface
import com.dalverio.base.utils.AppLogger
import com.dalverio.base.utils.ToastHelper
import com.dalverio.base.utils.showConfirmDialog
import com.dalverio.survey.R
import com.dalverio.survey.logic.model.entity.User
import com.dalverio.survey.ui.components.login.LoginActivity
import com.dalverio.survey.ui.components.login.WXBindingActivity
import com.dalverio.survey.ui.components.main.MainActivity
import com.blankj.utilcode.util.LogUtils

class LoginObserver(
    private val activity: LoginActivity,
    private val kind: Int
) : Observer<Any> {

    override fun onChanged(value: Any?) {
        // kind is fixed when the observer is built, so each instance must observe only a source
        // whose values match that branch's cast.
        when (kind) {
            0 -> activity.apply {
                val show = value as Boolean
                if (show) showDialog()
                else dismissDialog()
            }

            1 -> activity.apply {

                val result = value as Result<User?>
                // Loading is cleared before any branch, so every outcome, early returns included,
                // stops the spinner.
                viewModel.loading.value = false

                val tag = "非常用区域登录!"

                val failure = result.isFailure
                val tip = if (failure) {
                    val message = result.exceptionOrNull()?.message

                    when {
                        // A message equal to the password_identify string opens a confirm dialog
                        // whose confirm runs the forgot-password handler, and no toast follows.
                        message?:"" == resources.getString(R.string.password_identify) -> {
                            showConfirmDialog(
                                message = message + "请立即重置密码！",
                                onConfirm = { LoginForgotPasswordHandler(activity).invoke() }
                            )
                            return@apply
                        }
                        // Messages flagging an unusual region or device open the verification
                        // popup instead, and an exception while doing so is only logged.
                        !message.isNullOrEmpty() && (message.contains(tag) || message.contains("非常用设备登录!")) -> {
                            try{
                                LoginVerifyPopupHandler(message, activity)(Unit)
                            }catch (e:Exception){
                                LogUtils.log(LogUtils.D, "TryCatchUtils", e)
                                AppLogger.instance.logThrowable(e, 10)
                            }
                            return@apply
                        }
                    }
                    // Any other failure message becomes the toast text, or an empty string when
                    // there is none.
                    message?:""
                } else {
                    val user = result.getOrNull()

                    if (user != null) {

                        viewModel.updateLoginState(false)

                        UserPrefs.saveUser(user)

                        JPushInterface.setAlias(activity, 666, user.userCode)

                        // Users loaded from local storage are not saved again; others are saved
                        // only when remember-password is on, with null treated as off.
                        if (!user.comeFromLocal && viewModel.rememberPassword.value ?: false) {
                            viewModel.saveLocalUser(user)
                        }

                        val intent = Intent(activity, MainActivity::class.java)
                        // NEW_TASK with CLEAR_TASK removes LoginActivity and everything below it,
                        // so pressing back in MainActivity does not return to login.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        startActivity(intent)

                        return@apply
                    } else {
                        "登录失败,服务器返回数据为空"
                    }
                }

                ToastHelper.showError(tip)
            }

            else -> activity.apply {
                val result = value as Result<User?>

                viewModel.loading.value = false

                val intent: Intent?

                if (result.isFailure) {

                    val exception = result.exceptionOrNull()
                    ToastHelper.showError(exception?.message)

                    // Every failure is toasted, but only a message containing the not-bound text
                    // goes on to WXBindingActivity, with wxBindingInfo as the data extra.
                    if (exception?.message?.contains("未绑定") != true){
                        return@apply
                    }

                    intent = Intent(this,WXBindingActivity::class.java)
                    intent.putExtra("data",viewModel.wxBindingInfo.value)
                }else{

                    val user = result.getOrNull()

                    viewModel.updateLoginState(true)

                    UserPrefs.saveUser(user)

                    JPushInterface.setAlias(this, 666, user?.userCode)

                    intent = Intent(this, MainActivity::class.java)

                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                }
                startActivity(intent)
            }
        }
    }
}
