package com.dalverio.survey.logic.model.response

/**
 * Most fields are nullable with defaults; warnTitle and cameraName are non-null, and picDataObject
 * has no default.
 */
data class WarnDetailResponse(
    val isRead:String ?= "",          //是否已读
    var warnResource: Int ?= 0,       //告警来源
    val warnSn:String ?= "",         //告警编号
    val warnTime:String ?= "",        //告警产生时间
    val warnContent: String ?= "",    //告警内容
    val warnTypeName:String ?= "",   //告警类型
    val farmDetailAddress:String ?= "",//设备安装位置
    val warnTitle:String= "",        //告警名称
    val cameraName:String= "",       //通道
    var picDataObject:Map<String,String>,   //告警图片
)
