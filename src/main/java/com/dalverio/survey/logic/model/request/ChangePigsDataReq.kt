/*
 * Carries caseNo, pids, acceptAi, length and estimateWeight; the numeric fields default to zero.
 */
package com.dalverio.survey.logic.model.request

data class ChangePigsDataReq (
    val token: String = "xm1234567890",
    var caseNo:String = "",
    var pids:String = "",
    var acceptAi:Int = 0,
    var length:Double = 0.0,
    var estimateWeight:Double = 0.0,
)
