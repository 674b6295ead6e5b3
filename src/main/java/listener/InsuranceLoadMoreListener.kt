/*
 * Each load-more builds a fresh LiveData whose block starts once it is observed. The observer is
 * bound to the fragment's lifecycle and redraws the whole list on every emission, whatever the
 * value.
 */
package listener

import androidx.lifecycle.liveData
import app.insurance.form.InsuranceHomeAdapter
import com.dalverio.insurance.ui.fragment.InsuranceHomeFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import insurance.LoadMoreContinuation
import kotlinx.coroutines.Dispatchers

/**
 * Load more on a proposal list page: appends the next page on the IO dispatcher
 * ([LoadMoreContinuation]) and redraws the list when it is done.
 */
class InsuranceLoadMoreListener(
    private val fragment: InsuranceHomeFragment,
    private val adapter: InsuranceHomeAdapter
) : OnLoadMoreListener {
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Finishing the load-more footer is left to InsuranceStatusObserver, which the view model
        // drives.
        liveData(Dispatchers.IO, block = LoadMoreContinuation(fragment.listViewModel))
            .observe(fragment) { adapter.notifyDataSetChanged() }
    }
}
