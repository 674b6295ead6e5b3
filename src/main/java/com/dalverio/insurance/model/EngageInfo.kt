/*
 * Holds one special agreement's code, number, title and content, with a check that reports the
 * first missing required field.
 */
package com.dalverio.insurance.model

/**
 * 特约配置详细信息
 */
data class EngageInfo(
    /**
     * 约定书中的约定条款编号
     * 采用"T9999"作为默认值
     */
    var conventionCode: String = "T9999",
    /**
     * 约定书中的第几条
     */
    var conventionNo: String = "",
    /**
     * 约定书中的题目
     */
    var conventionTitle: String = "",
    /**
     * 约定书中的内容
     */
    var conventionMessage: String = ""
) {
    /**
     * 返回第一条校验提示,全部通过时返回空字符串
     */
    fun check(): String {
        // Only the title and content are required, and the code and number are never checked. When
        // both are empty, the title prompt is returned first.
        if (conventionTitle.isEmpty()) return "请输入特约标题"
        if (conventionMessage.isEmpty()) return "请输入特约内容"
        return ""
    }
}
