/*
 * Pairs a return code and description with a HouseData payload, also implementing Serializable.
 */
package com.dalverio.survey.logic.model.response

import java.io.Serializable

data class HouseFile(
    var returnCode:String,
    var returnDesc:String,
    var data:HouseData
) :Serializable
