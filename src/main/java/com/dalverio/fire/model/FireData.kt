/*
 * Pairs a total count with one list of fire records.
 */
package com.dalverio.fire.model

data class FireData(
    val total: Int,
    val data: List<Fire>
)
