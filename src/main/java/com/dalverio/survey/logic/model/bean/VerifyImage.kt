package com.dalverio.survey.logic.model.bean

/**
 * Every property has a default, so it can be built with no arguments; ifCore is an Int flag
 * starting at 0.
 */
data class VerifyImage(

    var imgName: String = "",//图片名
    var testInfoId: String = "",//测试部别
    var imgPath: String = "",//图片路径
    var address: String = "",//图片地址
    var bussNo: String = "",//大户编号
    var createdBy: String = "",//创建人
    var imgType: String = "",//图片类型
    var ifCore: Int = 0,//是否为核心区
    var serialNo: String = "",//当前位置对应手机截屏流水号
    var hmac: String = ""//图片哈希

)
