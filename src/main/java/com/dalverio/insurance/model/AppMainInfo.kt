/*
 * Holds the editable main fields of a proposal form, with defaults taken from the stored user code
 * and from today's date. The selections form a chain: company, then clause, then handler, then
 * business nature, then agent. Each clearDataWhen method resets the fields that come after the one
 * that changed. The show helpers hide a field until the value before it in the chain is set.
 */
package com.dalverio.insurance.model

import com.dalverio.base.model.KeyValue
import com.dalverio.base.model.sourceOfBusinessType
import com.dalverio.base.utils.dateFromNow
import com.dalverio.base.utils.formatDateDefault
import util.SpUtils

/**
 * Default values are computed each time an instance is created, so every new object reads the
 * stored user code and the current clock again.
 */
data class AppMainInfo(
    // Placeholder number in the form TBD-<user code>-<timestamp>
    var proposalNo: String =
        "TBD-${SpUtils.getInstance("userSP").getString("user_code") ?: ""}-${System.currentTimeMillis()}",
    var riskCode: String = "",
    var riskName: String = "",
    var comCode: String = "",
    var comName: String = "",
    var businessType1: String = "",
    var businessTypeName: String = "",
    var applyClause: String = "",
    var clauseName: String = "",
    var handlerCode: String = "",
    var handlerName: String = "",
    var businssNature: String = "",
    var businssNatureName: String = "",
    var agentcode: String = "",
    var agentName: String = "",
    var agreementNo: String = "",
    var startDate: String = dateFromNow(days = 1).formatDateDefault(),
    var endDate: String = dateFromNow(years = 1).formatDateDefault(),
    var observeperoid: String = "",
    var observeStartDate: String = "",
    var observeEndDate: String = "",
    var operateDate: String = "",
    var signDate: String = "",
    var argueSolution: String = "0",
    var editType: String = "",
    var oldPolicyNo: String = "",
    var bussNo: String = "",
    var operatorCode: String = SpUtils.getInstance("userSP").getString("user_code") ?: "",
    var disRate: String = "",
    var disFee: String = "",
    var cosRate: String = "",
    var cosFee: String = "",
    var workRate: String = "",
    var workFee: String = "",
) {
    // Generates a new placeholder number unless one is already set.
    fun newProposalNo() {
        // A number without the TBD- prefix is replaced by a fresh placeholder, while an existing
        // placeholder keeps its original timestamp.
        if (!proposalNo.startsWith("TBD-")) {
            proposalNo =
                "TBD-${SpUtils.getInstance("userSP").getString("user_code") ?: ""}-${System.currentTimeMillis()}"
        }
    }

    /**
     * first throws NoSuchElementException when no entry matches argueSolution, which defaults to
     * "0".
     */
    fun argueSolutionName() = KeyValue.argueSolutions.first { it.key == argueSolution }.value

    fun showBusinessType() = applyClause.isNotEmpty()

    fun showClause() = comCode.isNotEmpty()

    fun showAgreementNo() = agentcode.isNotEmpty()

    /**
     * An empty businessType1 matches neither this check nor isZhongYang.
     */
    fun isDiFang() = businessType1 == "02"

    fun isZhongYang() = businessType1 == "01" ||
            businessType1 == "03"

    fun isZhongYangOrDiFang() = isZhongYang() || isDiFang()

    /**
     * True only when businssNature equals the key of an entry whose any flag is true.
     */
    fun isAgent() = sourceOfBusinessType
        .filter { it.any == true }
        .any { it.key == businssNature }

    fun clearDataWhenCompanyChange() {
        this.applyClause = ""
        this.clauseName = ""
        this.businessType1 = ""
        this.businessTypeName = ""
        this.handlerCode = ""
        this.handlerName = ""
        this.businssNature = ""
        this.agentcode = ""
        this.agentName = ""
        this.agreementNo = ""
    }

    fun clearDataWhenClauseChange() {
        this.handlerCode = ""
        this.handlerName = ""
        this.businssNature = ""
        this.agentcode = ""
        this.agentName = ""
        this.agreementNo = ""
    }

    fun clearDataWhenHandlerChange() {
        // For business types "01", "02" and "03", the business nature survives a handler change.
        if (!isZhongYangOrDiFang()) {
            this.businssNature = ""
        }
        this.agentcode = ""
        this.agentName = ""
        this.agreementNo = ""
    }


    fun clearDataWhenBusinessNatureChange() {
        this.agentcode = ""
        this.agentName = ""
        this.agreementNo = ""
    }

    /**
     * Copies only the risk code and name, and leaves every other KindInfo field at its default.
     */
    fun toKindInfo() = KindInfo(riskCode = this.riskCode, riskName = this.riskName)

    /**
     * Copies nothing from this object.
     */
    fun toAddressInfo() = AddressInfo()
}
