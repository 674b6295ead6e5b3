/*
 * Works as a no-argument callback that shows the activity's dialog and starts LoadAddDsCoroutine
 * on the IO dispatcher.
 */
package app.survey.callbacks

import app.api.fire
import com.dalverio.survey.ui.components.task.survey.AddDsActivity
import kotlinx.coroutines.Dispatchers

/**
 * 重新下载Js计算文件
 */
class AddDsLoader(private val activity:AddDsActivity) : () -> Unit {

    override fun invoke() {
        activity.run {
            showDialog()
            // Id 8 matches no explicit branch in AddDsObserver, so its else case closes the dialog
            // and reports the reload.
            fire(Dispatchers.IO, LoadAddDsCoroutine(viewModel, null)).observe(
                this,
                AddDsObserver(
                    activity = this,
                    id = 8
                )
            )
        }
    }
}
