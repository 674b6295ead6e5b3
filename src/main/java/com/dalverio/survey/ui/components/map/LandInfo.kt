/*
 * Holds a land record's serial number, with an area and an image string that are empty when
 * omitted.
 */
package com.dalverio.survey.ui.components.map

import androidx.annotation.Keep

@Keep
data class LandInfo(
    var serialNo: String,
    var landArea: String = "",
    val img: String = "",
)
