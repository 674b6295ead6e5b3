/*
 * Every pull creates a new LiveData with its own observer, bound to the fragment's lifecycle. Any
 * emitted value triggers a full notifyDataSetChanged.
 */
package listener

import androidx.lifecycle.liveData
import app.insurance.form.InsuranceHomeAdapter
import com.dalverio.insurance.ui.fragment.InsuranceHomeFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import insurance.RefreshContinuation
import kotlinx.coroutines.Dispatchers

/**
 * Pull to refresh on a proposal list page: reloads page 1 on the IO dispatcher
 * ([RefreshContinuation]) and redraws the list when it is done.
 */
class InsuranceRefreshListener(
    private val fragment: InsuranceHomeFragment,
    private val adapter: InsuranceHomeAdapter
) : OnRefreshListener {
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // The refresh header is not closed here; InsuranceStatusObserver closes it on
        // RefreshComplete.
        liveData(Dispatchers.IO, block = RefreshContinuation(fragment.listViewModel))
            .observe(fragment) { adapter.notifyDataSetChanged() }
    }
}
