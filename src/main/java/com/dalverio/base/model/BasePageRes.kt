/*
 * Like BaseRes, but its payload is a PageModel of T rather than a single value.
 */
package com.dalverio.base.model

data class BasePageRes<T>(
    val code: String,
    val data: PageModel<T>,
    val msg: String
)
