/*
 * Shows one ticket's detail screen, keyed by the ticketCode intent extra that the view model
 * receives when it is first accessed. onCreate resolves the views, wires the log list, the two
 * rich editors and the click handlers, hides the six detail sections and then calls loadDetail.
 * loadDetail runs QueryTicketDetailCoroutine on the IO dispatcher and observes the result with
 * IssueDetailObserver. The click handlers and the observer receive this activity and can use its
 * public binding, viewModel, adapter and setDetailLayoutsVisible.
 */
package com.dalverio.survey.ui.components.issue

import app.survey.adapter2.DetailLogsAdapter
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Dispatchers
import com.dalverio.base.utils.setThrottledClickDefault
import com.dalverio.base.view.ToolbarLayout
import com.dalverio.survey.R
import app.api.BaseActivity
import app.api.fire
import app.util.e_2
import app.binding.ActivityIssue2DetailBinding
import app.issue.IssueDetailClearFocus
import app.issue.IssueDetailImageClick
import app.issue.IssueDetailObserver
import app.issue.IssueDetailToggleLayout
import app.issue.QueryTicketDetailCoroutine
import app.issue.ReplySubmitHandler
import app.issue.TicketViewModel
import jp.wasabeef.richeditor.RichEditor

/**
 * 工单详情
 */
class Issue2DetailActivity : BaseActivity(R.layout.activity_issue2_detail) {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Lazy, so the provider lookup and the keyword assignment run on first access; the provider
     * scopes the instance to this activity, and the keyword comes from the intent again whenever
     * the activity is recreated.
     */
    val viewModel: TicketViewModel by lazy {
        ViewModelProvider(this)[TicketViewModel::class.java].apply {
            // A missing ticketCode extra falls back to an empty keyword rather than null.
            keyword = intent.getStringExtra("ticketCode") ?: ""
        }
    }

