/*
 * Kept data holder whose fields all default to empty values.
 */
package com.dalverio.base.activity

import androidx.annotation.Keep

@Keep
data class AMapRes(
        var status: String = "",
        var info: String = "",
        var infocode: String = "",
        var count: String = "",
        var tips: List<Any> = arrayListOf()

)
