/*
 * Holds fire query filters and paging; the default times are computed each time an instance is
 * built.
 */
package com.dalverio.fire.model

import com.dalverio.base.utils.CommonUtils

data class FireReq(
    var startTime: String =
        CommonUtils.formatDate(CommonUtils.dateFromNow(0, 0, -7, 3), "yyyy-MM-dd 00:00"),
    var endTime: String =
        CommonUtils.formatDate(CommonUtils.dateFromNow(0, 0, 0, 7), "yyyy-MM-dd 23:59"),
    var province: String = "",
    var city: String = "",
    var county: String = "",
    var adcode: String = "",
    val adCodes: MutableList<String> = mutableListOf(),
    var page: Int = 1,
    val pageSize: Int = Int.MAX_VALUE,
)
