package com.dalverio.survey.logic.model.request

import com.dalverio.survey.logic.model.bean.LedgerImage
import com.dalverio.survey.logic.model.entity.User
import app.runtime.JsonUtils
import app.runtime.PrefsUtils

/**
 * userCode defaults to the userCode of the User stored as JSON under "userInfo" in prefs
 * "surveySp", read each time an instance is built without one; a null user or code gives "".
 */
data class LedgerCreateRequest(
    var amount: String = "",//损失面积
    var lossNumber: String = "",//损失头数
    var lossWeight: String = "",//损失重量
    var accountId: String = "",//第三方台账id
    var userCode: String = User::class.javaObjectType.cast(
        JsonUtils.fromJson(
            PrefsUtils.getString(
                "surveySp",
                0,
                "userInfo",
                "",
            ) ?: "",
            User::class.java
        )
    )?.userCode ?: "",//查勘人员工号
    var id: String = "",//保单号
    var landType: Int = 0,//  土地类别 ：林地、旱地、水稻田
    var normalNumber: String = "",//正常存活头数
    var lastYearNumber: String = "",//往年头数/最近一年头数
    var lossLevel: Int = 0,//损失程度：（倒伏、受灾、绝收）
    var lossCause: String = "",//出险原因：选择出险原因
    var lossTime: String = "",//损失时间
    var insureName: String = "",//被保人/投保人
    var idCardNo: String = "",//被保人身份证
    var insureType: String = "3",//保险类型 1:鱼虾类养殖险 2:蔬菜类种植险 3:公共养殖险 4:林果类种植险 5:中药材种植险 6:牲畜类养殖险 7:休闲观光商业险 8:设施农业商业险
    var remark: String = "",//备注
    var provinceName: String = "",//出险地址省
    var provinceCode: String = "",//出险地址省 编码
    var cityName: String = "",//出险地址市
    var cityCode: String = "",//出险地址市 编码
    var regionName: String = "",//出险地址县
    var regionCode: String = "",//出险地址县 编码
    var townName: String = "",//出险地址乡
    var townCode: String = "",//出险地址乡 编码
    var villageName: String = "",//出险地址村
    var villageCode: String = "",//出险地址村 编码
    var lossArea: String = "",//损失面积
    var lossLabel: String = "",//灾子编号
    var insuranceAddr: String = "",//保单地址
    var irrigateType: Int = 0,//灌溉类型 ：有、无
    var blockName: String = "",//391标号
    val accountImgList: List<LedgerImage> = listOf()
) {
    // Keeps only the text before the first space of lossTime, e.g. "day time" gives "day".
    fun lossTime(): String {
        return if (lossTime.contains(" ")) {
            // A leading space makes the first piece "", so the result is empty.
            lossTime.split(" ").first()
        } else {
            lossTime
        }
    }
}
