package com.dalverio.survey.logic.model.request

/**
 * 查询通知详情请求体
 */
data class NoticeDatailRequest(
    var noticeSn: String,//通知编号
)
