package com.dalverio.survey.logic.model.request

/**
 * Paged query of the news and notice lists (announcementInformation/getNewsInformation.do); pages count from 1,
 * like the pageNum of the PageNewModel that answers it.
 */
data class NewsListRequest(
    var pageNum: Int = 1,
    var pageSize: Int = 10
)
