/*
 * Shows the application's address list as a vertical list under a blank 12dp header. The list
 * comes from the activity-scoped InsurancePreViewViewModel that InsurancePreViewActivity fills in
 * its onCreate.
 */
package com.dalverio.insurance.ui.preview

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.survey.adapter.MultiTypeAdapter
import util.DensityUtils
import com.dalverio.base.BaseFragment
import com.dalverio.survey.R
import com.dalverio.insurance.ui.preview.InsurancePreViewViewModel

class PreAddressFragment : BaseFragment(R.layout.fragment_address) {
    /**
     * Scoped to the host activity, so this is the instance that holds the parsed details.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(InsurancePreViewViewModel::class.java)
    }

    override fun onFirstResume() {

        val adapter = MultiTypeAdapter(1)

        requireView().findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(this@PreAddressFragment.context)
            this.adapter = adapter
        }
        adapter.setHeaderView(View(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtils.dp2px(12f)
            )
        })
        // toMutableList gives the adapter a copy, so adding or removing rows there leaves
        // details.addressList unchanged.
        adapter.setNewInstance(
            viewModel.details.addressList.toMutableList()
        )
    }
}
