/*
 * Carries one family's premium, amount, quantity, identify number and name, all held as strings.
 */
package com.dalverio.survey.logic.model.response

data class FamilyInfoResponse (val selfPremium:String, val amount:String, val premium:String,val quantity:String,
                               val identifyNumber:String, val familyName: String)
