package com.dalverio.survey.logic.model.bean

/**
 * @description:协助人员添加
 */
data class AssistAddReq(
    var surveyorName: String = "",
    var surveyorPhone: String = "",
    var surveyorPassword: String = "",
    var card_type: String = "",
    var card_num: String = ""
)
