/*
 * Holds one loss ledger record: metadata, attached images, loss figures, insured person details
 * and a province-to-village location chain of names and codes. Most fields are mutable, with empty
 * or zero defaults.
 */
package com.dalverio.survey.logic.model.bean

import com.dalverio.survey.logic.model.entity.User
import com.google.gson.internal.Primitives as TypeWrapper
import app.runtime.JsonUtils as JsonConverter
import app.runtime.PrefsUtils as PreferenceStore

/**
 * When userCode is omitted, the constructor reads the userInfo JSON from the surveySp preferences,
 * parses it as User and takes its userCode. A null anywhere along that chain yields an empty
 * string.
 */
data class LedgerHistoryItem(
    val createTime: String,
    val accountImgList: List<LedgerImage>,
    val createdBy: String,
    val registNo: String,
    val updatedBy: String,
    val userName: String,
    var isSelect: Boolean = true,
    var amount: String = "",
    var lossNumber: String = "",
    var lossWeight: String = "",
    var accountId: String = "",
    var userCode: String = TypeWrapper.wrap(User::class.java).cast(
        JsonConverter.fromJson(
            PreferenceStore.getString("surveySp", 0, "userInfo", "") ?: "",
            User::class.java
        )
    )?.userCode ?: "",
    var id: String = "", //受灾ID
    var landType: Int = 0, //土地类型
    var normalNumber: String = "", //正常株数
    var lastYearNumber: String = "", //去年植被株数
    var lossLevel: Int = 0, //损失程度
    var lossCause: String = "", //损失原因
    var lossTime: String = "", //损失时间
    var insureName: String = "", //投保人姓名
    var idCardNo: String = "", //身份证号
    var insureType: String = "3", //投保类型
    var remark: String = "",
    var provinceName: String = "", // 省名称
    var provinceCode: String = "",
    var cityName: String = "", // 市名称
    var cityCode: String = "",
    var regionName: String = "", // 县（区级）名称
    var regionCode: String = "",
    var townName: String = "", // 乡镇名称
    var townCode: String = "",
    var villageName: String = "", // 村组名称
    var villageCode: String = "",
    var lossArea: String = "", //受损面积
    var lossLabel: String = "", // 损失总标签
    var insuranceAddr: String = "",
    var irrigateType: Int = 0,
    var blockName: String = ""
) {
    fun lossTime(): String {
        // Keeps only the text before the first space, so "12 34" gives "12". A value without a
        // space is returned unchanged, and one starting with a space gives an empty string.
        return if (lossTime.contains(" ")) lossTime.split(" ").first() else lossTime
    }
}
