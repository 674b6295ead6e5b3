package com.dalverio.survey.logic.model.request

/**
 * 查询实时监控请求体
 */
data class MonitorRealTimeRequest(
    var farmId: String = "",//场站ID编号
    var monitorSn: String? = "",//监控device_sn  仅查询单个摄像头
    var streamingProtocol: String = "HLS",//流媒体传输协议，支持的类型：HLS
)
