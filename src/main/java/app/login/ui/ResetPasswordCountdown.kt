/*
 * Disables the reset-password title view and counts down on it once per second, then restores a
 * retry label and re-enables it; CountdownTask runs the same countdown as a suspend lambda for a
 * coroutine launch.
 */
package app.login.ui

import com.dalverio.survey.ui.components.login.ResetPasswordActivity
import kotlinx.coroutines.delay

class ResetPasswordCountdown(
    private val activity: ResetPasswordActivity,
    private val second: Int
) {
    suspend fun countdown() {

        activity.binding.titleView.isEnabled = false

        (0 until second).forEach {

            activity.binding.titleView.text = "${second - it}秒"

            delay(1000)
        }

        activity.binding.titleView.text = "重新获取"
        activity.binding.titleView.isEnabled = true
    }
}

/** Java form of [ResetPasswordCountdown.countdown] for a coroutine launch: `new CountdownTask(activity, 60, null)`. */
class CountdownTask(private val activity: ResetPasswordActivity, private val second: Int, completion: kotlin.coroutines.Continuation<*>?) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = ResetPasswordCountdown(activity, second).countdown()
}
