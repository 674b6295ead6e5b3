package com.dalverio.survey.logic.model.request

/**
 * 查询视频监控请求体
 */
data class MonitorInfoRequest(
    var farmId: String = "",//场站ID编号
    var monitorSn: String? = "",//监控device_sn  仅查询单个摄像头
    var streamingProtocol: String = "HLS",//流媒体传输协议，支持的类型：HLS
    var startTime: String?=null,//视频开始时间，格式：2023-08-08 08:08:08
    var endTime: String?=null,//视频结束时间，格式：2023-08-08 08:08:08
)
