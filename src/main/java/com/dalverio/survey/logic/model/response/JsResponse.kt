/*
 * Pairs a version number with a file string and is Serializable, so it can be serialized whole.
 */
package com.dalverio.survey.logic.model.response

import java.io.Serializable

data class JsResponse(
    var versionNo: String,
    var file: String,
):Serializable
