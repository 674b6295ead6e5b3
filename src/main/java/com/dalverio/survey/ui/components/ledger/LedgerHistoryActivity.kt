/*
 * Shows the ledger history for one account and lets the user select records, merge them, or create
 * a new ledger. The account id and an optional registNo come from the Intent, and the account id
 * is copied into the ViewModel before the first load. Loading and merging both run in `liveData`
 * blocks on `Dispatchers.IO`, with results handled by the observer classes. `pendingRefresh`
 * connects the create action to `onRestart`, so the list reloads silently after the create screen
 * returns.
 */
package com.dalverio.survey.ui.components.ledger

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.liveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.survey.adapter2.LedgerHistoryAdapter
import app.api.BaseActivity
import databinding.ActivityLedgerHistoryBinding
import app.ui.callback.DispatchListener
import com.dalverio.base.utils.ToastHelper
import com.dalverio.base.utils.orDefaultEmpty
import com.dalverio.base.utils.setParentVisibility
import com.dalverio.base.utils.setThrottledClick
import com.dalverio.survey.R
import com.dalverio.survey.logic.model.request.LedgerCreateRequest
import com.dalverio.survey.logic.model.request.getCreateLedgerGrowReqFromSp
import com.dalverio.survey.ui.components.task.taskList.TaskListActivity
import common.findChildViewById
import common.openLedgerCreate
import kotlinx.coroutines.Dispatchers
import app.ledger.coroutine.LedgerHistoryObserver
import app.ledger.coroutine.LedgerMergeViewModel
import app.ledger.coroutine.LoadHistoryCoroutine

/**
 * The activity owns the ViewModel and adapter, so both are shared by the summary, the click
 * handlers and the load calls.
 */
class LedgerHistoryActivity : BaseActivity() {

    // binding
    lateinit var binding: ActivityLedgerHistoryBinding

    // Thông tin tài khoản từ Intent
    val accountId by lazy { intent.getStringExtra("accountId") ?: "" }
    /**
     * Read from the Intent on first access, becoming "" when absent. An empty value makes the
     * merge action ask the task list for a number instead of merging directly.
     */
    val registNo by lazy { intent.getStringExtra("registNo") ?: "" }

    // ViewModel
    val viewModel: LedgerMergeViewModel by lazy { ViewModelProvider(this).get(LedgerMergeViewModel::class.java) }

    // Adapter cho RecyclerView
    val adapter by lazy { LedgerHistoryAdapter(LedgerSelectListener(this)) }

    /**
     * Returns without touching the views until `viewModel.ledger` is set. The totals cover only
     * adapter rows whose `isSelect` is true.
     */
    @SuppressLint("SetTextI18n")
    fun updateSummaryText() {
        val ledgerHistory = viewModel.ledger ?: return
        // The `second` view is hidden only when `insureType` is "3".
        binding.second.visibility = if (ledgerHistory.accountVO.insureType == "3") View.GONE else View.VISIBLE
        // The parent of `fourth` is shown unless `mergeStatus` is "0".
        binding.fourth.setParentVisibility(ledgerHistory.accountVO.mergeStatus != "0")
        val summaryStr: String
        when (ledgerHistory.accountVO.insureType) {
            "1" -> {
                binding.first.visibility = View.VISIBLE
                val checkedItems = adapter.data.filter { it.isSelect }
                // Values that do not parse are skipped rather than failing. For example,
                // lossNumber values "3", "abc" and "2" add up to 5.
                val totalLossCount = checkedItems.mapNotNull { it.lossNumber.toIntOrNull() }.sum()
                // Amounts are summed as Double, so "10.5" and "4" give 14.5, and no checked rows
                // give 0.0.
                val totalCompensationAmount = checkedItems.mapNotNull { it.amount.toDoubleOrNull() }.sum()
                summaryStr = "总损失数量(只):${totalLossCount} ,总赔付金额(元):$totalCompensationAmount"
            }

            "2" -> {
                binding.first.visibility = View.VISIBLE
                val checkedItems = adapter.data.filter { it.isSelect }
                val totalLossWeight = checkedItems.mapNotNull { it.lossWeight.toDoubleOrNull() }.sum()
                val totalLossArea = checkedItems.mapNotNull { it.lossArea.toDoubleOrNull() }.sum()
                val totalCompensationAmount = checkedItems.mapNotNull { it.amount.toDoubleOrNull() }.sum()
                summaryStr =
                    "总损重量(斤):${totalLossWeight} , 总损失面积(亩):${totalLossArea} , \n总赔付金额(元):${totalCompensationAmount}"
            }

            else -> {
                binding.first.visibility = View.VISIBLE
                val checkedItems = adapter.data.filter { it.isSelect }
                // Every other `insureType`, including "3", sums only `lossArea`.
                val totalDamageArea = checkedItems.mapNotNull { it.lossArea.toDoubleOrNull() }.sum()
                summaryStr = "总受灾面积(亩):${totalDamageArea}"
            }
        }

        binding.first.text = summaryStr
    }

