/*
 * Reuses the subsidy page's layout and its inherited view model to list the engage entries under a
 * 12dp header. It uses EngageInfoAdapter in place of the parent's adapter.
 */
package com.dalverio.insurance.ui.preview

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.EngageInfoAdapter
import util.DensityUtils
import com.dalverio.survey.R

class PreEngageInfoFragment : PreSubsidyInfoFragment() {
    /**
     * Replaces the parent's setup entirely and does not call super, so the parent's empty view is
     * not set here.
     */
    override fun onFirstResume() {

        val adapter = EngageInfoAdapter(2)

        requireView().findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(this@PreEngageInfoFragment.context)
            this.adapter = adapter
        }
        adapter.setHeaderView(View(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtils.dp2px(12f)
            )
        })
        adapter.setNewInstance(viewModel.details.engageInfoList.toMutableList())
    }
}
