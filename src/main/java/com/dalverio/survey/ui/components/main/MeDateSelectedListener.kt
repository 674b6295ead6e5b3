/*
 * Handles a picked date by showing the host activity's dialog and asking the fragment's
 * MainViewModel to upload user logs for that date, observing the result with the fragment as
 * lifecycle owner.
 */
package com.dalverio.survey.ui.components.main

import app.api.BaseActivity
import app.viewmodel.MainViewModel
import com.dalverio.base.utils.ToastHelper
import java.util.Date

class MeDateSelectedListener(private val meFragment: MeFragment) : (Date) -> Unit {
    override fun invoke(date: Date) {
        with(meFragment) {
            (activity as BaseActivity).showDialog()
            (viewModel.value as MainViewModel).uploadUserLogs(date).observe(this) { result ->
                // The upload's outcome closes the dialog and is told to the user.
                dismissLoading()
                if (result.isSuccess) {
                    ToastHelper.show("日志上传成功")
                } else {
                    ToastHelper.showError(result.exceptionOrNull()?.message)
                }
            }
        }
    }
}
