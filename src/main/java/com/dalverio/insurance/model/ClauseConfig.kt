/*
 * Groups one clause's configuration: rates and formulas kept as strings, plus lists of detail
 * fields, deductible items, subsidy parameters and special agreements. Every property defaults to
 * empty, and no checks run here.
 */
package com.dalverio.insurance.model

//条款配置的详细信息
data class ClauseConfig(
    /**
     * 观察期天数
     */
    val observePeriodDays: String = "",
    /**
     * 扣除率
     */
    val disRate: String = "",
    /**
     * 风险保险费
     */
    var cosRate: String = "",
    /**
     * 保单费
     */
    var workRate: String = "",
    /**
     * 退保金最高比率
     */
    val maxRate: String = "",
    /**
     * 退保金计算公式
     */
    val calFormula: String = "",
    /**
     * 投保单需求的投保明细;
     */
    val insDetailList: List<FieldData> = emptyList(),
    /**
     * 保单需求的投保明细;
     */
    val virDetailList: List<FieldData> = emptyList(),
    /**
     * 免赔配置;
     */
    val itemConfigList: List<ItemConfigInfo> = emptyList(),
    /**
     * 计算补贴标准参数
     */
    val subsidyList: List<SubsidyInfo> = emptyList(),
    /**
     * 特约配置集合
     */
    val engageInfoList: List<EngageInfo> = emptyList(),
) {
    companion object {
        /**
         * One shared instance holding every default. Its vals cannot be reassigned, but cosRate
         * and workRate are vars, so any change made to them through this instance is seen by every
         * caller that uses it.
         */
        val empty: ClauseConfig = ClauseConfig()
    }

}
