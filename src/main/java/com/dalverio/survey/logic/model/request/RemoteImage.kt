package com.dalverio.survey.logic.model.request

/**
 * An image of a submission as the server knows it: the stored name (relative to the user's image base URL) and the
 * picture type.
 */
data class RemoteImage(
    var picName: String = "",
    var picType: String = "",
)
