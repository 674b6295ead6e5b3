/*
 * Holds an address chosen level by level from province to village, with its attached kind list,
 * and checks that each level is filled.
 */
package com.dalverio.insurance.model

import com.blankj.utilcode.util.SPUtils
import com.google.gson.annotations.SerializedName as b_2
import java.util.UUID

/**
 * The default id joins the user_code stored in the userSP preferences with a random UUID, so each
 * default-built instance gets a distinct id.
 */
data class AddressInfo(var id: String = "AI-${SPUtils.getInstance("userSP").getString("user_code") ?: ""}-${UUID.randomUUID()}",
                       var provinceCode: String = "",
                       var provinceName: String = "",
                       var cityCode: String = "",
                       var cityNanme: String = "",
                       var districtCode: String = "",
                       var districtName: String = "",
                       var townCode: String = "",
                       var townName: String = "",
                       var villageCode: String = "",
                       var villageName: String = "",
                       var addressName: String = "",
                       @b_2("itemkindList")
                       var itemKindList: MutableList<KindInfo> = mutableListOf()) {
    /**
     * Returns the prompt for the first missing field in branch order, or an empty string when all
     * checks pass.
     */
    fun check(): String {
        when {
            provinceCode.isEmpty() -> {
                return "请选择省份"
            }
            cityCode.isEmpty() -> {
                return "请选择城市"
            }
            districtCode.isEmpty() -> {
                return "请选择区县"
            }
            townCode.isEmpty() -> {
                return "请选择乡镇"
            }
            // Checked before the general village case, so with townName 其他 and no village, the
            // input prompt wins over the select prompt.
            townName == "其他" && villageName.isEmpty() -> {
                return "请输入村信息"
            }
            villageName.isEmpty() -> {
                return "请选择村信息"
            }
            itemKindList.isEmpty() -> {
                return "请添加险别信息"
            }
        }
        return ""
    }
}
