/*
 * Request data for a family lookup; each field defaults to an empty string.
 */
package com.dalverio.survey.logic.model.request

data class FamilyInfoRequest(
    var policyNo: String = "",
    var familyName: String = "",
    var identifyNumber: String = "",
)
