/*
 * Holds an insurance applicant's identity, leader, contact and address details as mutable strings,
 * most of them empty by default. When the applicant type changes, changeData clears the entered
 * values and sets appNature from appType. isPersonal applies the same test to appType. Both
 * compare appType only with the key of the first entry in com.dalverio.base.model.appType, and any
 * other value counts as not personal.
 */
package com.dalverio.insurance.model


data class AppInfo(
    var appType: String = "1", //投保人类别
    var appName: String = "", //投保人姓名(单位名称)
    var appIdType: String = "", //投保人证件类别
    var appID: String = "", //投保人证件号码
    var appNature: String = "3", //投保单位性质
    var appCertfValidStartDate: String = "", //投保人证件有效日期始期
    var appCertfValidEndDate: String = "", //投保人证件有效日期止期
    var leaderName: String = "", //负责人姓名
    var leaderIdType: String = "", //负责人证件类别
    var leaderID: String = "", //负责人证件号码
    var leaderCertfValidStartDate: String = "", //负责人证件有效日期始期
    var leaderCertfValidEndDate: String = "", //负责人证件有效日期止期
    var linkerName: String = "", //联系人姓名
    var appPhoneNumber: String = "", //投保人电话
    var appAddressCode: String = "", //投保单位地址code
    var appAddress: String = "", //投保单位地址
    var provinceCode: String = "", //省份code
    var provinceName: String = "", //省
    var cityCode: String = "", //市code
    var cityNanme: String = "", //市
    var districtCode: String = "", //区code
    var districtName: String = "", //区
    var townCode: String = "", //乡code
    var townName: String = "", //乡
    var villageCode: String = "", //村code
    var villageName: String = "" //村

) {
    //更改类型
    fun changeData() {
        // appType itself is not reset, so the caller must assign the new type before calling this.
        // If appType equals the first entry's key, appNature becomes "3"; otherwise it becomes
        // "4".
        this.appNature = if (this.appType == com.dalverio.base.model.appType.first().key) "3" else "4"
        // Every field except appType and appNature is blanked, so no value entered for the
        // previous applicant type carries over.
        this.appName = ""
        this.appID = ""
        this.appIdType = ""
        this.appCertfValidStartDate = ""
        this.appCertfValidEndDate = ""
        this.leaderName = ""
        this.leaderID = ""
        this.leaderIdType = ""
        this.leaderCertfValidStartDate = ""
        this.leaderCertfValidEndDate = ""
        this.linkerName = ""
        this.appPhoneNumber = ""
        this.provinceCode = ""
        this.provinceName = ""
        this.cityCode = ""
        this.cityNanme = ""
        this.districtCode = ""
        this.districtName = ""
        this.townCode = ""
        this.townName = ""
        this.villageCode = ""
        this.villageName = ""
        this.appAddressCode = ""
        this.appAddress = ""
    }

    //判断是是否为个人
    fun isPersonal(): Boolean {
        // This is the same test changeData uses, so right after changeData a true result goes with
        // appNature "3".
        return this.appType == com.dalverio.base.model.appType.first().key
    }

}
