/*
 * Holds one named area's count; every field has a default, so no arguments are needed.
 */
package com.dalverio.fire.model

data class FireAreaData constructor(
    val name: String = "",
    val findTime: String = "",
    val adcode: String = "",
    val aMapAdCode: String = "",
    var value: Int = 0,
)
