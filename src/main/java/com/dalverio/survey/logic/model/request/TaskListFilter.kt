package com.dalverio.survey.logic.model.request

/**
registNo: 报案号 ,
insuredName: 客户姓名 ,
startTime: 开始时间 ,
endTime: 结束时间
 */

data class TaskListFilter(
    var registNo: String,
    var insuredName: String,
    var startTime: String,
    var endTime: String
)
