/*
 * Wraps one required ids string, which has no default value.
 */
package com.dalverio.survey.logic.model.request

data class CheckOnlineRequest (
    val ids:String,
)
