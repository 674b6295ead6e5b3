/*
 * Describes one farm by company code, province, city, address, scale and numeric id, together with
 * the MonitorListResponse entries belonging to it.
 */
package com.dalverio.survey.logic.model.response

data class FarmBySurverResponse (
    var comCode:String,
    var farmCity:String,//市
    var farmDetailAddress:String,//地址
    var farmName:String,
    var farmProvience:String,//省
    var farmScale:String,//占地
    var id:Int,
    var monitorList:List<MonitorListResponse>
    )
