/*
 * Holds one group's entry data, with itemKindNo bound to the Gson key itemkindNo, and validates it
 * by returning the first failing prompt.
 */
package com.dalverio.insurance.model

import com.google.gson.annotations.SerializedName as b_2

// 每个组别的详细信息
data class BlockInfo(
    // 大写N
    @b_2("itemkindNo")
    var itemKindNo: String = "",
    // 组别
    var groupKind: String = "",
    // 承保数量
    var quantity: String = "",
    // 组别投保明细
    var virDetailList: MutableList<FieldData> = arrayListOf()
) {
    /**
     * 返回第一条校验提示,全部通过时返回空字符串
     */
    fun check(): String {
        if (groupKind.isEmpty()) return "请输入组别"
        if (quantity.isEmpty()) return "请输入承保数量"
        // Rows are checked in list order, and the first non-empty prompt ends the scan, so later
        // rows go unchecked.
        virDetailList.forEach {
            val str = it.check()
            if (str.isNotEmpty())
                return str
        }
        return ""
    }
}
