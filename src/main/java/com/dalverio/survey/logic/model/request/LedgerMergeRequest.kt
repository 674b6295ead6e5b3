/*
 * Groups an account, a record id string and regisNo, with userCode as val, fixed once built.
 */
package com.dalverio.survey.logic.model.request

import com.dalverio.survey.logic.model.entity.User
import app.runtime.JsonUtils
import app.runtime.PrefsUtils

data class LedgerMergeRequest(
    var accountId: String = "",
    var recordIdStr: String = "",
    var regisNo: String = "",
    val userCode: String = PrefsUtils.getString("surveySp", 0, "userInfo","").run {
        /**
         * Falls back to "" when the parsed User or its userCode is null.
         */
        JsonUtils.fromJson(this?:"", User::class.java)
    }?.userCode?:""
)
