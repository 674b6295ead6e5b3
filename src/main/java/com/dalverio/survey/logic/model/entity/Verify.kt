/*
 * Holds one verification record; every field is mutable and has a default, so a record can be
 * built empty and filled later.
 */
package com.dalverio.survey.logic.model.entity

data class Verify(
    var id:String = "",
    var bussNo:String = "",

    var familyName:String = "",

    var fullAddress:String = "",

    var insuredType:String = "",

    var bigRiskCode:String = "",

    var identifyNumber:String = "",

    var riskName:String = "",

    var createTime:String = "",

    var handlerCode:String = "",

    var status:String = "2",

    var offline: Boolean = false
)
