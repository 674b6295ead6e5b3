/*
 * A serializable, final record of twenty-three string values, each read and written only through
 * its own getter and setter pair. Nothing is computed, checked or converted here: a caller fills
 * the fields through the setters and later reads them back unchanged, so any formatting of dates,
 * numbers or codes must happen before a value is set.
 */
package com.dalverio.survey.logic.model.bean;

import java.io.Serializable;

/**
 * Implementing Serializable without declaring serialVersionUID means the JVM derives the stream id
 * from the class shape, so adding, removing or retyping a field makes previously serialized
 * instances unreadable. Being final, neither the class nor its accessors can be overridden.
 */
public final class RecordPdfBean  implements Serializable{

    /**
     * Every field starts as an empty string rather than null, so a getter called before its setter
     * returns "", and readers can rely on that only until a setter is given null.
     */
    private String surveyDate = "";
    private String damageSite = "";
    /**
     * Like every field here, this value is stored exactly as given; the class places no format or
     * length rule on it.
     */
    private String ckjlbbz = "";
    private String notBxzrReason = "";
    private String spzl = "";
    private String whh = "";
    private String cxyy = "";
    private String earAndLoss = "";
    private String lossItemCode = "";
    private String lossItemName = "";
    private String yxxz = "";
    private String phoneNumber = "";
    private String familyName = "";
    private String registNo = "";
    private String identifyNumber = "";
    private String unit = "";
    private String lossNumber = "";
    /**
     * damageStartDate, surveyDate and insurancePeriod are plain strings, so no date parsing and no
     * ordering between them is checked here.
     */
    private String damageStartDate = "";
    private String insurancePeriod = "";
    private String bxzr = "";
    private String policyNo = "";
    private String riskCode = "";
    private String riskName = "";

    /**
     * Each getter returns the stored reference directly; because String is immutable, a caller
     * cannot change this bean's value through what it receives.
     */
    public final String getBxzr() {
        return bxzr;
    }

    public final String getCkjlbbz() {
        return ckjlbbz;
    }

    public final String getCxyy() {
        return cxyy;
    }

    public final String getDamageSite() {
        return damageSite;
    }

    public final String getDamageStartDate() {
        return damageStartDate;
    }

    public final String getEarAndLoss() {
        return earAndLoss;
    }

    public final String getFamilyName() {
        return familyName;
    }

    public final String getIdentifyNumber() {
        return identifyNumber;
    }

    public final String getInsurancePeriod() {
        return insurancePeriod;
    }

    public final String getLossItemCode() {
        return lossItemCode;
    }

    public final String getLossItemName() {
        return lossItemName;
    }

    public final String getLossNumber() {
        return lossNumber;
    }

    public final String getNotBxzrReason() {
        return notBxzrReason;
    }

    public final String getPhoneNumber() {
        return phoneNumber;
    }

    public final String getPolicyNo() {
        return policyNo;
    }

    public final String getRegistNo() {
        return registNo;
    }

    public final String getRiskCode() {
        return riskCode;
    }

    public final String getRiskName() {
        return riskName;
    }

    public final String getSpzl() {
        return spzl;
    }

    public final String getSurveyDate() {
        return surveyDate;
    }

    public final String getUnit() {
        return unit;
    }

    public final String getWhh() {
        return whh;
    }

    public final String getYxxz() {
        return yxxz;
    }

    /**
     * Setters assign without a null check, so setBxzr(null) replaces the empty default and
     * getBxzr() then returns null; callers that print or serialize these values must handle that
     * case.
     */
    public final void setBxzr(String bxzr) {
        this.bxzr = bxzr;
    }

    public final void setCkjlbbz(String ckjlbbz) {
        this.ckjlbbz = ckjlbbz;
    }

    public final void setCxyy(String cxyy) {
        this.cxyy = cxyy;
    }

    public final void setDamageSite(String damageSite) {
        this.damageSite = damageSite;
    }

    public final void setDamageStartDate(String damageStartDate) {
        this.damageStartDate = damageStartDate;
    }

    public final void setEarAndLoss(String earAndLoss) {
        this.earAndLoss = earAndLoss;
    }

    public final void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public final void setIdentifyNumber(String identifyNumber) {
        this.identifyNumber = identifyNumber;
    }

    public final void setInsurancePeriod(String insurancePeriod) {
        this.insurancePeriod = insurancePeriod;
    }

    public final void setLossItemCode(String lossItemCode) {
        this.lossItemCode = lossItemCode;
    }

    public final void setLossItemName(String lossItemName) {
        this.lossItemName = lossItemName;
    }

    public final void setLossNumber(String lossNumber) {
        this.lossNumber = lossNumber;
    }

    public final void setNotBxzrReason(String notBxzrReason) {
        this.notBxzrReason = notBxzrReason;
    }

    public final void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public final void setPolicyNo(String policyNo) {
        this.policyNo = policyNo;
    }

    /**
     * registNo and policyNo are independent fields; nothing ties one to the other or checks that
     * both are set.
     */
    public final void setRegistNo(String registNo) {
        this.registNo = registNo;
    }

    public final void setRiskCode(String riskCode) {
        this.riskCode = riskCode;
    }

    public final void setRiskName(String riskName) {
        this.riskName = riskName;
    }

    public final void setSpzl(String spzl) {
        this.spzl = spzl;
    }

    public final void setSurveyDate(String surveyDate) {
        this.surveyDate = surveyDate;
    }

    public final void setUnit(String unit) {
        this.unit = unit;
    }

    public final void setWhh(String whh) {
        this.whh = whh;
    }

    public final void setYxxz(String yxxz) {
        this.yxxz = yxxz;
    }
}
