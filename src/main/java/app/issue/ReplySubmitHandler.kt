/*
 * Submits the rich editor's HTML as a reply to the ticket on the IO dispatcher and passes the
 * result to the detail observer.
 */
package app.issue

import android.widget.TextView
import app.api.Networks
import com.dalverio.survey.ui.components.issue.Issue2DetailActivity
import kotlinx.coroutines.Dispatchers

class ReplySubmitHandler(private val activity: Issue2DetailActivity) : (TextView) -> Unit {
    override fun invoke(view: TextView) {
        val content = activity.binding.richEditorApply.html
        
        // Blank content sends nothing and shows no dialog.
        if (content.isNullOrEmpty()) return

        activity.showDialog()
        
        val viewModel = activity.viewModel
        Networks.fire(Dispatchers.IO) { clientReply(viewModel, content) }
            .observe(activity, IssueDetailObserver(activity, 2))
    }
}
