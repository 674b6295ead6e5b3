/*
 * Lists the special-agreement entries of the shared form with a header and an add footer. A new
 * blank EngageInfo can be appended only after the last entry has its code, title and message
 * filled in. Unlike the address step, the footer appends to the adapter's data rather than to the
 * view model's list.
 */
package com.dalverio.insurance.ui.create

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.insurance.form.SpecificallyAgreeAdapter
import app.insurance.viewmodel.InsuranceFormViewModel
import app.ui.binding.FooterView
import app.ui.binding.HeaderView
import com.dalverio.base.BaseFragment
import com.dalverio.base.utils.ToastHelper
import com.dalverio.base.utils.runOnResume
import com.dalverio.insurance.model.EngageInfo
import com.dalverio.survey.R

class EngageInfoFragment : BaseFragment(R.layout.fragment_specifically_agree) {
    private val adapter by lazy {
        SpecificallyAgreeAdapter(EngageInfoRemover(this))
    }
    private val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(InsuranceFormViewModel::class.java)
    }

    override fun onFirstResume() {
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = this.adapter
        this.adapter.removeAllHeaderView()
        this.adapter.removeAllFooterView()
        this.adapter.setNewInstance(this.viewModel.insuredDetails.engageInfoList)
        val headerView = HeaderView(requireContext())
        this.adapter.setHeaderView(headerView)
        val customFooterHelper = FooterView(requireContext())
        this.adapter.setFooterView(customFooterHelper)
        // Fields are checked in the order code, title, message, and only the first empty one is
        // reported. For example, an entry with code "A" and an empty title shows 请输入特约标题 and adds
        // nothing. With no entries yet, complete stays true, so the first entry can always be
        // added.
        customFooterHelper.onFooterClickListener = {
            // A new entry is only added once the last one is filled in
            val last = adapter.data.lastOrNull()
            var complete = true
            if (last != null) {
                if (last.conventionCode.isEmpty()) {
                    ToastHelper.showError("请输入特约代码")
                    complete = false
                } else if (last.conventionTitle.isEmpty()) {
                    ToastHelper.showError("请输入特约标题")
                    complete = false
                } else if (last.conventionMessage.isEmpty()) {
                    ToastHelper.showError("请输入特约内容")
                    complete = false
                }
            }
            if (complete) {
                adapter.data.add(EngageInfo())
                adapter.notifyDataSetChanged()
            }
        }
        // The block redraws the list before validating step 4.
        runOnResume(lifecycle) {
            this.adapter.notifyDataSetChanged()
            this.viewModel.validateStep(4)
        }
    }
}
