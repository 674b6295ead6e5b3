/*
 * Callback for the sub-type list: it writes the picked key and value into verifyDetail's riskCode
 * and riskName and shows the value in the view, replacing any risk chosen earlier.
 */
package com.dalverio.survey.ui.components.verify

import android.widget.TextView
import com.dalverio.base.model.KeyValue

/**
 * The risk sub-type picked from the list: stored as the record's risk code and name and shown in
 * [view], as the risk select does.
 */
class SubTypeSelectCallback(
    private val activity: VerifyDetailActivity,
    private val view: TextView
) : (KeyValue) -> Unit {
    override fun invoke(keyValue: KeyValue) {
        activity.verifyDetail.riskCode = keyValue.key
        activity.verifyDetail.riskName = keyValue.value
        view.text = keyValue.value
    }
}
