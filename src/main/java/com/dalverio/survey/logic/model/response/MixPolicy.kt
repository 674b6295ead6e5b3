/*
 * Immutable text record; dates and quantity stay plain strings, unparsed and unchecked, each
 * defaulting to empty.
 */
package com.dalverio.survey.logic.model.response

data class MixPolicy(
    val riskName: String="",
    val startDate: String="",
    val address: String="",
    val comName: String="",
    val insuredName: String="",
    val insuredPhoneNumber: String="",
    val quantity: String="",
    val endDate: String="",
    val policyNo: String="",
    val unit: String=""
)
