/*
 * Shows one Issue handed over in the launching intent, with its title, description and two vote
 * counts, and lets the user cast a single helpful or not-helpful vote. onCreate fills the screen
 * at once from the intent copy. It then reads the stored row on a background thread and redraws
 * with those counts if a row exists. A vote bumps the in-memory count and its label on the main
 * thread. It then writes the whole Issue to the local database and reports the vote through
 * ApiService in the background, with a dialog shown until that work ends.
 */
package com.dalverio.survey.ui.components.issue

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.annotation.Keep
import app.api.BaseActivity
import app.api2.ApiService
import bindings.IssueAnswerBinding
import app.util.CommonUtils
import com.dalverio.base.database.IssueDatabase
import com.dalverio.base.entity.Issue
import com.dalverio.base.utils.AppLogger
import com.dalverio.base.utils.setThrottledClick
import com.dalverio.base.view.ToolbarLayout
import com.dalverio.survey.R

@Keep
@SuppressLint("SetTextI18n")
class IssueAnswerActivity : BaseActivity(R.layout.activity_issue_answer) {

    // Each view is looked up in turn; the id of the first missing one is reported
    private val binding: IssueAnswerBinding by lazy {
        bindingRootView.run {
            var id = R.id.btnHelp
            val btnHelp = CommonUtils.findViewByIdRecursive(this, id) as TextView?
            if (btnHelp != null) {
                id = R.id.btnNoHelp
                val btnNoHelp = CommonUtils.findViewByIdRecursive(this, id) as TextView?
                if (btnNoHelp != null) {
                    id = R.id.issueAnswer
                    val issueAnswer = CommonUtils.findViewByIdRecursive(this, id) as TextView?
                    if (issueAnswer != null) {
                        id = R.id.issueTitle
                        val issueTitle = CommonUtils.findViewByIdRecursive(this, id) as TextView?
                        if (issueTitle != null) {
                            // The root itself is cast to ToolbarLayout, so a root of another type
                            // fails with a cast error rather than the missing-view message below.
                            return@run IssueAnswerBinding(
                                this as ToolbarLayout,
                                btnHelp,
                                btnNoHelp,
                                issueAnswer,
                                issueTitle,
                            )
                        }
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        }
    }

    // Only one vote is accepted per screen
    private var onlyOne = false

    /**
     * Runs twice, once from onCreate with the intent's counts and again after the database read,
     * so everything here, setContentView included, has to stay harmless to repeat.
     */
    fun showData() {
        binding.issueTitle.text = issue?.title
        binding.issueAnswer.text = issue?.description
        binding.btnHelp.text = "有帮助(${issue?.likeNum})"
        binding.btnNoHelp.text = "没帮助(${issue?.disLikeNum})"
        setContentView(binding.root)
        binding.issueTitle.text = issue?.title
        binding.issueAnswer.text = issue?.description
    }

    companion object {

        /**
         * Declared as a Context extension inside the companion, so callers need the companion in
         * scope as a receiver; the Issue travels as a Serializable extra under the same key the
         * issue property reads back.
         */
        fun Context.start(issue: Issue) {
            val intent = Intent(this, IssueAnswerActivity::class.java)
            intent.putExtra("issue", issue)
            startActivity(intent)
        }
    }

    private val issue by lazy {
        // Read on first access only; a missing extra or one of another type makes the cast throw.
        intent.getSerializableExtra("issue") as Issue
    }

    override val isLightModel: Boolean get() {
        return false
    }

    private fun updateIssue(g: Boolean) {

        // The flag is set before any work and not cleared afterwards, so even a failed request
        // keeps a second vote from going through on this screen.
        if (onlyOne) {
            return
        }
        onlyOne = true

        showDialog()

        if (g) {
            // Counts change in memory first so the label updates at once, e.g. likeNum 4 becomes 5
            // and the button text ends in (5).
            issue?.likeNum = issue?.likeNum!! + 1
            binding.btnHelp.text = "有帮助(${issue?.likeNum})"
        } else {
            issue?.disLikeNum = issue?.disLikeNum!! + 1
            binding.btnNoHelp.text = "没帮助(${issue?.disLikeNum})"
        }

        runBackground {

            // The local row is written before the server call, so the stored count keeps the vote
            // even when the API call throws.
            IssueDatabase.getInstance()
                .getIssueDao()
                .update(issue!!)

            try {
                if (g) {
                    ApiService.updateLikeState(issue!!.id, like = 1)
                } else {
                    ApiService.updateLikeState(issue!!.id, dislike = 1)
                }
            } catch (e: Exception) {
                // API failures are only logged; the local increment is not rolled back.
                AppLogger.instance.logThrowable(e, 10)
            } finally {
                // The dialog opened in updateIssue is closed on the main thread whether the API
                // call succeeded or threw.
                runMain {
                    dismissDialog()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.btnHelp.setThrottledClick(click = {
            updateIssue(true)
        })

        binding.btnNoHelp.setThrottledClick(click = {
            updateIssue(false)
        })

        runBackground {

            // Stored counts replace the ones carried in the intent; with no matching row the
            // intent values stay on screen.
            val db = IssueDatabase.getInstance().getIssueDao()
                .getById(issue.id!!)

            if (db != null) {
                issue.likeNum = db.likeNum
                issue.disLikeNum = db.disLikeNum

                runMain {
                    showData()
                }
            }
        }

        // Draws the intent values straight away, before the background read can finish.
        showData()
    }
}
