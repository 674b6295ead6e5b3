package com.dalverio.survey.logic.model.request

/**
 * 工单创建请求体: who submits (code, name, e-mail, mobile, QQ) and the problem as editor HTML.
 */
data class Issue2Req(
    var userCode: String = "",
    var submitUser: String = "",
    var submitUserEmail: String = "",
    var submitUserMobile: String = "",
    var qq: String = "",
    var contentDetail: String = "",
)
