/*
 * Fragment base class that inflates a layout and splits resume events into a first resume and
 * later ones. Once its view exists, it observes its own lifecycle, so ON_RESUME reaches
 * onResumeInFragment, which dispatches to onFirstResume once and to onResumeAgain afterwards. The
 * loading helpers only act when the host is a BaseActivity.
 */
package com.dalverio.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.OnLifecycleEvent
import app.api.BaseActivity

abstract class BaseFragment(val layoutRes: Int = -1) : Fragment(), LifecycleObserver {

    companion object {
        const val NO_RES_ID = 0
    }

    /**
     * Cleared on the first ON_RESUME and never set back, so one instance runs onFirstResume at
     * most once, even if its view is recreated.
     */
    var firstResume = true

    open fun onResumeAgain() {}
    abstract fun onFirstResume()

    fun dismissLoading() {
        (activity as? BaseActivity)?.dismissDialog()
    }

    fun showLoading(msg: String) {
        (activity as? BaseActivity)?.let {
            it.showDialog()
            it.setLoadingDialogContent(msg)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(layoutRes, container, false)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResumeInFragment() {
        if (firstResume) {
            firstResume = false
            onFirstResume()
        } else {
            onResumeAgain()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A second add of the same observer is ignored by LifecycleRegistry, so recreating the
        // view does not double the resume callbacks.
        lifecycle.addObserver(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Fragment's default lifecycle is a LifecycleRegistry, which is what lets this cast
        // succeed.
        val registry = lifecycle as LifecycleRegistry
        registry.removeObserver(this)
    }

}
