/*
 * One class acts as the task list's LiveData observer, as the listener for the two refresh-layout
 * callbacks and as the adapter's row and child-view click listener. Every path reads or writes
 * TaskListActivity's viewModel, adapter, binding and dialogs. The kind fixed at construction
 * selects the behaviour. onChanged casts its value to a Boolean for kinds 1 and 2 and to a Result
 * for every other kind. onItemClick treats kind 5 as a picker that hands registNo back to the
 * caller. A LiveData whose value type does not match the instance's kind makes the cast throw.
 */
package app.tasklist.actions

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import app.calnovex.dao.UserPrefs
import app.survey.adapter.StringChecker
import util.PhoneUtils as CallUtils
import com.dalverio.base.utils.ToastHelper
import com.dalverio.base.utils.showConfirmDialog
import com.dalverio.survey.R
import com.dalverio.survey.logic.model.entity.TaskResponse
import com.dalverio.survey.logic.model.response.PageModel
import com.dalverio.survey.ui.components.task.taskDetail.HouseChangeActivity
import com.dalverio.survey.ui.components.task.taskDetail.TaskDetailActivity
import com.dalverio.survey.ui.components.task.taskList.TaskListActivity
import com.dalverio.survey.ui.view.dialog.TaskMoreDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.lxj.xpopup.XPopup

/**
 * kind is not checked. Any value other than 0, 1, 2, 8, 9, 10 or 11 lands in onChanged's final
 * branch, and only 5 changes how rows react to clicks.
 */
