/*
 * Shows and edits the subsidy rows of the insured details in a list with a header and an add-row
 * footer. On first resume it prunes rows that the current main info does not allow, seeds one
 * default row if none remain, and binds the list to the adapter. Adding a row is guarded so that a
 * new one appears only when the previous row is complete.
 */
package com.dalverio.insurance.ui.create

import app.insurance.form.SubsidyAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalverio.base.BaseFragment
import com.dalverio.base.model.subsidyType
import com.dalverio.base.utils.ToastHelper
import com.dalverio.base.utils.runOnResume
import com.dalverio.insurance.model.SubsidyInfo
import com.dalverio.survey.R
import app.insurance.viewmodel.InsuranceFormViewModel
import app.ui.binding.FooterView
import app.ui.binding.HeaderView

class SubsidyInfoFragment : BaseFragment(R.layout.fragment_subsidy_info) {

    val viewModel by lazy { ViewModelProvider(requireActivity())[InsuranceFormViewModel::class.java] }

    companion object {

        const val DEFAULT_INDEX = 0
    }

    val adapter by lazy { SubsidyAdapter(requireActivity(), SubsidyRemover(this)) }


    override fun onFirstResume() {
        val appMainInfo = viewModel.insuredDetails.appMainInfo
        if (appMainInfo.isDiFang()) {
            // filter builds a separate list first, so removing from subsidyList inside forEach
            // does not modify the list being iterated.
            viewModel.insuredDetails.subsidyList.filter { it.subsidyCode == "03" }
                .forEach {
                    viewModel.insuredDetails.subsidyList.remove(it)
                }
        }
        if (!appMainInfo.isZhongYangOrDiFang()) {

            // Outside both of those cases, only rows with code "07" are kept.
            viewModel.insuredDetails.subsidyList.filter { it.subsidyCode != "07" }
                .forEach {
                    viewModel.insuredDetails.subsidyList.remove(it)
                }

        }

        // The default code depends on the main info and matches what the pruning above leaves
        // allowed.
        if (viewModel.insuredDetails.subsidyList.isEmpty()) {
            viewModel.insuredDetails.subsidyList.add(
                when {
                    appMainInfo.isZhongYang() -> {
                        SubsidyInfo("03")
                    }

                    appMainInfo.isDiFang() -> {
                        SubsidyInfo("04")
                    }

                    else -> {
                        SubsidyInfo("07")
                    }
                }
            )
        }

        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView)

        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        adapter.setNewInstance(viewModel.insuredDetails.subsidyList)
        // Clearing first keeps one header and one footer if this setup runs again on the same
        // lazily created adapter.
        adapter.removeAllHeaderView()
        adapter.removeAllFooterView()

        val headerView = HeaderView(requireContext())
        headerView.setTitle("补贴信息")
        adapter.setHeaderView(headerView)

        val footerView = FooterView(requireContext())

        adapter.setFooterView(footerView)

        footerView.setText("\ue616 新增补贴信息")

        footerView.setOnFooterClickListener {


            val lastInfo = adapter.data.lastOrNull()

            // The checks run in order, and the first failure shows its error. If no subsidy ways
            // remain, no row can be added. An empty list can always add a row. Otherwise the last
            // row needs a way, a type, and either a rate or a premium, depending on whether its
            // type is the first or the last entry of subsidyType.
            val isFinish = when {
                adapter.filterSubsidyWays("").isEmpty() -> {
                    ToastHelper.toastErr("没有可新增的补贴方式")
                    false
                }

                lastInfo == null -> {
                    true
                }

                lastInfo.subsidyCode.isEmpty() -> {
                    ToastHelper.toastErr("请选择补贴方式")
                    false
                }

                lastInfo.subsidyType.isEmpty() -> {
                    ToastHelper.toastErr("请选择补贴类型")
                    false
                }

                lastInfo.subsidyType == subsidyType.first().key && lastInfo.subsidyRate.isEmpty() -> {
                    ToastHelper.toastErr("请选择补贴比例")
                    false
                }

                lastInfo.subsidyType == subsidyType.last().key && lastInfo.subsidyPremium.isEmpty() -> {
                    ToastHelper.toastErr("请选择补贴金额")
                    false
                }

                else -> true
            }

            if (isFinish) {
                viewModel.insuredDetails.subsidyList.add(SubsidyInfo())
                adapter.notifyDataSetChanged()
            }


        }
        // Refreshing the list and validating step 3 are handed to runOnResume on this fragment's
        // lifecycle.
        lifecycle.runOnResume {
            adapter.notifyDataSetChanged()
            viewModel.validateStep(3)
        }

    }

}
