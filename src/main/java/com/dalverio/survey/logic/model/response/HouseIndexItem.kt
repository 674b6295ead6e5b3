/*
 * Holds one house index record as a mutable data class; being Serializable, it can be written out
 * whole through Java serialization.
 */
package com.dalverio.survey.logic.model.response

import java.io.Serializable

data class HouseIndexItem(
    var fileName: String,
    var identifyNumber: String,
    var ifRegist: Int,
    var familyName: String,
    var familyNo: String,
    var kindName: String,
    var lossItemName: String,
    var earNo: String
):Serializable
