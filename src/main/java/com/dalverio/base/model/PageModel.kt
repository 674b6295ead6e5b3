/*
 * Carries one page of results: its number, size, items and whether another page follows.
 */
package com.dalverio.base.model

data class PageModel<T>(
    val pageNum: Int,
    val pageSize: Int,
    val hasNextPage: Boolean,
    val list: MutableList<T>
)
