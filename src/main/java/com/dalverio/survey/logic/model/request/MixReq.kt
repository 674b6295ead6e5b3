package com.dalverio.survey.logic.model.request

/**
 * 通用请求体
 */
data class MixReq(
    val caseNo: String = "",//查勘编号
    val earNo: String = "",//报案号
    val policyNo: String = "",//保单号
    val identifyNumber: String = "",//车牌号
    val telephone: String = "",//手机号
    val familyName: String = "",//姓名
    val versionName: String = ""
)
