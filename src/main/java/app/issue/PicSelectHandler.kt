/*
 * Handles picked images by showing a dialog, uploading the first image on the IO dispatcher and
 * routing the result to the detail observer.
 */
package app.issue

import android.net.Uri
import app.api.Networks
import com.dalverio.survey.ui.components.issue.Issue2DetailActivity
import kotlinx.coroutines.Dispatchers

class PicSelectHandler(private val activity: Issue2DetailActivity) : (List<Uri>) -> Unit {
    override fun invoke(uris: List<Uri>) {
        // Only the first uri is used, so the list must hold at least one.
        val uri = uris[0]
        activity.showDialog()
        // Resolves the activity's view model before the upload starts
        activity.viewModel
        Networks.fire(Dispatchers.IO) { ticketPicUpload(uri) }
            .observe(activity, IssueDetailObserver(activity, 1))
    }
}
