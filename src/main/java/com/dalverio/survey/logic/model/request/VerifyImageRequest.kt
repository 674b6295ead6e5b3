/*
 * Holds one image upload: the image as a base64 string with its name, type, coordinates and
 * address, plus several identifiers and an hmac value.
 */
package com.dalverio.survey.logic.model.request

import androidx.annotation.Keep

/**
 * Every field has a default and is mutable, so it can be filled step by step; imgType starts as
 * "1".
 */
data class VerifyImageRequest(
    var address: String = "",
    var base64: String = "",
    var bussNo: String = "",
    var createdBy: String = "",
    var imgName: String = "",
    @Keep
    var imgType: String = "1",
    var latitude: String = "",
    var longitude: String = "",
    var suppSign: String = "",
    var testInfoId: String = "",
    var serialNo: String = "",
    var hmac: String = ""
)
