/*
 * Holds one announcement's fields as text, each defaulting to an empty string.
 */
package com.dalverio.survey.logic.model.response

data class NewsBean(
    val announcementSn: String = "",
    val announcementTitle: String = "",
    val releaseTime: String = "",
    val announcementUrl: String = ""
)
