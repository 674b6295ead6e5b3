package com.dalverio.base.model

import com.dalverio.base.utils.orDefaultEmpty
import util.SpUtils

/**
 * Both fields default to empty, so an unset serial number matches a missing stored user code in
 * isMyself.
 */
data class VideoUser(
    val surveyorSn: String = "",
    var surveyorName: String = "",
) {
    // True when this surveyor is the user stored as logged in
    fun isMyself(): Boolean = surveyorSn == (SpUtils.sp("userSP").getString("user_code") ?: "")

    // Falls back to the serial number when no name is set
    fun getName(): String = surveyorName.orDefaultEmpty().run {
        if (isNotEmpty()) surveyorName else surveyorSn
    }
}
