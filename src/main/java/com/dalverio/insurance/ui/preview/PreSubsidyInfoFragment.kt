/*
 * Lists the application's subsidy entries under a blank 12dp header, taking them from the
 * activity-scoped InsurancePreViewViewModel. The class is open so PreEngageInfoFragment can reuse
 * its layout and view model.
 */
package com.dalverio.insurance.ui.preview

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.survey.adapter.SurveyAdapter
import util.DensityUtils
import com.dalverio.base.BaseFragment
import com.dalverio.survey.R
import com.dalverio.insurance.ui.preview.InsurancePreViewViewModel

open class PreSubsidyInfoFragment : BaseFragment(R.layout.fragment_subsidy_info) {
    /**
     * Not private because PreEngageInfoFragment reads it.
     */
    val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(InsurancePreViewViewModel::class.java)
    }

    override fun onFirstResume() {

        val adapter = SurveyAdapter(2).apply {
            // Sets R.layout.empty as the adapter's empty view before the adapter is attached to
            // the list.
            setEmptyView(R.layout.empty)
        }

        requireView().findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(this@PreSubsidyInfoFragment.context)
            this.adapter = adapter
        }
        adapter.setHeaderView(View(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtils.dp2px(12f)
            )
        })

        // Passes a copy of subsidyList, so changes to the adapter's rows leave the view model's
        // list unchanged.
        adapter.setNewInstance(viewModel.details.subsidyList.toMutableList())


    }

}
