/*
 * Mutable totals; premium and amount are text defaulting to "0".
 */
package com.dalverio.survey.logic.model.bean

data class LoanPolicyCount (
    var premium: String = "0",
    var count: Int = 0,
    var itemName: MutableList<String> = mutableListOf(),
    var amount: String = "0",
)
