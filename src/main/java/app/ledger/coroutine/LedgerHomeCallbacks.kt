package app.ledger.coroutine

import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.dalverio.base.utils.RefreshState
import com.dalverio.survey.logic.model.bean.LedgerHistory
import com.dalverio.survey.ui.components.ledger.LedgerHomeFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import app.binding.RefreshListBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * One instance per observed LiveData; kind picks the onChanged branch. The same object also serves
 * as refresh and load-more listener.
 */
class LedgerHomeCallbacks(
    private val fragment: LedgerHomeFragment,
    private val kind: Int
) : Observer<Any?>, OnRefreshListener, OnLoadMoreListener {

    override fun onRefresh(refreshLayout: RefreshLayout) {
        val viewModel = fragment.viewModel
        // Reset before launching so the refresh asks for page 1.
        viewModel.request.currentPage = 1
        // Runs on the main thread (the request itself awaits off it) inside viewModelScope, so the
        // list's LiveData can be set and the load is cancelled when the view model is cleared.
        viewModel.viewModelScope.launch(Dispatchers.Main) { LedgerHomeRefresh(viewModel)() }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        val viewModel = fragment.viewModel
        // Incremented before the request and not rolled back here if loading fails.
        viewModel.request.currentPage += 1
        viewModel.viewModelScope.launch(Dispatchers.Main) { LedgerHomeLoadMore(viewModel)() }
    }

    // kind 0 observes the list data, any other kind observes the refresh state
    override fun onChanged(it: Any?) {
        when (kind) {
            // Copied into a new mutable list so the adapter diffs against a separate instance.
            0 -> fragment.adapter.setDiffNewData((it as List<LedgerHistory>).toMutableList())
            else -> {
                val binding = (fragment.binding.refreshInclude as RefreshListBinding)
                // A null state falls into the else branch.
                when (it as RefreshState?) {
                    RefreshState.RefreshComplete -> {
                        // After a refresh the list returns to the top.
                        binding.recyclerView.smoothScrollToPosition(0)
                        binding.container.finishRefresh()
                    }
                    RefreshState.LoadMoreCompleteNoData -> binding.container.setNoMoreData(true)
                    else -> binding.container.finishLoadMore()
                }
            }
        }
    }

}
