/*
 * Holds one kind entry with its item, dates, amounts, rate and block list, and validates it before
 * use. check returns the first failing prompt, or an empty string once every field and each
 * insDetailList entry passes. Rate and unit-amount helpers read the first matching insDetailList
 * field or write every matching one, leaving the top-level strings alone. toBlockInfo carries the
 * generated itemKindNo into a BlockInfo.
 */
package com.dalverio.insurance.model

import com.dalverio.base.utils.orDefaultEmpty
import com.dalverio.base.utils.parseDoubleOrZero
import com.blankj.utilcode.util.SPUtils
import com.google.gson.annotations.SerializedName as b_2

/**
 * Under Gson, itemKindNo and blockInfoList are read and written under the JSON names itemkindNo
 * and virturlitemList.
 */
data class KindInfo(
    // Generated number: user code from the "userSP" preferences plus the current time
    @b_2("itemkindNo")
    var itemKindNo: String = "KI-${SPUtils.getInstance("userSP")
        .getString("user_code") ?: ""}-${System.currentTimeMillis()}",
    var kindCode: String = "",
    var kindName: String = "",
    var itemCode: String = "",
    var itemName: String = "",
    var startDate: String = "",
    var endDate: String = "",
    var unitAmount: String = "",
    var quantity: String = "",
    var amount: String = "",
    var rate: String = "",
    var premium: String = "",
    var insDetailList: MutableList<FieldData> = arrayListOf(),
    @b_2("virturlitemList")
    var blockInfoList: MutableList<BlockInfo> = arrayListOf(),
    var riskCode: String = "",
    var riskName: String = "",
) {
    /**
     * The unit rate as KindInfoActivity assigns it: stored here and written into the rate fields of
     * insDetailList, as setUnitRate does.
     */
    var unitRate: String = ""
        /**
         * JvmName keeps this setter from clashing on the JVM with the setUnitRate(String) function
         * below, which has the same signature.
         */
        @JvmName("assignUnitRate") set(value) {
            field = value
            setUnitRate(value)
        }

    fun check(): String {
        if (kindName.isEmpty()) return "请选择险别类型"
        if (itemName.isEmpty()) return "请选择标的类型"
        if (unitAmount.isEmpty()) return "请输入单位保额"
        // A non-empty amount that parses to zero, such as "0.00", gets its own message.
        if (parseDoubleOrZero(unitAmount) == 0.0)
            return "单位保额必须大于0"
        if (blockInfoList.isEmpty()) return "请添加区块信息"
        if (startDate.isEmpty()) return "请选择种养开始时间"
        if (endDate.isEmpty()) return "请选择种养结束时间"
        if (rate.isEmpty()) return "请输入费率"
        // Detail entries are checked only after all top-level fields pass, in list order, stopping
        // at the first message.
        insDetailList.forEach {
            val checkResult = it.check()
            if (checkResult.isNotEmpty()) return checkResult
        }
        return ""
    }

    /**
     * Returns the value of the first adjust-rate field; with no match it falls back through
     * orDefaultEmpty.
     */
    val adjustRate: String
        get() = insDetailList.firstOrNull { it.hasAdjustRate() }?.fieldValue.orDefaultEmpty()

    val baseRate: String
        get() = insDetailList.firstOrNull { it.hasBaseRate() }?.fieldValue.orDefaultEmpty()

    /**
     * Both kinds of field must exist, though they may sit in different entries.
     */
    fun hasRateFieldAndAdjustRate(): Boolean =
        hasBaseRate() && hasAdjustRate()

    private fun hasBaseRate(): Boolean =
        insDetailList.any { it.hasBaseRate() }

    private fun hasAdjustRate(): Boolean =
        insDetailList.any { it.hasAdjustRate() }

    fun hasUnitAmountMethod() =
        insDetailList.filter { it.hasUnitAmount() }.any { it.hasUnitAmountMethod() }

    /**
     * Overwrites every unit-amount field; the unitAmount property is not changed, and an empty
     * list makes this a no-op.
     */
    fun refreshUnitAmount(amount: String) {
        insDetailList.filter { it.hasUnitAmount() }.forEach { it.fieldValue = amount }
    }

    fun setAdjustRate(adjustRate: String) =
        insDetailList.filter { field -> field.hasAdjustRate() }.forEach { it.fieldValue = adjustRate }

    fun setBaseRate(baseRate: String) =
        insDetailList.filter { field -> field.hasBaseRate() }.forEach { it.fieldValue = baseRate }

    fun setUnitRate(rate: String) =
        insDetailList.filter { field -> field.hasRate() }.forEach { it.fieldValue = rate }

    fun toBlockInfo(): BlockInfo = BlockInfo(itemKindNo)
}
