/*
 * One listener class serves several row types of MultiTypeAdapter. A private kind number, fixed by
 * whichever public constructor is called, decides what a child click does. A row click ignores
 * kind and looks only at the item's type. The tag classes have private constructors and so have no
 * instances; callers pass null typed as the tag to pick an overload.
 */
package mivoto

import android.content.Intent
import android.view.View
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import app.calnovex.ShowImageViewerTask
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.dalverio.base.entity.Issue
import com.dalverio.survey.logic.model.bean.Promotion
import com.dalverio.survey.logic.model.entity.EarUploadNo
import com.dalverio.survey.logic.model.response.Issue2Response
import com.dalverio.survey.logic.model.response.MixPolicy
import com.dalverio.survey.ui.components.issue.Issue2DetailActivity
import com.dalverio.survey.ui.components.issue.IssueAnswerActivity
import kotlinx.coroutines.launch
import util.PhoneUtils

/** Marks the constructor of [AdapterItemClickListener] for the ticket rows (MultiTypeAdapter type 4). */
class IssueClickTag private constructor()

/** Marks the constructor of [AdapterItemClickListener] for the issue search rows (type 5). */
class IssueSearchClickTag private constructor()

/** Marks the constructor of [AdapterItemClickListener] for the policy rows' phone view (type 6). */
class PhoneClickTag private constructor()

/**
 * The row and child clicks of [MultiTypeAdapter]; the constructor picks what a click does:
 * a ticket opens its detail, an issue its answer page, a policy's or promotion's phone number the
 * dialer, and an ear tag's picture view its pictures.
 */
class AdapterItemClickListener private constructor(
    private val adapter: MultiTypeAdapter,
    private val kind: Int
) : OnItemClickListener, OnItemChildClickListener {

    constructor(adapter: MultiTypeAdapter, tag: IssueClickTag?) : this(adapter, 4)

    constructor(adapter: MultiTypeAdapter, tag: IssueSearchClickTag?) : this(adapter, 5)

    constructor(adapter: MultiTypeAdapter, tag: PhoneClickTag?) : this(adapter, 6)

    /**
     * Two untyped tags select kind 7, the promotion phone case; their values are never read.
     */
    constructor(adapter: MultiTypeAdapter, tag: Any?, tag2: Any?) : this(adapter, 7)

    /**
     * With no tag the kind is 3, the ear-tag picture case.
     */
    constructor(adapter: MultiTypeAdapter) : this(adapter, 3)

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val context = view.context
        // this.adapter is the MultiTypeAdapter, not the parameter of the same name. Items of any
        // other type do nothing.
        when (val item = this.adapter.getItem(position)) {
            is Issue2Response -> context.startActivity(
                Intent(context, Issue2DetailActivity::class.java).putExtra("ticketCode", item.ticketCode)
            )
            is Issue -> with(IssueAnswerActivity) { context.start(item) }
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = this.adapter.getItem(position)
        // Kinds 4 and 5 have no branch, so their child clicks do nothing. A cast to the wrong item
        // type throws ClassCastException.
        when (kind) {
            6 -> PhoneUtils.dial((item as MixPolicy).insuredPhoneNumber)
            7 -> PhoneUtils.dial((item as Promotion).farmerPhone)
            3 -> {
                // Without a ComponentActivity context there is no lifecycle scope, so the click is
                // dropped.
                val activity = view.context as? ComponentActivity ?: return
                // The task is launched in the activity's lifecycleScope, so the viewer task is
                // cancelled if the activity is destroyed first.
                activity.lifecycleScope.launch { ShowImageViewerTask(item as EarUploadNo, activity).invoke() }
            }
        }
    }
}
