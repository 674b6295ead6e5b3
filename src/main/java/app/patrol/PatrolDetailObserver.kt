/*
 * One observer is built per kind; for a kind other than 4 or 6, a success does nothing beyond
 * closing the dialog.
 */
package app.patrol

import androidx.lifecycle.Observer
import app.helper.AppHelper
import com.dalverio.base.utils.SurveyFilePaths
import com.dalverio.base.utils.ToastHelper
import com.dalverio.patrol.ui.PatrolDetailActivity

/**
 * Results of the patrol detail screen's background work; [kind] says which: 4 the patrol record
 * download (the PDF is then opened), 6 the check data submission (the screen then closes). Either
 * way the loading dialog is closed first, and a failure shows its message.
 */
class PatrolDetailObserver(
    private val activity: PatrolDetailActivity,
    private val kind: Int
) : Observer<Result<Any?>> {

    override fun onChanged(value: Result<Any?>) {
        activity.dismissDialog()
        val error = value.exceptionOrNull()
        if (error != null) {
            // With no exception message the kind picks the fallback text: 4 gives the download
            // failure, any other kind the submission failure.
            ToastHelper.showError(error.message ?: if (kind == 4) "巡检记录表下载失败!" else "巡检数据提交失败!")
            return
        }
        when (kind) {
            // The file is located again from the view model's patrol id rather than taken from the
            // result value.
            4 -> AppHelper.openPdfFile(SurveyFilePaths.getPatrolFile(activity.viewModel.patrolId))
            6 -> {
                ToastHelper.show("巡检数据提交成功!")
                activity.finish()
            }
        }
    }
}
