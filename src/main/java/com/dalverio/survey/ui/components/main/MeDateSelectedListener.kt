package com.dalverio.survey.ui.components.main

import app.api.BaseActivity
import java.util.Date

/**
 * A function object: each picked date shows the dialog and uploads that day's user logs.
 */
class MeDateSelectedListener(private val meFragment: MeFragment) : (Date) -> Unit {
    override fun invoke(date: Date) {
        with(meFragment) {
            (activity as BaseActivity).showDialog()
            // The fragment is the lifecycle owner, so results stop arriving once it is destroyed.
            viewModel.uploadUserLogs(date).observe(this, ::handle)
        }
    }
}
