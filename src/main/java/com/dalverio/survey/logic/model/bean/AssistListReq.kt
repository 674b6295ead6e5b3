package com.dalverio.survey.logic.model.bean

/**
 * @description:协助人员审核状态 pageSize = 2147483647 ,currentPage = 1
 */
data class AssistListReq(
    var surveyorName: String = "",
    var surveyorPhone: String = "",
    var auditStatus: String = "",
    var currentPage: Int = 1,
    var pageSize: Int = Int.MAX_VALUE
)
