/*
 * Describes one image record with its numeric id, name, type, registration number and integer
 * status.
 */
package com.dalverio.survey.logic.model.response

data class MiniFillImage(
    val id: Int,
    // 图片名称
    val picName: String,
    // 图片类型
    val picType: String,
    val registNo: String,
    val status: Int
)
