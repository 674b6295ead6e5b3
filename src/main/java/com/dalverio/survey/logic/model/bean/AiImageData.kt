package com.dalverio.survey.logic.model.bean

/**
 * Every field has a default, so an empty instance has error -1 and blank strings.
 */
data class AiImageData(
    val error: Int=-1,//错误码
    val length: String="",//长度信息
    val weight: String = "",//重量信息
    val imageNames: String = "",//初始成图
)
