/*
 * Immutable row of a label, handler name and count, with the count kept as a String rather than a
 * number.
 */
package com.dalverio.survey.logic.model.response

data class RiskOrRegion(
    val riskOrRegion:String,
    val handlerName:String,
    val count:String
)
