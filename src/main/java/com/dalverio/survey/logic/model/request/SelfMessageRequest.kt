package com.dalverio.survey.logic.model.request

/**
 * 自助查勘信息请求体 (selfMessage): the claim (registNo, policyNo, risk, insurance period), the farmer and the loss
 * as the survey form holds them. Fields the survey leaves unset are sent empty.
 */
data class SelfMessageRequest(
    var registNo: String? = "",
    var policyNo: String? = "",
    var riskName: String? = "",
    var insuranceTime: String? = "",
    var businessNature: String? = "",
    var claimDataName: String? = "",
    var disposalWay: String? = "",
    var disposalWayStr: String? = "",
    var lossOpinion: String? = "",
    var notBelong: String? = "",
    var remark: String? = "",
    var createdBy: String? = "",
    var deadAddress: String? = "",
    var deadReason: String? = "",
    var lossNum: String? = "",
    var lossSum: String? = "",
    var identityNum: String? = "",
    var theInsred: String? = "",
    var farmerPhoneNum: String? = "",
    var phoneNum: String? = "",
    var lossInfo: List<SelfLossInfo>? = null,
)
