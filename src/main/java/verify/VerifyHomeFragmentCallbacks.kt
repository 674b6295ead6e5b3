/*
 * Serves a VerifyHomeFragment as a LiveData observer and pull-to-refresh listener, and kind
 * decides what an observed value means. Kind 0 is a refresh state that ends the refresh or the
 * load-more, and kind 1 is a new list for the adapter. Any other kind is a Result whose failure is
 * shown after the activity's dialog is dismissed. Refresh and load-more launch the view model's
 * matching call on the IO dispatcher.
 */
package verify

import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.api.BaseActivity
import com.dalverio.base.utils.RefreshState
import com.dalverio.base.utils.ToastHelper
import com.dalverio.survey.logic.model.entity.Verify
import com.dalverio.survey.ui.components.verify.VerifyHomeFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import app.binding.RefreshListBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 验标工作台-列表页
 *
 */
class VerifyHomeFragmentCallbacks(
    val fragment: VerifyHomeFragment,
    val kind: Int
) : Observer<Any>, OnRefreshListener, OnLoadMoreListener {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> fragment.run {
                with(binding.value.container) {
                    // A null value, or any state other than the two named ones, ends the
                    // load-more.
                    when (value as RefreshState?) {
                        RefreshState.RefreshComplete -> finishRefresh()
                        RefreshState.LoadMoreCompleteNoData -> setNoMoreData(true)
                        else -> finishLoadMore()
                    }
                }
            }
            1 -> fragment.run {
                // Hands the adapter a fresh mutable copy of the observed list.
                adapter.setNewInstance((value as List<Verify>).toMutableList())
            }
            else -> fragment.run {
                (activity as BaseActivity).dismissDialog()
                (value as Result<*>).onFailure { ToastHelper.showError(it.message.orEmpty()) }
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        fragment.run {
            // The request is read before launching, so the coroutine uses the object that was
            // current when the pull happened.
            val request = viewModel.request
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.verifyHomeRefresh(request)
            }
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        fragment.run {
            val request = viewModel.request
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.verifyHomeLoadMore(request)
            }
        }
    }
}
