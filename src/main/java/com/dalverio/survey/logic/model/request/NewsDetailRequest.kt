package com.dalverio.survey.logic.model.request

/**
 * 查询新闻详情请求体: the announcementSn of the NewsBean chosen in the list.
 */
data class NewsDetailRequest(
    var announcementSn: String = "",
)
