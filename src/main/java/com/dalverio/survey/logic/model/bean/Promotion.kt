/*
 * Holds a registration's name, phone account and time as strings, each with a fixed non-empty
 * default.
 */
package com.dalverio.survey.logic.model.bean

data class Promotion(
    val farmerName: String = "张三",//注册名
    val farmerPhone: String = "13000000000",//注册账号
    val farmerRegisterTime: String = "2021-05-19"//注册时间
)
