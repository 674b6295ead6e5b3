/*
 * Generic response wrapper pairing a code and message with one payload of T.
 */
package com.dalverio.base.model

data class BaseRes<T>(
    val code: String,
    val data: T,
    val msg: String
)
