/*
 * District record holding its code, name, level and upper district code.
 */
package com.dalverio.base.entity

data class District(
    var districtCode: String,
    var districtName: String,
    var districtlevel: String,
    var upperDistrictCode: String
)
