/*
 * Holds an app release record and decides from its numeric appCode whether an update is offered.
 */
package com.dalverio.survey.logic.model.bean

import com.dalverio.base.utils.CommonUtils

data class AppInfo(
    val appCode: String="",
 val appDownUrl : String="",
    val appEdition : String="",
    val appExplain : String="",
    val appName : String="",
 val createTime : String="",
 val updateTime : String=""
){
    /**
     * app可以更新的权限：appCode 大于 318 时可以更新
     */
    fun canUpdate():Boolean{
        val intCode =CommonUtils.parseIntOrZero(appCode)
        // Strictly greater, so appCode 318 gives false and 319 gives true.
        return 318 < intCode
    }
}
