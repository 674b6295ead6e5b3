/*
 * Carries a business number, the farmer's identity and contact details, and a stage number.
 */
package com.dalverio.base.model

data class SocialRequest(
    val businessNo: String,
    val farmerIdNo: String,
    val farmerMobile: String,
    val farmerName: String,
    val stage: Int
)
