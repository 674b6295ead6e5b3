/*
 * Holds one verification record as a flat, mutable data class: address codes and names from
 * province down to village, people and risk identifiers, and nested lists of images, land,
 * coordinate, land-detail and EarBuss entries. Every property is a var, so callers can fill or
 * change it after construction.
 */
package com.dalverio.survey.logic.model.entity

import com.dalverio.survey.logic.model.bean.VerifyImage
import com.dalverio.survey.logic.model.response.EarBuss
import com.dalverio.survey.ui.components.map.PrpcmobileCoordinateDto
import com.dalverio.survey.ui.components.map.PrpcmobileLandDetailDto
import com.dalverio.survey.ui.components.map.PrpcmobileLandDto
import com.google.gson.annotations.SerializedName as b_2

data class VerifyDetail(
    var bankNo: String = "",
    var bigRiskCode: String = "",
    var bussNo: String = "",
    var cityCode: String = "",
    var cityName: String = "",
    var countyCode: String = "",
    var countyName: String = "",
    var createTime: String = "",
    var createdBy: String = "",
    var districtCode: String = "",
    var districtName: String = "",
    var familyName: String = "",
    var fullAddress: String = "",
    var handlerCode: String = "",
    var handlerName: String = "",
    var id: String = "",
    var identifyNumber: String = "",
    var insuredType: String = "",
    @field:b_2("isSupp")
    var _isSupp: String = "",
    var provinceCode: String = "",
    var provinceName: String = "",
    var relevanceNo: String = "",
    var riskCode: String = "",
    var riskName: String = "",
    var sign: String = "",
    var suppSign: String = "",
    var townCode: String = "",
    var townName: String = "",
    var updatedBy: String = "",
    var updatetime: String = "",
    var villageCode: String = "",
    var villageName: String = "",
    var preUrl: String = "",
    var testImgs: MutableList<VerifyImage> = mutableListOf(),
    var hasSupp: String = "0",
    var prpcmobileLandDtos: MutableList<PrpcmobileLandDto> = mutableListOf(),
    var prpcmobileCoordinateDtos: MutableList<PrpcmobileCoordinateDto> = mutableListOf(),
    var prpcmobileLandDetailDtos: MutableList<PrpcmobileLandDetailDto> = mutableListOf(),
    var earBussDtos: MutableList<EarBuss> = mutableListOf(),
    var type: Int = 1,
    var farmerPhone: String = "",
    var farmerId: Int = -99,

    var selfStatus: Int = 2

)