    val binding: ActivityIssue2DetailBinding by lazy {
        val rootView = bindingRootView
        // id is updated before each lookup, so when a lookup yields null it still holds that
        // view's id for the error message.
        var id = R.id.issue2DetailRv
        // look up every child view; the first missing one is reported below
        run missingId@{
            // Each result is cast to a nullable type, and a null result leaves the run block at
            // once, skipping the later lookups.
            val issue2DetailRv = e_2.h(rootView, id) as RecyclerView? ?: return@missingId
            id = R.id.issueReplyBtn
            val issueReplyBtn = e_2.h(rootView, id) as TextView? ?: return@missingId
            id = R.id.richEditor
            val richEditor = e_2.h(rootView, id) as RichEditor? ?: return@missingId
            id = R.id.richEditorApply
            val richEditorApply = e_2.h(rootView, id) as RichEditor? ?: return@missingId
            id = R.id.richFunClear
            val richFunClear = e_2.h(rootView, id) as ImageView? ?: return@missingId
            id = R.id.richFunInsert
            val richFunInsert = e_2.h(rootView, id) as ImageView? ?: return@missingId
            id = R.id.ticketDetailApp
            val ticketDetailApp = e_2.h(rootView, id) as TextView? ?: return@missingId
            id = R.id.ticketDetailCode
            val ticketDetailCode = e_2.h(rootView, id) as TextView? ?: return@missingId
            id = R.id.ticketDetailEmail
            val ticketDetailEmail = e_2.h(rootView, id) as TextView? ?: return@missingId
            id = R.id.ticketDetailLayout1
            val ticketDetailLayout1 = e_2.h(rootView, id) as LinearLayoutCompat? ?: return@missingId
            id = R.id.ticketDetailLayout2
            val ticketDetailLayout2 = e_2.h(rootView, id) as LinearLayoutCompat? ?: return@missingId
            id = R.id.ticketDetailLayout3
            val ticketDetailLayout3 = e_2.h(rootView, id) as LinearLayoutCompat? ?: return@missingId
            id = R.id.ticketDetailLayout4
            val ticketDetailLayout4 = e_2.h(rootView, id) as LinearLayoutCompat? ?: return@missingId
            id = R.id.ticketDetailLayout5
            val ticketDetailLayout5 = e_2.h(rootView, id) as LinearLayoutCompat? ?: return@missingId
            id = R.id.ticketDetailLayout6
            val ticketDetailLayout6 = e_2.h(rootView, id) as LinearLayoutCompat? ?: return@missingId
            id = R.id.ticketDetailName
            val ticketDetailName = e_2.h(rootView, id) as TextView? ?: return@missingId
            id = R.id.ticketDetailPhone
            val ticketDetailPhone = e_2.h(rootView, id) as TextView? ?: return@missingId
            id = R.id.ticketDetailStatus
            val ticketDetailStatus = e_2.h(rootView, id) as TextView? ?: return@missingId
            id = R.id.ticketDetailTime
            val ticketDetailTime = e_2.h(rootView, id) as TextView? ?: return@missingId
            id = R.id.ticketDetailVisible
            val ticketDetailVisible = e_2.h(rootView, id) as ImageView? ?: return@missingId
            // Reached only when all 19 lookups returned views; return@lazy makes this the cached
            // binding, and the root must really be a ToolbarLayout or the cast throws.
            return@lazy ActivityIssue2DetailBinding(
                rootView as ToolbarLayout,
                issue2DetailRv, issueReplyBtn, richEditor, richEditorApply, richFunClear,
                richFunInsert, ticketDetailApp, ticketDetailCode, ticketDetailEmail, ticketDetailLayout1,
                ticketDetailLayout2, ticketDetailLayout3, ticketDetailLayout4, ticketDetailLayout5,
                ticketDetailLayout6, ticketDetailName, ticketDetailPhone, ticketDetailStatus, ticketDetailTime,
                ticketDetailVisible
            )
        }
        // Reached only after an early exit. For example, if richEditor is absent, id still equals
        // R.id.richEditor and the message names that resource.
        val resourceName = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: DetailLogsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created before binding is touched so that it can be attached to the list below.
        adapter = DetailLogsAdapter()
        // First access to binding runs the view lookup, so a missing view fails here at startup.
        binding.run {

            // binding.issue2DetailRv
            issue2DetailRv.layoutManager = LinearLayoutManager(this@Issue2DetailActivity)
            issue2DetailRv.adapter = adapter

            // binding.richEditorApply
            richEditorApply.setEditorHeight(32)
            richEditorApply.setEditorFontSize(14)
            richEditorApply.setEditorFontColor(Color.BLACK)
            richEditorApply.setPadding(
                12, 12,
                12, 12
            )
            richEditorApply.setPlaceholder("\u8bf7\u56de\u590d\uff01")
            // The reply editor accepts input, while richEditor below is display-only because its
            // input is disabled.
            richEditorApply.setInputEnabled(true)
            // Both editors start with empty HTML content.
            richEditorApply.html = ""

            // binding.richEditor
            richEditor.setEditorFontSize(14)
            richEditor.setEditorFontColor(Color.BLACK)
            richEditor.setInputEnabled(false)
            richEditor.html = ""

            // throttled click listeners
            richFunInsert.setThrottledClickDefault(action = IssueDetailImageClick(this@Issue2DetailActivity))
            richFunClear.setThrottledClickDefault(action = IssueDetailClearFocus(this@Issue2DetailActivity))
            issueReplyBtn.setThrottledClickDefault(action = ReplySubmitHandler(this@Issue2DetailActivity))
            ticketDetailVisible.setThrottledClickDefault(action = IssueDetailToggleLayout(this@Issue2DetailActivity))
        }
        // binding.ticketDetailLayout1...6 setVisibility
        setDetailLayoutsVisible(false)
        // 加载详细信息
        loadDetail()
    }

    fun loadDetail() {
        // The dialog is shown before the request is sent.
        showDialog()
        // The query runs on the IO dispatcher and keeps its result off the main thread; the result
        // is observed with this activity as lifecycle owner.
        fire(Dispatchers.IO, QueryTicketDetailCoroutine(viewModel, null)).observe(
            this,
            IssueDetailObserver(this, 0)
        )
    }


    /**
     * 设置工单详情布局的可见性
     * @param visible 是否可见
     */
    fun setDetailLayoutsVisible(visible: Boolean) {
        // GONE removes the sections from layout, so collapsed sections take no space.
        val visibility = if (visible) View.VISIBLE else View.GONE
        binding.apply {
            ticketDetailLayout1.visibility = visibility
            ticketDetailLayout2.visibility = visibility
            ticketDetailLayout3.visibility = visibility
            ticketDetailLayout4.visibility = visibility
            ticketDetailLayout5.visibility = visibility
            ticketDetailLayout6.visibility = visibility
            // The arrow rotates together with the sections: 0 degrees when they are shown, 180
            // when hidden. For example, setDetailLayoutsVisible(false) sets all six to GONE and
            // the arrow to 180.
            ticketDetailVisible.rotation = if (visible) 0.0f else 180.0f
        }
    }

}
