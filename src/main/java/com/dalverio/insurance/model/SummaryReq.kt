package com.dalverio.insurance.model

/**
 * Every field defaults to empty, so it can be built with no arguments; amounts stay strings.
 */
data class SummaryReq (
    //险种信息
    var applyClause: String = "",   //条款代码
    var riskCode: String = "",      //险种代码

    //清单信息
    var disRate: String = "",       //灾害比例
    var disFee: String = "",        //灾害费用
    var cosRate: String = "",       //成本比例
    var cosFee: String = "",        //成本费用
    var workRate: String = "",      //人工比例
    var workFee: String = "",       //人工费用

    var subsidyList: List<SubsidyInfo> = listOf(),  //补贴信息列表
    var itemkindList: List<KindInfo> = listOf()     //险别信息
)
