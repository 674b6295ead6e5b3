/*
 * Holds one policy applicant's form data as mutable strings: category, identity document, contact,
 * the bank account for benefit payment, and an address down to village level. changeData empties
 * almost every field when the category changes, clearAppData empties only the identity details,
 * and isPersonal reads the category.
 */
package com.dalverio.insurance.model

import com.dalverio.base.model.appType

data class InsuredInfo(
    var insType: String = "1", // 投保人类别编码
    var insName: String = "", // 投保人名称
    var insIdType: String = "", // 投保人证件类型
    var insID: String = "", // 投保人证件号
    var insNature: String = "3", // 投保人属性
    var insCertfValidStartDate: String = "", // 投保人证件有效起始期
    var insCertfValidEndDate: String = "", // 投保人证件有效截至期
    var linkerName: String = "", // 联系人名称
    var insPhoneNumber: String = "", // 投保人联系电话
    var bankCode: String = "", // 开户行编码
    var bankName: String = "", // 开户行名称
    var provincialCode: String = "", // 开户行所在省编码
    var provincialName: String = "", // 开户行所在省名称
    var urbanCode: String = "", // 开户行所在市编码
    var urbanName: String = "", // 开户行所在市名称
    var accountNo: String = "", // 账户号码
    var insAddressCode: String = "", // 投保人联系地址类别
    var insAddress: String = "", // 投保人联系地址
    var provinceCode: String = "", // 投保人地址所在省编码
    var provinceName: String = "", // 投保人地址所在省名称
    var cityCode: String = "", // 投保人地址所在市编码
    var cityNanme: String = "", // 投保人地址所在市名称
    var districtCode: String = "", // 投保人地址所在县区编码
    var districtName: String = "", // 投保人地址所在县区名称
    var townCode: String = "", // 投保人地址所在乡镇编码
    var townName: String = "", // 投保人地址所在乡镇名称
    var villageCode: String = "", // 投保人地址所在行政村编码
    var villageName: String = "", // 投保人地址所在行政村名称
) {
    /**
     * Empties every field except insType, which it reads to recompute insNature, so set the new
     * insType before calling.
     */
    fun changeData() {
        insName = ""
        // "3" when insType matches the key of appType's first entry, otherwise "4"; with the
        // default insType "1", the result is "3" only if that first key is "1".
        insNature = if (insType == appType.first().key) "3" else "4"
        insIdType = ""
        insID = ""
        insCertfValidStartDate = ""
        insCertfValidEndDate = ""
        linkerName = ""
        insPhoneNumber = ""
        provinceCode = ""
        provinceName = ""
        cityCode = ""
        cityNanme = ""
        districtCode = ""
        districtName = ""
        townCode = ""
        townName = ""
        villageCode = ""
        villageName = ""
        insAddressCode = ""
        insAddress = ""
        // 保险金领取账号
        provincialCode = ""
        provincialName = ""
        urbanCode = ""
        urbanName = ""
        bankCode = ""
        bankName = ""
        accountNo = ""
    }

    /**
     * Clears only the ID number and its validity period. Name, type, contact, address and bank
     * fields stay as they are.
     */
    fun clearAppData(){
        insID = ""
        insCertfValidStartDate = ""
        insCertfValidEndDate = ""
    }

    /**
     * Uses the same test that changeData uses to choose insNature.
     */
    fun isPersonal(): Boolean {
        return insType == appType.first().key
    }
}
