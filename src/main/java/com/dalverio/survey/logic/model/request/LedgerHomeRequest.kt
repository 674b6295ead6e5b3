/*
 * Holds ledger list query parameters, defaulting to page 1 of 10 rows sorted by createTime
 * descending.
 */
package com.dalverio.survey.logic.model.request

import com.dalverio.survey.logic.model.entity.User
import app.runtime.JsonUtils
import app.runtime.PrefsUtils

data class LedgerHomeRequest(
    var currentPage: Int = 1,
    var idCardNo: String = "",
    var insureName: String = "",
    var insureType: String = "1",
    // 状态
    var mergeStatus: String = "0",
    var orderBy: String = "createTime",
    var pageSize: Int = 10,
    var sort: String = "desc",
    var userCode: String = PrefsUtils.getString("surveySp", 0, "userInfo","").run {
        /**
         * Runs on each construction that omits userCode; a null stored string becomes empty before
         * parsing, and a null User or code gives "".
         */
        JsonUtils.fromJson(this?:"", User::class.java)
    }?.userCode?:""
)
