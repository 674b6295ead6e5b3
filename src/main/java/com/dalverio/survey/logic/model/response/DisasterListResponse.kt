/*
 * Holds one warning record with its location, monitored value, organisation, user and timestamps,
 * all as mutable strings.
 */
package com.dalverio.survey.logic.model.response

data class DisasterListResponse(
    var confirm: String,
    var id: String,
    var lattube: String,                          //纬度
    var longtube: String,                     //经度
    var monitorDate: String,              //监测日期
    var monitorValue: String,             //监测值
    var orgCode: String,
    var orgName: String,
    var type: String,
    var userCode: String,
    var userName: String,
    var warnPlace: String,                 //预警地址
    var warnProvince: String,
    var updatetime: String,                     //更新时间
    var createTime: String,                     //时间
)
