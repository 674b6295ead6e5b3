/*
 * Runs the task list screen. One class acts as a LiveData observer chosen by kind, as the
 * pull-to-refresh and load-more listener, and as the item and child-click listener. Refresh and
 * load-more both call viewModel.loadTasks, and the page result returns through kind 0, which fills
 * the adapter, closes the refresh layout and advances viewModel.pageNo. Other kinds toggle
 * load-more and the loading dialog or report the urgent-task result. Clicks open the detail screen
 * with the task's registNo, show JiajiDialogFragment, or dial the task's phoneNumber.
 */
package app.tasked

import androidx.lifecycle.Observer
import com.dalverio.base.utils.ToastHelper
import com.dalverio.survey.R
import com.dalverio.survey.logic.model.entity.TaskResponse
import com.dalverio.survey.logic.model.response.PageModel
import com.dalverio.survey.ui.components.tasked.TaskedDetailActivity
import com.dalverio.survey.ui.components.tasked.TaskedListActivity
import com.dalverio.survey.ui.view.dialog.JiajiDialogFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import android.content.Intent
import android.view.View
import app.util.PhoneHelper

class TaskedListListener(private val kind:Int,private val listActivity:TaskedListActivity): Observer<Any>, OnRefreshLoadMoreListener, OnItemClickListener, OnItemChildClickListener {

    override fun onChanged(result: Any) {
        when(kind){
            0->{
                val pageResult=result as Result<PageModel<TaskResponse>?>
                // A null page covers both a failed request and a success with no data.
                when(val pageModel:PageModel<TaskResponse>?=pageResult.getOrNull()){
                    null->listActivity.apply {
                        when(pageResult.isSuccess){
                            // A successful empty response closes the running action as failed:
                            // refresh when viewModel.refreshing is false, load-more when it is
                            // true.
                            true->when(!viewModel.refreshing){
                                true-> binding.refreshLayout.finishRefresh(false)
                                else-> binding.refreshLayout.finishLoadMore(false)
                            }
                            else->{
                                // Both refresh and load-more are closed on failure, since which
                                // one is running is not checked.
                                ToastHelper.showWarning(pageResult.exceptionOrNull()?.message)
                                binding.refreshLayout.finishRefresh(false)
                                binding.refreshLayout.finishLoadMore(false)
                            }
                        }
                    }
                    else->listActivity.apply {
                        // viewModel.refreshing true appends the page to the current list; false
                        // replaces the list.
                        when(viewModel.refreshing){
                            true->{
                                adapter.addData(pageModel.content)
                                binding.refreshLayout.finishLoadMore(true)
                                // busy takes pageModel.last, so it is true once the final page has
                                // arrived.
                                viewModel.busy.value=pageModel.last
                                // Example: after a page that is not last, pageNo 3 becomes 4; on
                                // the last page pageNo stays unchanged.
                                when(pageModel.last){
                                    true->{}
                                    else->viewModel.pageNo+=1
                                }
                            }
                            else->{
                                // setNewInstance replaces the adapter's data with this list, hence
                                // the cast to MutableList.
                                adapter.setNewInstance(pageModel.content as MutableList<TaskResponse>)
                                binding.refreshLayout.finishRefresh()
                                viewModel.busy.value=pageModel.last
                                when(pageModel.last){
                                    true->{}
                                    // the first page is loaded, the next request asks for page 2
                                    else->viewModel.pageNo=2
                                }
                            }
                        }
                    }
                }
            }
            // true enables load-more and false disables it.
            1-> listActivity.binding.refreshLayout.setEnableLoadMore(result as Boolean)
            2->{
                when(result as Boolean){
                    true-> listActivity.showDialog()
                    else-> listActivity.dismissDialog()
                }
            }
            else->{
                // enabled is set to false on both success and failure.
                listActivity.viewModel.enabled.value=false
                val urgentResult=result as Result<String>
                when(urgentResult.isSuccess){
                    // getOrThrow cannot throw here because isSuccess was checked.
                    true-> ToastHelper.showError(urgentResult.getOrThrow())
                    else-> ToastHelper.showError(urgentResult.exceptionOrNull()?.message ?: "加急失败")
                }
            }
        }
    }

    /**
     * Refresh and load-more differ only in the flag passed to loadTasks.
     */
    override fun onRefresh(layout: RefreshLayout) {
        listActivity.viewModel.loadTasks(false)
    }

    override fun onLoadMore(layout: RefreshLayout) {
        listActivity.viewModel.loadTasks(true)
    }

    override fun onItemChildClick(adapter:BaseQuickAdapter<*, *>, view:View, position:Int) {
        when(view.id){
            R.id.jiajiLL-> JiajiDialogFragment().apply{
                // TaskRejectHandler gets the list activity and clicked position and is cast to the
                // (String, Boolean) callback the dialog expects.
                onConfirm= TaskRejectHandler(listActivity,position) as (String, Boolean) -> Unit
            }.show(listActivity.supportFragmentManager,"jiaji")
            // A null phoneNumber shows an error toast instead of dialing.
            R.id.insurePersonCall-> listActivity.adapter.data[position].phoneNumber.run{
                when(this){
                    null-> ToastHelper.showError("未能获取到农户联系方式!")
                    else->PhoneHelper.dial(this)
                }
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The clicked item is cast to TaskResponse so its registNo can go to the detail screen as
        // an extra.
        listActivity.startActivity(Intent(listActivity, TaskedDetailActivity::class.java).apply {
            putExtra("registNo",(adapter.data[position] as TaskResponse).registNo)
        })
    }
}
