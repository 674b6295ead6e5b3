/*
 * Maps each RefreshState the view model posts onto a call on the fragment's refresh layout. The
 * layout is read fresh from the binding on every change.
 */
package listener

import androidx.lifecycle.Observer
import com.dalverio.base.utils.RefreshState
import com.dalverio.insurance.ui.fragment.InsuranceHomeFragment

/**
 * Ends the refresh or load-more of a proposal list page as its view model reports: a refresh
 * starts again with more data possible, a short page closes load-more.
 */
class InsuranceStatusObserver(private val fragment: InsuranceHomeFragment) : Observer<RefreshState> {
    override fun onChanged(value: RefreshState) {
        val refreshLayout = fragment.binding.refreshLayout
        when (value) {
            RefreshState.RefreshComplete -> {
                refreshLayout.finishRefresh()
                // Without this reset, a no-more-data state left by an earlier short page would
                // keep load-more switched off after the refresh.
                refreshLayout.resetNoMoreData()
            }
            RefreshState.LoadMoreComplete -> refreshLayout.finishLoadMore()
            RefreshState.LoadMoreCompleteNoData -> refreshLayout.finishLoadMoreWithNoMoreData()
        }
    }
}
