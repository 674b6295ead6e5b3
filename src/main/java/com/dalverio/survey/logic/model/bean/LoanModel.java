/*
 * Serializable, mutable record of one loan application. It holds applicant and bank details,
 * amounts, status text, a LoanRule, and five levels of location stored as code and name pairs
 * (province, city, county, town, village). The constructor fills nearly every string with "". It
 * sets appSurv from the user_code entry of the userSP preferences, so each new instance carries
 * whatever user code is stored at that moment. loanAmount and loanRuler are the only fields left
 * null. Every field has a plain getter and setter with no checks.
 */
package com.dalverio.survey.logic.model.bean;

import util.SpUtils;

import java.io.Serializable;

/**
 * loanRuler is serialized with the rest, so a non-null LoanRule that is not Serializable makes
 * serialization throw NotSerializableException. No serialVersionUID is declared, so changing the
 * fields changes the derived one.
 */
public final class LoanModel implements Serializable {
    /**
     * address, appAmount and appDesc get "" here; every other string except loanAmount gets "" in
     * the constructor.
     */
    private String address = "";
    private String appAmount = "";
    private String appBankHead;
    private String appDesc = "";
    private String appLoanRulerId;
    private String appSurv;
    private String applicant;
    private String applicantPhone;
    private String applyIdNumber;
    private String applyIdType;
    private String applyName;
    private String cityCode;
    private String cityName;
    private String countyCode;
    private String countyName;
    private String createTime;
    /**
     * Never initialised, so getLoanAmount returns null until setLoanAmount is called, unlike
     * appAmount, which starts as "".
     */
    private String loanAmount;
    /**
     * Also starts null. Nothing links it to appLoanRulerId, so setting one leaves the other as it
     * was.
     */
    private LoanRule loanRuler;
    private String month;
    private String phoneNumber;
    private String appBankName;
    private String appBankTelephone;
    private String provinceCode;
    private String provinceName;
    private String refuse;
    private String sn;
    private String status;
    private String townCode;
    private String townName;
    private String villageCode;
    private String villageName;

    /**
     * Reads the preference store each time an instance is created, so that store must be readable
     * at construction time.
     */
    public LoanModel() {
        String signSP2 = SpUtils.getSp("userSP").getString("user_code");
        // A null from the preference lookup becomes "", so appSurv is never null right after
        // construction.
        this.appSurv = signSP2 == null ? "" : signSP2;
        this.applicant = "";
        this.applicantPhone = "";
        this.applyName = "";
        this.month = "";
        this.phoneNumber = "";
        this.refuse = "";
        this.sn = "";
        this.status = "";
        this.applyIdNumber = "";
        this.applyIdType = "";
        this.createTime = "";
        this.appBankHead = "";
        this.appBankName = "";
        this.appLoanRulerId = "";
        this.appBankTelephone = "";
        this.provinceCode = "";
        this.provinceName = "";
        this.townCode = "";
        this.townName = "";
        this.villageCode = "";
        this.villageName = "";
        this.cityCode = "";
        this.cityName = "";
        this.countyCode = "";
        this.countyName = "";
    }

    public final String getAddress() {
        return this.address;
    }

    public final String getAppAmount() {
        return this.appAmount;
    }

    public final String getAppBankHead() {
        return this.appBankHead;
    }

    public final String getAppBankName() {
        return this.appBankName;
    }

    public final String getAppBankTelephone() {
        return this.appBankTelephone;
    }

    public final String getAppDesc() {
        return this.appDesc;
    }

    public final String getAppLoanRulerId() {
        return this.appLoanRulerId;
    }

    /**
     * Returns the user code captured at construction unless setAppSurv has replaced it.
     */
    public final String getAppSurv() {
        return this.appSurv;
    }

    public final String getApplicant() {
        return this.applicant;
    }

    public final String getApplicantPhone() {
        return this.applicantPhone;
    }

    public final String getApplyIdNumber() {
        return this.applyIdNumber;
    }

    public final String getApplyIdType() {
        return this.applyIdType;
    }

