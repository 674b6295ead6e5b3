/*
 * Upload body for one claim picture, with a secondary constructor that fills it from a stored
 * Image.
 */
package com.dalverio.survey.logic.model.request

import com.dalverio.base.entity.Image

/**
 * The body of sysPic/upload: one stored picture of a claim (registNo) sent as Base64 text with its name, type,
 * creator, place and hmac.
 */
data class ImageRequest(
    var registNo: String = "",
    var base64: String = "",
    var createdBy: String = "",
    var imgName: String = "",
    var imgType: String = "",
    var address: String = "",
    var latitude: String = "",
    var longitude: String = "",
    var hmac: String = ""
) {
    /**
     * Every nullable Image field becomes "", so those fields never carry null; base64 is whatever
     * fileToBse64 returns for the image's file, with no default applied.
     */
    constructor(image: Image) : this(
        registNo = image.registNo ?: "",
        base64 = image.fileToBse64(image.file),
        createdBy = image.createdBy ?: "",
        imgName = image.picName ?: "",
        imgType = image.picType ?: "",
        address = image.fulAddress ?: "",
        latitude = image.latitude ?: "",
        longitude = image.longitude ?: "",
        hmac = image.hmac ?: ""
    )
}
