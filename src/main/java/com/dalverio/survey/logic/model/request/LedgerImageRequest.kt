/*
 * Carries one base64 image with its name, type, account and record ids, plus an hmac value.
 */
package com.dalverio.survey.logic.model.request

import com.dalverio.survey.logic.model.entity.User
import app.runtime.JsonUtils
import app.runtime.PrefsUtils

data class LedgerImageRequest(
    var accountId: String = "",
    var base64: String = "",
    var createdBy: String = PrefsUtils.getString("surveySp", 0, "userInfo","").run {
        /**
         * Read from preferences each time createdBy is omitted, so it reflects the userInfo saved
         * then.
         */
        JsonUtils.fromJson(this?:"", User::class.java)
    }?.userCode?:"",
    var imgName: String = "",
    var imgType: String = "",
    var recordId: String = "",
    var hmac: String = ""
)
