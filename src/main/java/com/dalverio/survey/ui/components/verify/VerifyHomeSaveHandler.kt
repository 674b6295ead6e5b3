/*
 * Handles a saved Verify. An offline save only shows a toast. Otherwise it shows the host
 * BaseActivity's loading dialog and posts the detail with postVerifyDetail inside an IO liveData
 * block; the result goes to VerifyHomeFragmentCallbacks bound to the fragment.
 */
package com.dalverio.survey.ui.components.verify

import androidx.lifecycle.liveData
import app.api.BaseActivity
import com.dalverio.base.utils.ToastHelper
import com.dalverio.survey.logic.model.entity.Verify
import kotlinx.coroutines.Dispatchers
import verify.VerifyHomeFragmentCallbacks
import verify.VerifyPostDetailCoroutine

class VerifyHomeSaveHandler(private val fragment: VerifyHomeFragment) : (Verify) -> Unit {
    override fun invoke(verify: Verify) {
        if (verify.offline) {
            ToastHelper.showError("离线保存成功")
        } else {
            (fragment.activity as BaseActivity).showDialog()
            val viewModel = fragment.viewModel
            val liveData = liveData(Dispatchers.IO) {
                with(VerifyPostDetailCoroutine) { viewModel.postVerifyDetail(verify, this@liveData) }
            }
            liveData.observe(fragment, VerifyHomeFragmentCallbacks(fragment, 4))
        }
    }
}
