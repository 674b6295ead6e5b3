/*
 * Carries an image url and its id, both defaulting to empty strings when not supplied.
 */
package com.dalverio.survey.logic.model.response

data class ImageResponse(
    var url: String = "",
    var imgId: String = ""
)
