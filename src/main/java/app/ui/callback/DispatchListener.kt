/*
 * One class serves as a LiveData observer for several screens and as a child-click listener for a
 * list adapter. Each secondary constructor fixes a kind number and an owner. onChanged branches on
 * that number, casts the owner and the emitted value to the types its branch expects, and then
 * updates the owner's views, adapter or dialog. The enabled flag means something different in each
 * branch: append versus replace, finish or stay, editor or detail.
 */
package app.ui.callback

import com.scwang.smart.refresh.layout.SmartRefreshLayout
import app.adapter.BaseListAdapter
import android.view.View
import androidx.lifecycle.Observer
import app.insurance.form.KindInfoAdapter
import com.dalverio.base.utils.RefreshState
import com.dalverio.base.utils.RefreshStateHelper
import com.dalverio.base.utils.ToastHelper
import com.dalverio.patrol.entity.HogHouse
import com.dalverio.patrol.model.CheckFarmPigpen
import com.dalverio.patrol.ui.PatrolDetailActivity
import com.dalverio.survey.logic.model.entity.Offline
import com.dalverio.survey.logic.model.response.PageClaimModel
import com.dalverio.survey.ui.components.ledger.CreateLedgerGrowActivity
import com.dalverio.survey.ui.components.ledger.LedgerHistoryActivity
import com.dalverio.survey.ui.components.main.MainActivity
import com.dalverio.survey.ui.components.tasked.TaskedDetail4Fragment
import com.dalverio.survey.ui.components.verify.VerifyDetailActivity
import com.blankj.utilcode.util.BusUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.google.gson.JsonObject
import com.google.gson.Gson as GsonConverter
import network.json.GsonProvider

/**
 * Shared callback whose behaviour is picked by [kind]; [target] is the screen or helper it acts on.
 */
