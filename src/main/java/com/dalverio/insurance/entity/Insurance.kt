package com.dalverio.insurance.entity

/**
 * One proposal row of the Insurance table, keyed by proposalNo and userCode. data and config hold
 * the proposal details and the clause config as JSON; status is the list page the row belongs to.
 */
data class Insurance(var userCode: String = "",
                     var appName: String = "",
                     var appID: String = "",
                     var proposalNo: String = "",
                     var policyNo: String = "",
                     var startDate: String = "",
                     var endDate: String = "",
                     var riskCode: String = "",
                     var riskName: String = "",
                     var handlerConfirm: String = "",
                     var inputDate: String = "",
                     var status: Int = 0,
                     var editType: String = "",
                     var config: String = "",
                     var data: String = "") {

    /** True once both the proposal details (data) and the clause config are stored as JSON. */
    fun hasDataAndConfig(): Boolean = data.isNotEmpty() && config.isNotEmpty()
}
