/*
 * Sets up the issue home screen: a greeting built from the stored user name, a vertical list
 * backed by EarNoAdapter, and five buttons whose clicks go to handler objects that each receive
 * this activity. The first load runs IssueHomeInitCoroutine on a background thread after a dialog
 * is shown. loadIssues lets callers schedule QueryRandomDataCoroutine for the same activity.
 * binding, adapter and daoDelegate are public, and adapter only exists once onCreate has assigned
 * it, so anything given the activity can read it only after that point.
 */
package com.dalverio.survey.ui.components.issue

import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.BaseActivity
import bindings.IssueHomeBinding
import app.issue.HomeCreateTicketClickHandler
import app.issue.HomeGuideClickHandler
import app.issue.HomeRefreshClickHandler
import app.issue.HomeSearchClickHandler
import app.issue.HomeVideoClickHandler
import app.issue.IssueHomeInitCoroutine
import app.issue.QueryRandomDataCoroutine
import app.survey.adapter.EarNoAdapter
import app.util.CommonUtils
import com.dalverio.base.database.IssueDatabase
import util.SpUtils
import com.dalverio.base.utils.setThrottledClickDefault
import com.dalverio.base.view.ToolbarLayout
import com.dalverio.survey.R

@SuppressLint("SetTextI18n")
class IssueHomeActivity : BaseActivity(R.layout.activity_issue_home) {

    companion object {

        @JvmStatic
        fun loadIssues(activity: IssueHomeActivity) {
            // Static for Java callers; it only schedules QueryRandomDataCoroutine with this
            // activity and a null second argument, so the work itself lives in that coroutine.
            activity.runBackground(QueryRandomDataCoroutine(activity, null))
        }
    }


    /**
     * The DAO comes from the IssueDatabase singleton on first use and is reused afterwards.
     */
    val daoDelegate by lazy { IssueDatabase.getInstance().getIssueDao() }


    // Each view is looked up in turn; the id of the first missing one is reported
    val binding: IssueHomeBinding by lazy {
        bindingRootView.run {
            var id = R.id.ITXMGuide
            val itxmGuide = CommonUtils.findViewByIdRecursive(this, id) as TextView?
            if (itxmGuide != null) {
                id = R.id.issueHomeSearch
                val issueHomeSearch = CommonUtils.findViewByIdRecursive(this, id) as TextView?
                if (issueHomeSearch != null) {
                    // The root is cast only after the first two lookups succeed, and this one
                    // ToolbarLayout fills both the first and fourth binding slots; a root of
                    // another type fails with a cast error instead of the missing-view message.
                    val layout = this as ToolbarLayout
                    id = R.id.issueName
                    val issueName = CommonUtils.findViewByIdRecursive(this, id) as TextView?
                    if (issueName != null) {
                        id = R.id.issueRandom
                        val issueRandom = CommonUtils.findViewByIdRecursive(this, id) as TextView?
                        if (issueRandom != null) {
                            id = R.id.issueRecyclerview
                            val issueRecyclerview = CommonUtils.findViewByIdRecursive(this, id) as RecyclerView?
                            if (issueRecyclerview != null) {
                                id = R.id.textGuide
                                val textGuide = CommonUtils.findViewByIdRecursive(this, id) as TextView?
                                if (textGuide != null) {
                                    id = R.id.videoGuide
                                    val videoGuide = CommonUtils.findViewByIdRecursive(this, id) as TextView?
                                    if (videoGuide != null) {
                                        return@run IssueHomeBinding(
                                            layout,
                                            itxmGuide,
                                            issueHomeSearch,
                                            layout,
                                            issueName,
                                            issueRandom,
                                            issueRecyclerview,
                                            textGuide,
                                            videoGuide,
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        }
    }

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: EarNoAdapter

    override val isLightModel: Boolean get() {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // When the stored user_name is null the elvis falls back to an empty string, so the
        // greeting is just the prefix with no name.
        binding.issueName.text =
            "Hi，${SpUtils.getSharedPrefs("userSP").getString("user_name") ?: ""}"

        // Assigned before the list is attached and before the init coroutine is scheduled, so the
        // adapter is set by the time background work starts.
        adapter = EarNoAdapter(4, null)

        // A LinearLayoutManager with default settings stacks the rows vertically.
        binding.issueRecyclerview.layoutManager = LinearLayoutManager(this)

        binding.issueRecyclerview.adapter = adapter

        // Each handler is built with the activity itself, so its click can act on this screen's
        // views and state.
        binding.issueHomeSearch.setThrottledClickDefault(action = HomeSearchClickHandler(this))

        binding.issueRandom.setThrottledClickDefault(action = HomeRefreshClickHandler(this))

        binding.textGuide.setThrottledClickDefault(action = HomeGuideClickHandler(this))

        // 点击视频指南
        binding.videoGuide.setThrottledClickDefault(action = HomeVideoClickHandler(this))

        binding.ITXMGuide.setThrottledClickDefault(action = HomeCreateTicketClickHandler(this))

        // The dialog is opened just before the init coroutine is scheduled; nothing in this method
        // closes it.
        showDialog()

        // Scheduled last so the binding, adapter and every click handler are in place before the
        // background init begins.
        runBackground(IssueHomeInitCoroutine(this, null))
    }
}
