/*
 * Shows the shared form's address list in a RecyclerView under a title header, with a footer that
 * appends a new address, and sets up step-2 validation with runOnResume through the view model the
 * hosting activity owns. The header and footer are cleared before being set, so running this setup
 * again does not stack them.
 */
package com.dalverio.insurance.ui.create

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.insurance.form.AddressAdapter
import app.insurance.viewmodel.InsuranceFormViewModel
import app.ui.binding.FooterView
import app.ui.binding.HeaderView
import com.dalverio.base.BaseFragment
import com.dalverio.base.utils.runOnResume
import com.dalverio.survey.R

class AddressFragment : BaseFragment(R.layout.fragment_address) {
    private val adapter by lazy {
        AddressAdapter(requireActivity())
    }
    /**
     * Scoped to the activity, so this is the same InsuredDetails holder that InsuranceActivity
     * fills and that the other step fragments edit.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(InsuranceFormViewModel::class.java)
    }

    override fun onFirstResume() {
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = this.adapter
        this.adapter.removeAllHeaderView()
        this.adapter.removeAllFooterView()
        val headerView = HeaderView(requireContext())
        headerView.setTitle("种养地址信息")
        this.adapter.setHeaderView(headerView)
        this.adapter.setNewInstance(this.viewModel.insuredDetails.addressList)
        val customFooterHelper = FooterView(requireContext())
        this.adapter.setFooterView(customFooterHelper)
        customFooterHelper.setText("\ue616 " + "新增种养地址")
        customFooterHelper.onFooterClickListener = {
            // A new address is only added once the last one is valid
            if (this.adapter.validateAddress(this.adapter.data.lastOrNull())) {
                // The new entry is built from the main info by toAddressInfo and added to the view
                // model's list, and then the whole list is redrawn.
                this.viewModel.insuredDetails.addressList.add(this.viewModel.insuredDetails.appMainInfo.toAddressInfo())
                this.adapter.notifyDataSetChanged()
            }
        }
        runOnResume(lifecycle) {
            this.viewModel.validateStep(2)
        }
    }
}
