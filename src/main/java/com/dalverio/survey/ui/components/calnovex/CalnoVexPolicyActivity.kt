/*
 * Shows the name and identity number of the person passed in the intent above a pull-to-refresh,
 * load-more list built on the view model's items. Intent extras seed the view model on first
 * access. onCreate passes every click, refresh, load-more and result event to action or listener
 * objects that take this activity, and onResume starts a refresh each time the screen returns.
 */
package com.dalverio.survey.ui.components.calnovex

import app.survey.adapter2.CalnovexPolicyAdapter
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.BaseActivity
import app.binding.ScrollViewHolder
import com.dalverio.base.utils.CommonUtils
import com.dalverio.base.utils.setItemClickThrottled
import com.dalverio.base.utils.setThrottledClickDefault
import com.dalverio.base.view.ToolbarLayout
import com.dalverio.survey.R
import com.dalverio.survey.logic.model.entity.CalnoVexPerson
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import app.calnovex.CalnoVexFinishUntilVerifyAction
import app.calnovex.CalnoVexItemClickAction
import app.calnovex.CalnoVexPolicyListener
import app.calnovex.CalnoVexPolicyViewModel
import app.calnovex.CalnoVexRiskButtonAction
import androidx.viewbinding.ViewBindings

class CalnoVexPolicyActivity : BaseActivity() {

   /**
    * The apply block runs on first access in each activity instance, and ViewModelProvider returns
    * the same view model after a configuration change, so these fields are then set again from the
    * intent.
    */
   val viewModel: CalnoVexPolicyViewModel by lazy {
      ViewModelProvider(this)[CalnoVexPolicyViewModel::class.java].apply {
         // The extra must be a CalnoVexPerson, because a missing one makes this non-null cast
         // throw on first use of viewModel; it is set before the next line reads familyId from it.
         earPerson = intent.getSerializableExtra("earPerson") as CalnoVexPerson
         request.familyID = earPerson.familyId
         keyword = CommonUtils.orDefaultEmpty(intent.getStringExtra("bussNo"))
         riskCode = CommonUtils.orDefaultEmpty(intent.getStringExtra("riskCode"))
      }
   }

   /**
    * Falls back to 11 when the intent has no chooseType, and 11 is the value that hides the back
    * button below.
    */
   private val chooseType: Int by lazy { intent.getIntExtra("chooseType", 11) }

   lateinit var adapter: CalnovexPolicyAdapter

   lateinit var binding: ScrollViewHolder

   override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)
      // Inflated without a parent, and the root is later cast to ToolbarLayout, so a layout with
      // any other root fails with a ClassCastException.
      val root = layoutInflater.inflate(R.layout.activity_calnovex_policy, null, false)

      // Reports the first view missing from the inflated layout
      fun missingView(id: Int) =
         NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

      // Each required child is checked here, so a layout missing one fails at creation with its
      // resource name rather than later when it is used.
      val backButton = ViewBindings.findChildViewById(root, R.id.btnBack2Verify) as Button?
         ?: throw missingView(R.id.btnBack2Verify)
      val addTaskButton = ViewBindings.findChildViewById(root, R.id.btnEarAddTask) as Button?
         ?: throw missingView(R.id.btnEarAddTask)
      val listView = ViewBindings.findChildViewById(root, R.id.recyclerView) as RecyclerView?
         ?: throw missingView(R.id.recyclerView)
      val refreshView = ViewBindings.findChildViewById(root, R.id.refreshLayout) as SmartRefreshLayout?
         ?: throw missingView(R.id.refreshLayout)
      val nameView = ViewBindings.findChildViewById(root, R.id.tvEarPersonName) as TextView?
         ?: throw missingView(R.id.tvEarPersonName)
      val numberView = ViewBindings.findChildViewById(root, R.id.tvEarPersonNo) as TextView?
         ?: throw missingView(R.id.tvEarPersonNo)
      ScrollViewHolder(
         root as ToolbarLayout, backButton, addTaskButton, listView, refreshView, nameView, numberView
      ).let {
         binding = it
         setContentView(it.root)
      }
      binding.apply {
         viewModel.apply {
            nameView.text = earPerson.familyName
            numberView.text = earPerson.identifyNumber
            adapter = CalnovexPolicyAdapter(items, chooseType)
            listView.layoutManager = LinearLayoutManager(this@CalnoVexPolicyActivity)
            listView.adapter = adapter
            adapter.isUseEmpty = true
            adapter.setEmptyView(R.layout.empty)
            // The decoration is attached first and then given divider_1; if that drawable cannot
            // be loaded, it keeps its default divider.
            DividerItemDecoration(this@CalnoVexPolicyActivity, LinearLayoutManager.VERTICAL).also {
               listView.addItemDecoration(it)
            }.apply {
               ContextCompat.getDrawable(this@CalnoVexPolicyActivity, R.drawable.divider_1)?.let {
                  setDrawable(it)
               }
            }
            // Row clicks pass through the throttling helper, and each accepted click builds a new
            // CalnoVexItemClickAction.
            adapter.setItemClickThrottled { view, position -> CalnoVexItemClickAction(this@CalnoVexPolicyActivity).invoke(view, position) }
            adapter.addChildClickViewIds(R.id.itemEarNum, R.id.cbChooseCalnoVexTask)
            // One listener class serves four roles told apart by the integer: 0 for child clicks
            // here, 1 for refresh, 2 for load-more and 3 for results.
            adapter.setOnItemChildClickListener(CalnoVexPolicyListener(this@CalnoVexPolicyActivity, 0))
            refreshView.apply {
               setOnRefreshListener(CalnoVexPolicyListener(this@CalnoVexPolicyActivity, 1))
               setOnLoadMoreListener(CalnoVexPolicyListener(this@CalnoVexPolicyActivity, 2))
            }
            addTaskButton.setThrottledClickDefault(action = CalnoVexRiskButtonAction(this@CalnoVexPolicyActivity))
            // For example, with no chooseType extra the value is 11 and the back button is hidden;
            // any other value shows it.
            backButton.visibility = if (chooseType == 11) View.GONE else View.VISIBLE
            backButton.setThrottledClickDefault(action = CalnoVexFinishUntilVerifyAction.instance)
            // With this activity as lifecycle owner, results reach the listener only while the
            // activity is at least started.
            result.observe(this@CalnoVexPolicyActivity, CalnoVexPolicyListener(this@CalnoVexPolicyActivity, 3))
         }
      }
   }

   override val isLightModel: Boolean get() = false

   /**
    * This runs after onCreate on first start and again on every return, so the list reloads each
    * time; binding and the refresh listener are already set by then.
    */
   override fun onResume() {
      super.onResume()
      (binding.refreshLayout as SmartRefreshLayout).autoRefresh()
   }


   companion object {
      const val DEFAULT_FLAG = 0
   }
}
