/*
 * Groups three read-only strings, code, status and operationStatus, into one immutable value.
 */
package com.dalverio.survey.logic.model.response

data class TaskStatus(
    val code: String,
    val status: String,
    val operationStatus: String
)
