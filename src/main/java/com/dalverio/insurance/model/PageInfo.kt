/*
 * Carries paging figures: page count, current page number and rows per page.
 */
package com.dalverio.insurance.model

data class PageInfo(
    val pageCount: Int, val pageNo: Int, val rowsPerPage: Int
)