class DispatchListener private constructor(
    private val kind: Int,
    private val target: Any,
    private val enabled: Boolean,
) : OnItemChildClickListener, Observer<Any?> {
    /**
     * Kind 1 suits onItemChildClick, which casts target to KindInfoAdapter; onChanged has no
     * branch of its own for it.
     */
    constructor(owner: KindInfoAdapter, enabled: Boolean) : this(1, owner, enabled)
    /**
     * Every constructor passes its owner type's kind number to the private constructor. Kind 7 has
     * no explicit case, so onChanged handles it in the else branch.
     */
    constructor(enabled: Boolean, owner: PatrolDetailActivity) : this(2, owner, enabled)
    constructor(owner: CreateLedgerGrowActivity, enabled: Boolean) : this(3, owner, enabled)
    constructor(enabled: Boolean, owner: LedgerHistoryActivity) : this(4, owner, enabled)
    constructor(enabled: Boolean, owner: MainActivity) : this(5, owner, enabled)
    constructor(owner: TaskedDetail4Fragment, enabled: Boolean) : this(6, owner, enabled)
    constructor(owner: VerifyDetailActivity, enabled: Boolean) : this(7, owner, enabled)

    // Kind 0 was a copied CameraX torch-control completer (enableTorch), which the served CameraX
    // keeps internal and the app never builds; it is left out like the other CameraX copies.

    override fun onChanged(value: Any?) {
        // Kinds 2 to 6 have their own cases; any other kind, 7 included, falls to else.
        when(kind){
            2->{
                val target = this.target as PatrolDetailActivity
                // The emitted value must be a Result holding a nullable house list; any other type
                // fails this cast.
                val session=(value as Result<List<HogHouse>?>)
                if (session.isFailure)
                {
                    target.dismissDialog()
                    ToastHelper.showError(session.exceptionOrNull()?.message)
                }else
                {
                    // When enabled, the houses go straight to showHouses. Otherwise check mode may
                    // take over below.
                    val houses = if (enabled)
                        session.getOrNull()
                    else
                    {
                        if (target.isCheckMode())
                        {
                            target.dismissDialog()
                            // Each house is converted using the current check record's number and
                            // the farm's id and name. A null result becomes an empty list.
                            val treeList=session.getOrNull()?.map { house -> house.toCheckFarmData(target.viewModel.checkFarmData.checkFarmSn, target.viewModel.farm.id, target.viewModel.farm.farmName) } ?: mutableListOf()
                            target.viewModel.checkFarmData.farmPigpens = treeList as MutableList<CheckFarmPigpen>
                            target.adapter.setNewInstance(treeList)
                            target.refreshView()
                            // Returning here skips showHouses, so the check-mode list set on the
                            // adapter is not replaced.
                            return
                        }

                        session.getOrNull()
                    }
                    target.showHouses(houses)
                }
            }
            3->{
                // Comparing with true makes null or non-Boolean values count as not done.
                // refreshState still runs on every emission.
                val done=  value ==true
                val target1 = (target as CreateLedgerGrowActivity)
                target1.refreshState()
                if (done){
                    target1.dismissDialog()
                    if (enabled){target1.finish()}
                }
            }
            4->{
                val target = this.target as LedgerHistoryActivity
                val result = (value as Result<*>)
                // The dialog is dismissed only when enabled, whatever the result.
                if (enabled) target.dismissDialog()
                // Either a failed result or a null ledgerHistory ends in the network error toast
                // and closes the screen.
                if (!result.isFailure&&target.viewModel.ledgerHistory != null)
                {
                    val ctx = target.viewModel.ledgerHistory
                    val records = ctx?.accountVO?.accountRecordList?:emptyList()
                    // Every record is marked selected before the adapter receives it.
                    records.forEach {
                        it.isSelect = true
                    }
                    // Fallbacks apply when a field is missing: mergeStatus is "0", insureType is
                    // "1", and the other fields are empty strings.
                    target.adapter.mergeStatus=ctx?.accountVO?.mergeStatus?:"0"
                    target.adapter.insureType=ctx?.accountVO?.insureType?:"1"
                    target.adapter.basePath=ctx?.basePath ?: ""
                    target.adapter.insureName=ctx?.accountVO?.insureName?:""
                    target.adapter.idCardNo=ctx?.accountVO?.idCardNo?:""
                    target.adapter.setNewInstance(records.toMutableList())
                    // The summary is recomputed only after the adapter holds the new records.
                    target.updateSummaryText()
                }
                else
                {
                    ToastHelper.showError("请检查网络")
                    target.finish()
                }
            }
            5->{
                // The value must be an Offline; handling moves to MainActivity.onOfflineChanged
                // together with the flag and the owner.
                MainActivity.onOfflineChanged(enabled, (target as MainActivity), (value as Offline))
            }
            6->{
                val target = this.target as TaskedDetail4Fragment
                val resultIs = value as Result<PageClaimModel<*>?>

                // Each item is serialized with a new Gson and parsed back by GsonProvider.GSON, so
                // the list holds JsonObject trees whatever the item type. A failed result or a
                // missing list gives null.
                val data = resultIs.getOrNull()?.agriLossList?.map { GsonProvider.GSON.fromJson(GsonConverter().toJson(it), JsonObject::class.java) }
                if (!data.isNullOrEmpty() ) {
                    // Enabled means a load-more page: append it and advance pageIndex. A page
                    // under 10 items marks no more data. For example, 7 items are appended,
                    // pageIndex goes up by one, and LoadMoreCompleteNoData is applied.
                    if (enabled)
                    {
                        target.dataList.addAll(data)
                        target.holder?.notifyDataSetChanged()
                        target.pageIndex++
                        if (data.size < 10) {
                            RefreshStateHelper.applyState(target.binding.refreshLayout as SmartRefreshLayout, RefreshState.LoadMoreCompleteNoData)
                        } else {
                            RefreshStateHelper.applyState(target.binding.refreshLayout as SmartRefreshLayout, RefreshState.LoadMoreComplete)
                        }
                    }
                    else
                    {
                        // A refresh replaces the whole list and resets pageIndex to 1.
                        target.dataList.clear()
                        target.dataList.addAll(data)
                        target.holder?.notifyDataSetChanged()
                        target.pageIndex=1
                        RefreshStateHelper.applyState(target.binding.refreshLayout as SmartRefreshLayout, RefreshState.RefreshComplete)
                    }
                } else {
                    // On an empty or failed page both states are applied, so the layout stops
                    // whichever of load-more or refresh was running.
                    RefreshStateHelper.applyState(target.binding.refreshLayout as SmartRefreshLayout, RefreshState.LoadMoreCompleteNoData)
                    RefreshStateHelper.applyState(target.binding.refreshLayout as SmartRefreshLayout, RefreshState.RefreshComplete)
                }
            }
            else -> {
                (target as VerifyDetailActivity).suppressSave = true
                // suppressSave is set first, then a string payload is posted on the Refresh_Verify
                // bus tag.
                BusUtils.post("Refresh_Verify","nULl")
                //关闭当前界面
                if (enabled){target.finish()}
            }
        }
    }

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        (target as KindInfoAdapter).apply {
            // The item comes from KindInfoAdapter's own getItem; the adapter parameter is not
            // used.
            with(getItem(position)) {
                // Enabled opens the editor and otherwise the detail view. Both receive the clicked
                // view, the item and its position.
                if (enabled)openEditor(view, this,position)else openDetail(view, this,position)
            }
        }
    }
}
