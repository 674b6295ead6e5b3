package com.dalverio.survey.logic.model.request

/**
 * 查询排行榜请求体
 */
data class RankingRequest(
    var currentPage: Int = 1,
    var rankingTimeType: String = "year",//时间 day/week/month/year
    var rankingType: String = "count"//排行依据  count/money
)
