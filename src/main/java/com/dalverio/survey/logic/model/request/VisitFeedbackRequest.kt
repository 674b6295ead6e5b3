/*
 * A mutable data class holding one visit feedback record. Every field is a String: the six flag
 * fields default to "1" and all the others default to an empty string.
 */
package com.dalverio.survey.logic.model.request

/**
 * Numeric values such as amount, quantity and premium are kept as strings, and this class does not
 * check them.
 */
data class VisitFeedbackRequest(
    var familyName: String = "",
    var handlerCode: String = "",
    var identifyNumber: String = "",
    var policyNo: String = "",
    //正常就诊
    var serviceFlag: String = "1",
    //是否了解出险四大内容
    var knowingFlag: String = "1",
    //是否理解全自费
    var selfPayFlag: String = "1",
    //收费标准
    var standardFlag: String = "1",
    //通知报案
    var noticeFlag: String = "1",
    //理赔金额
    var settleAmoutFlag: String = "1",
    //赔付金额
    var amount: String = "",
    //林地面积
    var quantity: String = "",
    //保额
    var premium: String = "",
    //自付保额
    var selfPremium: String = "",
    //县区代码
    var regionNo: String = "",
    //调查员
    var picName: String = ""
)
