/*
 * Connects the offline-case screen's events to its activity: one class acts as a LiveData
 * observer, a pull-to-refresh listener and a list-item child-click listener. The type passed in
 * decides how observed values are read. Type 0 expects a Boolean that shows or hides the loading
 * dialog, and any other type expects a Result holding the offline list. A refresh queries the
 * database on the IO dispatcher and observes that result with a new instance of type 3, which
 * stops the refresh animation and fills the adapter.
 */
package app.offline

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.liveData
import com.dalverio.base.utils.ToastHelper
import com.dalverio.base.utils.showConfirmDialog
import com.dalverio.survey.AppDatabase
import com.dalverio.survey.R
import com.dalverio.survey.logic.model.entity.Offline
import com.dalverio.survey.ui.components.task.offline.OfflineActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import kotlinx.coroutines.Dispatchers
import phone.CallHelper
import app.calnovex.dao.UserPrefs

class OfflineActivityCallbacks(private val activity: OfflineActivity, private val type: Int) : Observer<Any?>,
        OnRefreshListener, OnItemChildClickListener {

    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                // The cast throws if a type-0 instance ever receives a value that is not a
                // Boolean.
                if (value as Boolean) {
                    activity.showDialog()
                } else {
                    activity.dismissDialog()
                }
            }
            else -> {
                value as Result<List<Offline>>
                // The refresh animation is finished on both success and failure, before any data
                // is applied.
                activity.binding.listLayout.refreshLayout.finishRefresh(value.isSuccess)
                if (value.isSuccess) {
                    val data = value.getOrNull()
                    // A successful result with a null list leaves the adapter's current items in
                    // place.
                    if (data != null) {
                        activity.adapter.setNewInstance(data as MutableList<Offline>)
                    }
                } else {
                    ToastHelper.showError(value.exceptionOrNull()?.message ?: "本地离线数据请求失败")
                }
            }
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.insurePersonCall -> {
                // The position indexes the adapter's data as it is at click time.
                val offline = activity.adapter.data[position]
                val telephone = offline.phoneNumber
                if (telephone != null) {
                    CallHelper.dial(telephone)
                } else {
                    ToastHelper.showError("未能获取到农户联系方式!")
                }
            }
            R.id.itemOfflineBtn -> {
                activity.openOffline(activity.adapter.data[position])
            }

            R.id.itemOfflineDeleteBtn -> {
                // Deletion runs only after the user confirms, and the task receives the position
                // captured at click time.
                activity.showConfirmDialog(
                    content = "确认要删除该离线案件吗？",
                    onConfirm = BackgroundDeleteTask(activity, position) as () -> Unit
                )
            }
            else -> {
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        activity.viewModel
        // Loads the offline cases of the current user from the local database
        liveData<Result<List<Offline>>>(Dispatchers.IO) {
            try {
                val result = AppDatabase.getDatabase().taskDao()
                    .findOfflineListByUser(UserPrefs.getCurrentUserCode())
                // Any database exception is wrapped as a failed Result, so the observer shows a
                // toast instead of the coroutine crashing.
                emit(Result.success(result))
            } catch (e: Exception) {
                emit(Result.failure(e))
            }
        }.observe(activity, OfflineActivityCallbacks(activity, 3))
    }
}
