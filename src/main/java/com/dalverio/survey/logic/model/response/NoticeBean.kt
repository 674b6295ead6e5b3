/*
 * Holds one notice record as text fields that all default to empty.
 */
package com.dalverio.survey.logic.model.response

data class NoticeBean(
    val createTime: String = "",
    val noticeSn: String = "",
    val noticeTitle: String = "",
    val mobile: String = ""
)