    public final String getApplyName() {
        return this.applyName;
    }

    public final String getCityCode() {
        return this.cityCode;
    }

    public final String getCityName() {
        return this.cityName;
    }

    public final String getCountyCode() {
        return this.countyCode;
    }

    public final String getCountyName() {
        return this.countyName;
    }

    public final String getCreateTime() {
        return this.createTime;
    }

    public final String getLoanAmount() {
        return this.loanAmount;
    }

    /**
     * Returns null on a fresh instance, so callers reading rule fields must check for it first.
     */
    public final LoanRule getLoanRuler() {
        return this.loanRuler;
    }

    public final String getMonth() {
        return this.month;
    }

    public final String getPhoneNumber() {
        return this.phoneNumber;
    }

    /**
     * Each location level keeps its code and name in separate fields. Nothing keeps the two in
     * step, so both setters must be called when the place changes.
     */
    public final String getProvinceCode() {
        return this.provinceCode;
    }

    public final String getProvinceName() {
        return this.provinceName;
    }

    public final String getRefuse() {
        return this.refuse;
    }

    public final String getSn() {
        return this.sn;
    }

    public final String getStatus() {
        return this.status;
    }

    public final String getTownCode() {
        return this.townCode;
    }

    public final String getTownName() {
        return this.townName;
    }

    public final String getVillageCode() {
        return this.villageCode;
    }

    public final String getVillageName() {
        return this.villageName;
    }

    /**
     * Setters store their argument as is, so passing null replaces the "" default and later
     * getters return null.
     */
    public final void setAddress(String address) {
        this.address = address;
    }

    public final void setAppAmount(String appAmount) {
        this.appAmount = appAmount;
    }

    public final void setAppBankHead(String appBankHead) {
        this.appBankHead = appBankHead;
    }

    public final void setAppBankName(String appBankName) {
        this.appBankName = appBankName;
    }

    public final void setAppBankTelephone(String appBankTelephone) {
        this.appBankTelephone = appBankTelephone;
    }

    public final void setAppDesc(String appDesc) {
        this.appDesc = appDesc;
    }

    public final void setAppLoanRulerId(String appLoanRulerId) {
        this.appLoanRulerId = appLoanRulerId;
    }

    /**
     * Overwrites the user code taken from preferences at construction.
     */
    public final void setAppSurv(String appSurv) {
        this.appSurv = appSurv;
    }

    public final void setApplicant(String applicant) {
        this.applicant = applicant;
    }

    public final void setApplicantPhone(String applicantPhone) {
        this.applicantPhone = applicantPhone;
    }

    public final void setApplyIdNumber(String applyIdNumber) {
        this.applyIdNumber = applyIdNumber;
    }

    public final void setApplyIdType(String applyIdType) {
        this.applyIdType = applyIdType;
    }

    public final void setApplyName(String applyName) {
        this.applyName = applyName;
    }

    public final void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public final void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public final void setCountyCode(String countyCode) {
        this.countyCode = countyCode;
    }

    public final void setCountyName(String countyName) {
        this.countyName = countyName;
    }

    public final void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public final void setLoanAmount(String loanAmount) {
        this.loanAmount = loanAmount;
    }

    /**
     * Stores the LoanRule reference itself, so later changes made to that object show through
     * getLoanRuler.
     */
    public final void setLoanRuler(LoanRule loanRule) {
        this.loanRuler = loanRule;
    }

    public final void setMonth(String month) {
        this.month = month;
    }

    public final void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public final void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public final void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public final void setRefuse(String refuse) {
        this.refuse = refuse;
    }

    public final void setSn(String sn) {
        this.sn = sn;
    }

    public final void setStatus(String status) {
        this.status = status;
    }

    public final void setTownCode(String townCode) {
        this.townCode = townCode;
    }

    public final void setTownName(String townName) {
        this.townName = townName;
    }

    public final void setVillageCode(String villageCode) {
        this.villageCode = villageCode;
    }

    public final void setVillageName(String villageName) {
        this.villageName = villageName;
    }
}