    // region 生命周期

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each required child view is looked up by hand, and a missing one throws with its
        // resource name before the binding is built.
        val rootView = layoutInflater.inflate(R.layout.activity_ledger_history, null, false)
        val btnCreate = findChildViewById(rootView, R.id.btnCreate) as Button?
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.btnCreate))
        val btnMerge = findChildViewById(rootView, R.id.btnMerge) as Button?
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.btnMerge))
        val recyclerView = findChildViewById(rootView, R.id.recyclerView) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.recyclerView))
        val tvNotice = findChildViewById(rootView, R.id.tvNotice) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.tvNotice))
        binding = ActivityLedgerHistoryBinding(rootView as LinearLayoutCompat, btnCreate, btnMerge, recyclerView, tvNotice)
        setContentView(binding.root)
        // 验证必要参数
        if (accountId.isEmpty()) {
            ToastHelper.onShowError("台账信息错误")
            finish()
            return
        }
        // The account id is written to both `params` and `request`, presumably for different calls
        // made by the ViewModel.
        viewModel.params["accountId"] = accountId
        viewModel.request.accountId = accountId
        binding.third.layoutManager = LinearLayoutManager(this)
        binding.third.adapter = adapter
        binding.fourth.setThrottledClick {
            viewModel.ledger?.apply {
                accountVO?.apply {
                    // Setting this flag makes `onRestart` reload the list once the create screen
                    // closes.
                    pendingRefresh = true
                    if (insureType != "3") {
                        // For types other than "3", the label comes from the first record that has
                        // a non-empty `lossLabel`. It is "" when no record has one.
                        val lendgerLabel = accountRecordList.firstOrNull {
                            it.lossLabel.isNotEmpty()
                        }
                        openLedgerCreate(
                            insureType,
                            id,
                            insureName,
                            idCardNo,
                            lendgerLabel?.lossLabel.orDefaultEmpty()
                        )
                    } else {
                        // For type "3", a stored request is reused only when its `accountId`
                        // matches this account. Otherwise a new request is built from the first
                        // record, with every copied field "" when the list is empty.
                        val source = getCreateLedgerGrowReqFromSp(accountVO.id)
                        if (source.accountId == accountVO.id) {
                            openLedgerCreate(source)
                        } else {
                            val item = accountRecordList.firstOrNull()
                            openLedgerCreate(
                                LedgerCreateRequest(
                                    accountId = id,
                                    lossCause = item?.lossCause.orDefaultEmpty(),
                                    lossTime = item?.lossTime.orDefaultEmpty(),
                                    insureName = insureName,
                                    idCardNo = idCardNo,
                                    insureType = insureType,
                                    provinceName = item?.provinceName.orDefaultEmpty(),
                                    provinceCode = item?.provinceCode.orDefaultEmpty(),
                                    cityName = item?.cityName.orDefaultEmpty(),
                                    cityCode = item?.cityCode.orDefaultEmpty(),
                                    regionName = item?.regionName.orDefaultEmpty(),
                                    regionCode = item?.regionCode.orDefaultEmpty(),
                                    townName = item?.townName.orDefaultEmpty(),
                                    townCode = item?.townCode.orDefaultEmpty(),
                                    villageName = item?.villageName.orDefaultEmpty(),
                                    villageCode = item?.villageCode.orDefaultEmpty(),
                                    lossLabel = item?.lossLabel.orDefaultEmpty()
                                )
                            )
                        }
                    }
                }
            }
        }
        binding.second.setThrottledClick {
            // This handler clears the create-triggered refresh, so returning from the task list
            // does not reload.
            pendingRefresh = false
            // Selection is read from the ViewModel's `accountRecordList`, not from `adapter.data`
            // as in the summary. A missing ledger counts as nothing selected.
            val list = viewModel.ledger?.accountVO?.accountRecordList?.filter { it.isSelect } ?: emptyList()
            if (list.isEmpty()) {
                ToastHelper.onShowError("请勾选需要合并的台账")
                return@setThrottledClick
            }
            if (registNo.isEmpty()) {
                val intent = Intent(this@LedgerHistoryActivity, TaskListActivity::class.java)
                intent.putExtra("fromLedger", true)
                // Request code 200 is matched in `onActivityResult`, which merges with the
                // registNo the picker returns.
                startActivityForResult(intent, 200)
            } else {
                sendMergeData(registNo)
            }
        }
        // 初始化数据
        loadLedger(true)
    }

    /**
     * When `showLoading` is true a dialog is shown first, and the same flag is passed to the
     * observer. Each call creates and observes a new LiveData tied to this activity's lifecycle.
     */
    fun loadLedger(showLoading: Boolean) {
        if (showLoading) {
            showDialog()
        }
        liveData(
            Dispatchers.IO,
            block = { LoadHistoryCoroutine(viewModel)(this) }
        )
            .observe(this, DispatchListener(showLoading, this))
    }

    /**
     * The registNo is emitted once on IO and handed to `LedgerHistoryObserver` with argument 0.
     * Each call adds a fresh observer.
     */
    fun sendMergeData(registNo: String?) = liveData(Dispatchers.IO) {
        emit(registNo)
    }.observe(this, LedgerHistoryObserver(this, 0))

    /**
     * Set by the create action and cleared either by the merge action or after one reload in
     * `onRestart`.
     */
    var pendingRefresh: Boolean = false

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 处理 TaskListActivity 返回的报案号
        if (resultCode == RESULT_OK && requestCode == 200 && data != null) {
            val regNo = data.getStringExtra("registNo")
            if (regNo != null) {
                sendMergeData(regNo)
            }
        }
    }

    /**
     * Reloads without the loading dialog and then clears the flag, so each create visit triggers
     * at most one refresh.
     */
    override fun onRestart() {
        super.onRestart()
        if (pendingRefresh) {
            loadLedger(false)
            pendingRefresh = false
        }
    }

    // endregion
}
