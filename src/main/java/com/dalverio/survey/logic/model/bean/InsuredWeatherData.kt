/*
 * Weather warning record whose two helpers each return the first non-empty of a field pair.
 */
package com.dalverio.survey.logic.model.bean

import com.dalverio.base.utils.orDefaultEmpty

/**
 * 天气预警
 */
data class InsuredWeatherData(
    val startDate: String = "",
    val endDate: String = "",
    val dataUrl: String = "",
    val fileName: String = "",
    val msg: String = "",
) {
    /**
     * Returns startDate if non-empty, else endDate, so an empty startDate and endDate "X" give
     * "X".
     */
    fun date():String {
        return if (startDate.orDefaultEmpty().isNotEmpty()) {
            startDate
        } else {
            endDate.orDefaultEmpty()
        }
    }

    /**
     * Returns fileName when non-empty, otherwise msg.
     */
    fun showText():String {
        return if (fileName.orDefaultEmpty().isNotEmpty()) {
            fileName
        } else {
            msg.orDefaultEmpty()
        }
    }
}
