/*
 * Opens the patrol record PDF from local storage when it exists. Otherwise it shows a loading
 * dialog and runs the download on the IO dispatcher. The boxed Result goes to a
 * PatrolDetailObserver with flag 4, which observes for as long as the activity's lifecycle allows.
 */
package app.patrol

import app.api.Networks
import app.helper.AppHelper
import com.dalverio.base.utils.SurveyFilePaths
import com.dalverio.patrol.ui.PatrolDetailActivity
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.Dispatchers

class CheckRecordDownloadLambda(private val activity: PatrolDetailActivity) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        // The path depends only on the view model's patrolId, so once a download finishes, later
        // calls find the file through the exists check and open it directly.
        val file = SurveyFilePaths.getPatrolFile(activity.viewModel.patrolId)
        if (file.exists()) {
            AppHelper.openPdfFile(file)
        } else {
            activity.showDialog("巡检记录表下载中...")

            // DownloadPdfCoroutine gives a boxed Result: true once the record is copied, or the failure it made.
            Networks.fire<Any?>(Dispatchers.IO) {
                @Suppress("UNCHECKED_CAST") (DownloadPdfCoroutine(activity.viewModel, null).invokeSuspend(Unit) as Result<Any?>)
            }.observe(activity, PatrolDetailObserver(activity, 4))
        }
    }
}
