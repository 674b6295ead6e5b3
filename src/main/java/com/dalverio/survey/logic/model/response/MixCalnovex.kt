/*
 * Immutable record of text fields, each defaulting to an empty string.
 */
package com.dalverio.survey.logic.model.response

/**
 * As a data class, instances with equal field values compare equal and share hash codes.
 */
data class MixCalnovex(
    val identifyNumber: String="",
    val bussNo: String="",
    val familyName: String="",
    val riskCode: String="",
    val riskName: String="",
    val earNo: String="",
    val handlerName: String="",
    val handlerCode: String="",
    val checkCode: String="",
    val status: String="",
    val telNum: String="",
    val policyNo: String=""
)
