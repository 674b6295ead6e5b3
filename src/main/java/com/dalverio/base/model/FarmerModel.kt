/*
 * Serializable farmer record read through Gson; every field defaults to empty except farmerType,
 * which defaults to "1".
 */
package com.dalverio.base.model

import com.google.gson.annotations.SerializedName as b_2

import java.io.Serializable

data class FarmerModel(
    @b_2("id")
    val farmerId: String = "",
    @b_2("farmerName")
    val farmerName: String = "",
    val farmerImage: String = "",
    val farmerPhone: String = "",
    val farmerType: String = "1",
    val farmerIdentityNumber: String = "",
    val farmerIdentityType: String = ""
) : Serializable
