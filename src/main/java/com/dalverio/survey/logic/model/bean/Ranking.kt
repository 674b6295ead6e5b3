package com.dalverio.survey.logic.model.bean

/**
 * Every property is a mutable var, so changing one changes equals and hashCode.
 */
data class Ranking(

    var parameter: String = "",//参数
    var handlerCode: String = "",//评估员账号
    var handlerName: String = "",//评估员姓名
    var parameterRanking: Int = 0,//参数等级
    var pointNum: Int = 0,//当月验证预估个数
    var picUrl: String = ""//头像路径

)
