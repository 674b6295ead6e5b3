/*
 * Shows one status's verify records in a list that can refresh and page, and reloads it whenever
 * the tab becomes visible. onCreateView copies the mode argument into the view model's request and
 * wires the recycler view and the refresh layout. It then hands refresh, load-more and both
 * LiveData streams to VerifyHomeFragmentCallbacks, whose second argument picks the role each
 * instance plays. onResume, onHiddenChanged and applyFilter all start the reload through the
 * refresh layout's autoRefresh, so the request's fields must be set before that call. applyFilter
 * changes only the filter fields and leaves status as it was set at view creation.
 */
package com.dalverio.survey.ui.components.verify

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RefreshListBinding
import app.survey.adapter2.VerifyAdapter
import app.ui.binding.NoMoreRefreshHeader
import app.ui.binding.PlainRefreshHeader
import com.dalverio.survey.R
import com.dalverio.survey.logic.model.request.VerifyHomeRequest
import verify.VerifyHomeFragmentCallbacks
import verify.VerifyHomeViewModel

/**
 * One tab of the verify workbench: the pull-to-refresh list of verify records of one status, the
 * "mode" argument ("0" staged on the server, "1" submitted, "2" kept on this phone only).
 */
class VerifyHomeFragment : Fragment() {
    /** The list page's views, inflated on first use; VerifyHomeFragmentCallbacks drives its refresh layout. */
    val binding: Lazy<RefreshListBinding> = lazy {
        RefreshListBinding.bind(layoutInflater.inflate(R.layout.include_refresh_loadmore_recyclerview, null))
    }

    /** The page's list state and requests. */
    val viewModel: VerifyHomeViewModel by lazy { ViewModelProvider(this)[VerifyHomeViewModel::class.java] }

    /** The record list; its offline button saves the record through VerifyHomeSaveHandler. */
    val adapter: VerifyAdapter by lazy { VerifyAdapter(arguments?.getString("mode") ?: "", VerifyHomeSaveHandler(this)) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Set before any listener is attached, so the first autoRefresh from onResume already asks
        // for this tab's status; with no mode argument the status is the empty string.
        viewModel.request.status = arguments?.getString("mode") ?: ""
        val list = binding.value
        list.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        list.recyclerView.adapter = adapter
        adapter.setEmptyView(R.layout.empty)
        list.container.setRefreshHeader(PlainRefreshHeader(requireContext()))
        list.container.setRefreshFooter(NoMoreRefreshHeader(requireContext()))
        // One instance with tag 0 serves both pull-to-refresh and load-more.
        val callbacks = VerifyHomeFragmentCallbacks(this, 0)
        list.container.setOnRefreshListener(callbacks)
        list.container.setOnLoadMoreListener(callbacks)
        viewModel.statusLiveData.observe(viewLifecycleOwner, VerifyHomeFragmentCallbacks(this, 0))
        viewModel.verifyListLiveData.observe(viewLifecycleOwner, VerifyHomeFragmentCallbacks(this, 1))
        return binding.value.root
    }

    /** Each return to the list reloads it, so a record created, submitted or deleted shows at once. */
    override fun onResume() {
        super.onResume()
        // Hidden fragments still get onResume, so only the visible tab reloads here.
        if (!isHidden) binding.value.container.autoRefresh()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Switching tabs only toggles hidden and brings no new onResume; the isResumed check
        // leaves a show before resume to the reload in onResume.
        if (!hidden && isResumed) binding.value.container.autoRefresh()
    }

    /** Takes the workbench filter's fields into this list's request; the list reloads when shown. */
    fun applyFilter(filter: VerifyHomeRequest) {
        viewModel.request.familyName = filter.familyName
        viewModel.request.identifyNumber = filter.identifyNumber
        viewModel.request.insuredType = filter.insuredType
        viewModel.request.bigRiskCode = filter.bigRiskCode
        viewModel.request.startTime = filter.startTime
        viewModel.request.endTime = filter.endTime
        // A filter applied while this tab is hidden waits for onHiddenChanged or onResume to
        // reload.
        if (isResumed && !isHidden) binding.value.container.autoRefresh()
    }
}
