package com.dalverio.survey.logic.model.response

/**
 * 保单地址
 */
data class PolicyAddress(
    var townName: String = "",  // 乡镇名称
    var districtCode: String = "",  // 区县代码
    var cityName: String = "",  // 市名称
    var districtName: String = "",  // 区县名称
    var townCode: String = "",  // 乡镇代码
    var provinceCode: String = "",  // 省代码
    var cityCode: String = "",  // 市代码
    var provinceName: String = "",  // 省名称
    var villageName: String = "",  // 村名
    var villageCode: String = "",  // 村代码
)
