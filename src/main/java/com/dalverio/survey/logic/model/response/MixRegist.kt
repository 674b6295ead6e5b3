/*
 * Holds one claim registration record as plain text fields covering the insured party, the loss,
 * the policy and the status.
 */
package com.dalverio.survey.logic.model.response

/**
 * Every field defaults to an empty string, so none is ever null.
 */
data class MixRegist(
    val insuredName: String = "",
    val insuredPhoneNumber: String = "",
    val lossesNumber: String = "",
    val damageDate: String = "",
    val riskName: String = "",
    val checkerCode: String = "",
    val address: String = "",
    val payStatus: String = "",
    val claimStatus: String = "",
    val comName: String = "",
    val damageName: String = "",
    val checkerPhoneNumber: String = "",
    val registNo: String = "",
    val policyNo: String = "",
    val unit: String = ""
)
