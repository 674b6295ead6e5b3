/*
 * Response wrapper pairing a code and message with a list of T.
 */
package com.dalverio.base.model

data class BaseArrayRes<T>(
    val code: String,
    val data: List<T>,
    val msg: String
)
