package com.dalverio.survey.logic.model.response

/** * 上报报文上送节点登记 */
data class ReportSubmitResponse (
    var registNo:String, // 查勘报案号
    var nodeType:String, // 节点类型
    var comCode:String, // 保险机构代码
    var comName:String, //保险机构名称
)
