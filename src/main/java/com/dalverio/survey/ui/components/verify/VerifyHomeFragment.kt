package com.dalverio.survey.ui.components.verify

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.binding.RefreshListBinding
import app.survey.adapter2.VerifyAdapter
import com.dalverio.survey.R
import verify.VerifyHomeViewModel

/**
 * Placeholder: shows the title of the page; the page itself comes with its job's issue (job 13).
 * One tab of the verify workbench: the pull-to-refresh list of verify records.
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
        val view = inflater.inflate(R.layout.activity_placeholder_core, container, false)
        view.findViewById<TextView>(R.id.tv_placeholder_title).setText(R.string.placeholder_title_verify_home_fragment)
        return view
    }
}
