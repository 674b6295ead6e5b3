/*
 * Shows a refreshable, pageable list of insurance items for one status, taken from the "status"
 * argument. On first resume it fills the list request, wires the refresh layout and adapter to the
 * fragment-scoped list view model, and triggers a first refresh. Later refreshes arrive over the
 * "refresh_insurance_list" bus tag. Each refresh first copies the current proposal's fields from
 * the activity-scoped view model, so the list always queries with the latest proposal.
 */
package com.dalverio.insurance.ui.fragment

import app.insurance.form.InsuranceClickListener
import app.insurance.form.InsuranceHomeAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.BaseActivity
import com.dalverio.base.BaseFragment
import com.dalverio.survey.R
import com.blankj.utilcode.util.BusUtils
import app.binding2.RefreshListBinding
import insurance.InsuranceViewModel
import listener.InsuranceLoadMoreListener
import listener.InsuranceRefreshListener
import listener.InsuranceStatusObserver
import util.SpUtils
import app.insurance.InsuranceHomeViewModel

/**
 * 保险状态页面
 */
class InsuranceHomeFragment:BaseFragment(R.layout.fragment_insurance_home) {
    /**
     * Scoped to the activity, so it is shared with the host and other fragments and holds the
     * proposal being viewed.
     */
    private val proposalViewModel: InsuranceHomeViewModel by lazy { ViewModelProvider(requireActivity())[InsuranceHomeViewModel::class.java] }
    /**
     * Scoped to this fragment, so each status tab keeps its own request, page and items.
     */
    val listViewModel: InsuranceViewModel by lazy { ViewModelProvider(this)[InsuranceViewModel::class.java] }

    /** The list's view model, for the shared refresh dispatcher. */
    fun getViewModel(): InsuranceViewModel = listViewModel
    /**
     * Bound lazily from requireView(), so it must not be touched before the view exists.
     */
    val binding: RefreshListBinding by lazy { RefreshListBinding.bind(requireView()) }

    override fun onFirstResume() {
        RefreshListBinding.bind(requireView())
        // page stores the status, not a page number, and defaults to STATUS_ALL (0).
        listViewModel.page = arguments?.getInt("status") ?: STATUS_ALL
        // Status 1 limits the query to the saved user's code, or an empty code if none is stored.
        if (listViewModel.page == 1) {
            listViewModel.request.handlerCode = SpUtils.getInstance("userSP").getString("user_code") ?: ""
            listViewModel.request.handlerConfirm = "1"
        }
        binding.refreshLayout.setRefreshHeader(app.ui.binding.PlainRefreshHeader(requireContext()))
        binding.refreshLayout.setRefreshFooter(app.ui.binding.NoMoreRefreshHeader(requireContext()))
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        val adapter = InsuranceHomeAdapter(context as BaseActivity)
        binding.recyclerView.adapter = adapter
        // The adapter receives the view model's list instance, so both work on the same items.
        adapter.setNewInstance(listViewModel.insurances)
        adapter.setEmptyView(R.layout.empty)
        listViewModel.status.observe(this, InsuranceStatusObserver(this))
        binding.refreshLayout.setOnRefreshListener(InsuranceRefreshListener(this, adapter))
        binding.refreshLayout.setOnLoadMoreListener(InsuranceLoadMoreListener(this, adapter))
        listViewModel.resultEvent.observe(this, InsuranceClickListener(adapter, 2))
        // Passing -1 forces this first refresh whatever the status; bus registration comes only
        // afterwards.
        refresh(-1)
        BusUtils.register(this)
    }

    /**
     * 保险响应（刷新列表）
     */
    @BusUtils.Bus(tag = "refresh_insurance_list", threadMode = BusUtils.ThreadMode.MAIN)
    fun refresh(page:Int) {
        listViewModel.request.riskCode = proposalViewModel.proposal.riskCode
        listViewModel.request.proposalNo = proposalViewModel.proposal.proposalNo
        listViewModel.request.IDNo = proposalViewModel.proposal.IDNo
        // With && binding tighter than ||, an event with 2 refreshes only the fragment whose
        // status is 2, while 1 refreshes fragments with status 1, 0 or below.
        if (page == -1
            || page == 2 && page == listViewModel.page
            || page == 1 && listViewModel.page <= 1) {
            binding.refreshLayout.autoRefresh()
        }
    }

    /**
     * Unregisters before teardown to match the registration in onFirstResume.
     */
    override fun onDestroy() {
        BusUtils.unregister(this)
        super.onDestroy()
    }

    companion object {
        /**
         * 默认状态
         */
        const val STATUS_ALL = 0
    }
}
