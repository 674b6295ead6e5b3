/*
 * Immutable data class with seven required string fields, compared by value.
 */
package com.dalverio.base.model

data class SocialResponse(
    val bankNo: String,
    val idNo: String,
    val issueBank: String,
    val issuePlace: String,
    val issueStatus: String,
    val mobile: String,
    val name: String
)
