/*
 * Holds one fire record as plain strings, plus a map marker that can be replaced.
 */
package com.dalverio.fire.model

import com.amap.api.maps.model.Marker

data class Fire(
    val id: String,
    val findTime: String,
    val createTime: String,
    val updateTime: String,
    val province: String,
    val city: String,
    val county: String,
    val adcd: String,
    val lat: String,
    val lon: String,
    val land: String,
    val dem: String,
    val satellite: String,
    val firearea: String,
    val trusted: String,
    val see: String,
    var maker: Marker,
) {
    /**
     * Joins province, city and county with no separator, so empty parts just drop out.
     */
    fun toFullAddress(): String = "$province$city$county"
}
