/*
 * Wraps the single farmerId string of a response in a mutable property.
 */
package com.dalverio.survey.logic.model.response

data class GetFarmerIdResponse (
    var farmerId:String
        )
