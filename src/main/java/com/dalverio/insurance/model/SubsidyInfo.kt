/*
 * Holds one subsidy entry; check() returns a prompt naming the missing field, or an empty string
 * when the entry is valid.
 */
package com.dalverio.insurance.model

data class SubsidyInfo(
    var subsidyCode: String = "",
    var subsidyType: String = "01",
    var subsidyRate : String = "",
    var subsidyPremium : String = ""
) {
    fun check() : String {
        // Type "01" requires a rate; any other type, including an empty one, requires an amount.
        when(subsidyType) {
            "01" -> {
                if (subsidyRate.isEmpty()) {
                    return "请输入补贴比例"
                }
            }
            else -> {
                if (subsidyPremium.isEmpty()) {
                    return "请输入补贴金额"
                }
            }
        }
        return ""
    }
}