class TaskListCallback(
    private val activity: TaskListActivity,
    private val kind: Int
) : Observer<Any>, zb.f_2, zb.e_2, OnItemClickListener, OnItemChildClickListener {

    //下拉刷新
    override fun c(refreshLayout: wb.f_2) {
        // Sets autoLoad back to true before the non-append request, undoing a false that an
        // earlier kind 0 result may have left.
        activity.viewModel.autoLoad = true
        activity.viewModel.requestTaskList(false)
    }

    //上拉加载
    override fun d(refreshLayout: wb.f_2) {
        // Passes true, unlike the refresh path. Kind 0 later decides between appending and
        // replacing rows from viewModel.isLoadMore.
        activity.viewModel.requestTaskList(true)
    }

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Kind 5 turns a row click into a selection: the row's registNo returns as RESULT_OK and
        // the screen closes. Every other kind opens the detail screen.
        when(kind){
            5 -> {
                val registNo = activity.adapter.data[position].registNo
                activity.setResult(Activity.RESULT_OK, Intent().also {
                    it.putExtra("registNo", registNo)
                })
                activity.finish()
            }
            else -> {
                val taskResponse = activity.adapter.data[position]

                // A row with status "2" opens only for the user stored in handlerCode1. For
                // example, a status "2" row held by user A and tapped by user B stops here with a
                // toast.
                if (taskResponse.status == "2"
                    && taskResponse.handlerCode1 != UserPrefs.getCurrentUserCode()) {
                    ToastHelper.showError("请点击更多选项中-确认转办")
                    return
                }
                val registNo = activity.adapter.data[position].registNo
                activity.startActivityForResult(
                    Intent(activity, TaskDetailActivity::class.java).also {
                        it.putExtra("registNo", registNo)
                    }, 0
                )
            }
        }
    }

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Dispatches on the clicked child view's id; ids not listed here are ignored.
        when (view.id) {
            R.id.itemTaskForwarding -> activity.forwardTask(activity.adapter.getItem(position))
            R.id.itemMoreLL -> {
                val taskResponse = activity.adapter.getItem(position)

                // The menu dialog gets this row's TaskResponse and a click handler built for the
                // same activity and row.
                val dialog = TaskMoreDialog(activity, taskResponse, TaskActionClickHandler(activity, taskResponse) as (View) -> Unit)
                XPopup.Builder(activity).asCustom(dialog).show()
            }
            R.id.itemInsurePersonChange -> {
                val taskResponse = activity.adapter.data[position]
                activity.startActivityForResult(
                    Intent(activity, HouseChangeActivity::class.java).also {
                        it.putExtra("registNo", taskResponse.registNo)
                        it.putExtra("policyNo", taskResponse.policyNo)
                    }, 0
                )
            }
            R.id.insurePersonCall ->{
                val taskResponse = activity.adapter.data[position]
                // A null phoneNumber shows an error toast instead of dialing.
                taskResponse.phoneNumber?.let {
                    CallUtils.dial(it)
                } ?: ToastHelper.showError("未能获取到农户联系方式!")
            }
            R.id.itemTaskDownloadLL -> {
                val taskResponse = activity.adapter.data[position]
                // The view's tag must hold a Boolean or the cast throws. True calls downloadTask
                // with false as its last argument, and false opens the offline download dialog
                // with true.
                val isDownload = view.tag as Boolean
                if (isDownload) {
                    activity.downloadTask(position, taskResponse.registNo, taskResponse.policyNo, false)
                } else {
                    activity.showOfflineDownloadDialog(position, taskResponse.registNo, taskResponse.policyNo, true)
                }
            }
            R.id.itemSurveyTypeLL -> {
                // When StringChecker.check returns true, the redeployFlag test is skipped.
                // Otherwise, redeployFlag 1 shows a confirm dialog and returns before
                // showSurveyTypeDialog.
                val taskResponse = if(StringChecker.check("userSP", "survey_helper", null, 1, "1")){
                    activity.adapter.data[position]
                }else if (activity.adapter.data[position].redeployFlag == 1){
                    activity.showConfirmDialog(
                        content = "当前案件处于协查状态中,暂不能切换查勘方式!",
                        hasCancel = true
                    )
                    return
                }else {
                    activity.adapter.data[position]
                }
                activity.showSurveyTypeDialog(taskResponse, position)

            }
        }
    }


    override fun onChanged(t: Any?) {
        kotlin.run {
            // Each branch first casts t to the type its kind expects, so a mismatched value throws
            // ClassCastException before anything on screen changes.
            when (kind) {
                0 -> {
                    t as Result<*>
                    // The no-more-data state is set and the refresh finished before the result is
                    // inspected. On failure the branch below reverses both, marking the refresh as
                    // failed and reopening loading.
                    activity.binding.refreshLayout.setNoMoreData(true)
                    activity.binding.refreshLayout.finishRefresh()
                    if (t.isSuccess) {
                        (t.getOrNull() as PageModel<TaskResponse>?)?.let { result ->
                            val list = result.content
                            // Appending keeps the existing rows and advances the page. A fresh
                            // load replaces the rows and sets currentPage to 2, so after a refresh
                            // and one load-more it reads 3. Then toastState becomes last &&
                            // network and autoLoad becomes !last || network. A final page with
                            // network false gives false and false. A final page from the network
                            // gives true and true. A page that is not last gives autoLoad true.
                            if (activity.viewModel.isLoadMore) {
                                activity.adapter.addData(list)
                                activity.viewModel.currentPage++
                            } else {
                                activity.adapter.setNewInstance(list as MutableList<TaskResponse>)
                                activity.viewModel.currentPage = 2
                            }
                            //有网并且是最后一页
                            activity.viewModel.toastState.value = result.last && result.network
                            //是否继续自动加载 网络获取或者不是最后一页继续自动加载
                            activity.viewModel.autoLoad = !result.last || result.network

                            // Runs over every row in the adapter, not only the page just received.
                            // A load-more therefore calls downloadTask again for the earlier rows,
                            // always with true as its last argument.
                            activity.adapter.data.forEachIndexed { index, it ->
                                activity.downloadTask(index, it.registNo, it.policyNo, true)
                            }
                        }
                    } else {
                        ToastHelper.showWarning(t.exceptionOrNull()?.message)
                        activity.binding.refreshLayout.finishRefresh(false)
                        activity.binding.refreshLayout.setNoMoreData(false)
                    }
                }
                1 -> {
                    t as Boolean
                    // Kind 1 passes its Boolean straight to setNoMoreData.
                    activity.binding.refreshLayout.setNoMoreData(t)
                }
                2 -> {
                    // Kind 2 mirrors a Boolean loading flag onto the activity's dialog: true shows
                    // it, false dismisses it.
                    if (t as Boolean) activity.showDialog()
                    else activity.dismissDialog()
                }
                8 -> {
                    t as Result<*>
                    // Kinds 8, 10, 11 and the final branch share a pattern: dismiss the dialog,
                    // then on failure toast the exception message or a fixed fallback, and on
                    // success call autoRefresh to reload the list.
                    activity.dismissDialog()
                    when {
                        t.isFailure -> {
                            val msg = t.exceptionOrNull()?.message ?: "撤回任务失败"
                            ToastHelper.showError(msg)
                        }

                        else -> {
                            activity.binding.refreshLayout.autoRefresh()
                            ToastHelper.showError("任务现在由查勘员操作")
                        }
                    }
                }
                9 -> {
                    t as Result<*>
                    // Kind 9 hides loading by setting viewModel.loadingState to false rather than
                    // calling dismissDialog.
                    activity.viewModel.loadingState.value = false
                    when {
                        t.isFailure -> {
                            val msg = t.exceptionOrNull()?.message ?: "操作失败"
                            ToastHelper.showError(msg)
                        }

                        else -> {
                            ToastHelper.showError("操作成功")
                            activity.binding.refreshLayout.autoRefresh()
                        }
                    }
                }
                10 -> {
                    t as Result<*>
                    activity.dismissDialog()
                    when {
                        t.isFailure -> {
                            val msg = t.exceptionOrNull()?.message ?: ""
                            ToastHelper.showError(msg)
                        }

                        else -> {
                            ToastHelper.showError("任务转交成功")
                            activity.binding.refreshLayout.autoRefresh()
                        }
                    }
                }
                11 -> {
                    t as Result<*>
                    activity.dismissDialog()
                    when {
                        t.isFailure -> {
                            val msg = t.exceptionOrNull()?.message ?: ""
                            ToastHelper.showError(msg)
                        }

                        else -> {
                            ToastHelper.showError("任务拒绝成功")
                            activity.binding.refreshLayout.autoRefresh()
                        }
                    }
                }
                else -> {
                    // The final branch serves kind 12 from AgreeTaskAction and every unlisted
                    // kind, including 5, so any such observer must receive a Result.
                    t as Result<*>
                    activity.dismissDialog()
                    when {
                        t.isFailure -> {
                            val msg = t.exceptionOrNull()?.message ?: ""
                            ToastHelper.showError(msg)
                        }

                        else -> {
                            ToastHelper.showError("任务同意成功")
                            activity.binding.refreshLayout.autoRefresh()
                        }
                    }
                }
            }
        }
    }




}
