/*
 * Pairs a nullable type string with a nullable name; neither has a default, so both must be
 * passed.
 */
package com.dalverio.survey.logic.model.bean

data class ScreenshotTypeBean(
    val type: String?,
    val name: String?
)
