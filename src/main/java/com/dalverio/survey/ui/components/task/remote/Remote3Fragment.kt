/*
 * Inflates the remote3 page, binds its single included layout as a RadioFormBinding and wraps it
 * in a ScrollFrameBinding rooted in a FrameLayout. onViewCreated then makes the eleven radio
 * buttons non-clickable, so touches no longer toggle them. Results from the shared RemoteViewModel
 * reach the page through VisitFormObserver, tied to the view lifecycle.
 */
package com.dalverio.survey.ui.components.task.remote

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.binding.RadioFormBinding
import app.binding.ScrollFrameBinding
import remote.task.VisitFormObserver
import com.dalverio.survey.R
import remote.task.RemoteViewModel
import androidx.viewbinding.ViewBindings

class Remote3Fragment : Fragment() {

    lateinit var binding: ScrollFrameBinding
    private val viewModel: RemoteViewModel by lazy {
        ViewModelProvider(activity as RemoteActivity).get(RemoteViewModel::class.java)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.remoteResult.observe(viewLifecycleOwner, VisitFormObserver(this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.remote3_fragment, container, false)
        val include = ViewBindings.findChildViewById<View>(view, R.id.include)
        // Only one child view is required here, so it is checked directly instead of stepping
        // through a run block.
        if (include == null) {
            val resourceName = view.resources.getResourceName(R.id.include)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        val radioFormBinding = RadioFormBinding.bind(include)
        // The cast requires the layout's root to be a FrameLayout.
        binding = ScrollFrameBinding(view as FrameLayout, radioFormBinding)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Turning off isClickable blocks touch toggling only. Code that sets the checked state
        // directly is not affected.
        with(binding.list as RadioFormBinding) {
            radioButton1.isClickable = false
            radioButton2.isClickable = false
            radioButton3.isClickable = false
            radioButton4.isClickable = false
            radioButton5.isClickable = false
            radioButton6.isClickable = false
            radioButton7.isClickable = false
            radioButton8.isClickable = false
            radioButton9.isClickable = false
            radioButton10.isClickable = false
            radioButton11.isClickable = false
        }
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
