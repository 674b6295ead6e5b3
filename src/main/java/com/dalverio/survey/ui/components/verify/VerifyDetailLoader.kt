/*
 * When invoked, shows the loading dialog. A draft (status "2") then loses all its lands and is
 * staged again. Any other record is deleted through detailViewModel, with the answer going to
 * VerifyDetailHandler.
 */
package com.dalverio.survey.ui.components.verify

import app.helper.AppHelper
import kotlinx.coroutines.Dispatchers
import verify.VerifyDetailHandler

class VerifyDetailLoader(private val activity: VerifyDetailActivity) : () -> Unit {

    override fun invoke() {
        activity.showDialog()
        activity.setLoadingDialogContent("加载中...")

        if (activity.verifyStatus == "2") {
            activity.deleteLandData(-1)
            activity.syncVerifyData(true)
        } else {
            val viewModel = activity.detailViewModel
            val liveData = viewModel.deleteVerifyData(activity.verifyDetail)
            liveData.observe(activity, VerifyDetailHandler(activity, 11))
        }
    }
}
