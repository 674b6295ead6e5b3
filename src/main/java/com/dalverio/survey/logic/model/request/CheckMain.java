/*
 * Holds 36 string values with one final getter and one final setter each, and no other behavior.
 * Twelve fields have no initializer, read as null until set, and have setters that store the
 * argument as given. The other 24 start with a value: "1" for responsibility and unitType, and ""
 * for the rest. Their setters pass the new value to e_2.h before storing it, so a field here has
 * an initializer exactly when its setter makes that call. No accessor touches another field, so
 * calls may come in any order.
 */
package com.dalverio.survey.logic.model.request;

import v8.e_2;

/**
 * Final and with no equals or hashCode override, so instances compare by identity, and two objects
 * built from the same data are not equal.
 */
public final class CheckMain {
    /**
     * This and the next eleven fields have no initializer, so their getters return null until set.
     * damageDate and damageStartDate, like riskName and riskCName, are separate fields that
     * nothing here keeps in step.
     */
    private String businessType;
    private String businessTypeValue;
    private String damageDate;
    private String damageName;
    private String innoKey;
    private String innoValue;
    private String insuredName;
    private String investName;
    private String investTel;
    private String policyNo;
    private String riskName;
    private String totalLossDesc;
    /**
     * From here on every field starts with a value, so its getter does not return null on a new
     * instance.
     */
    private String riskCName = "";
    private String damageStartDate = "";
    private String insurancePeriod = "";
    private String handlerCode = "";
    private String handlerName = "";
    private String handlerCode2 = "";
    private String handlerName2 = "";
    private String registNo = "";
    private String riskCode = "";
    private String handleUnit = "";
    /**
     * handleunitcode is all lower case, unlike TaskResponse's handleUnitCode, so matching by exact
     * name does not pair the two. The same holds for lossItem, lossItemName and lossQuantity
     * against TaskResponse's lossitem, lossitemName and lossquantity, and for responsibility
     * against responSibility.
     */
    private String handleunitcode = "";
    private String damageAddress = "";
    private String checkDate = "";
    private String checkSite = "";
    private String checkType = "";
    private String checkNature = "";
    private String damageCode = "";
    /**
     * surveyLoss is a String here but an Integer in TaskResponse, so moving a value across needs a
     * conversion, for example 1200 becomes "1200". Converting a null Integer with String.valueOf
     * yields the text "null", not an empty string.
     */
    private String surveyLoss = "";
    /**
     * responsibility and unitType start as "1" instead of "", so a new instance already reports
     * "1" for both before any setter has run.
     */
    private String responsibility = "1";
    private String unitType = "1";
    /**
     * lossQuantity is text, so a value like "12.5" is stored unchanged and never parsed or checked
     * here.
     */
    private String lossQuantity = "";
    private String startTime = "";
    private String lossItem = "";
    private String lossItemName = "";

    public final String getBusinessType() {
        return this.businessType;
    }

    public final String getBusinessTypeValue() {
        return this.businessTypeValue;
    }

    public final String getCheckDate() {
        return this.checkDate;
    }

    public final String getCheckNature() {
        return this.checkNature;
    }

    public final String getCheckSite() {
        return this.checkSite;
    }

    public final String getCheckType() {
        return this.checkType;
    }

    public final String getDamageAddress() {
        return this.damageAddress;
    }

    public final String getDamageCode() {
        return this.damageCode;
    }

    public final String getDamageDate() {
        return this.damageDate;
    }

    public final String getDamageName() {
        return this.damageName;
    }

    public final String getDamageStartDate() {
        return this.damageStartDate;
    }

    public final String getHandleUnit() {
        return this.handleUnit;
    }

    /**
     * This name differs from TaskResponse's handlerCode1, so exact-name matching between the two
     * classes leaves it unpaired.
     */
    public final String getHandlerCode() {
        return this.handlerCode;
    }

    public final String getHandlerCode2() {
        return this.handlerCode2;
    }

    public final String getHandlerName() {
        return this.handlerName;
    }

    public final String getHandlerName2() {
        return this.handlerName2;
    }

    public final String getHandleunitcode() {
        return this.handleunitcode;
    }

    public final String getInnoKey() {
        return this.innoKey;
    }

    public final String getInnoValue() {
        return this.innoValue;
    }

    public final String getInsurancePeriod() {
        return this.insurancePeriod;
    }

    public final String getInsuredName() {
        return this.insuredName;
    }

    public final String getInvestName() {
        return this.investName;
    }

    public final String getInvestTel() {
        return this.investTel;
    }

    public final String getLossItem() {
        return this.lossItem;
    }

    public final String getLossItemName() {
        return this.lossItemName;
    }

    public final String getLossQuantity() {
        return this.lossQuantity;
    }

    public final String getPolicyNo() {
        return this.policyNo;
    }

    public final String getRegistNo() {
        return this.registNo;
    }

    public final String getResponsibility() {
        return this.responsibility;
    }

    public final String getRiskCName() {
        return this.riskCName;
    }

    public final String getRiskCode() {
        return this.riskCode;
    }

    public final String getRiskName() {
        return this.riskName;
    }

    public final String getStartTime() {
        return this.startTime;
    }

    public final String getSurveyLoss() {
        return this.surveyLoss;
    }

    public final String getTotalLossDesc() {
        return this.totalLossDesc;
    }

    public final String getUnitType() {
        return this.unitType;
    }

    /**
     * Plain assignment with no e_2.h call, so a null argument is stored and later read back by
     * getBusinessType.
     */
    public final void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public final void setBusinessTypeValue(String businessTypeValue) {
        this.businessTypeValue = businessTypeValue;
    }

    /**
     * e_2.h receives the value before the field changes; if it throws, checkDate keeps its prior
     * value, which is "" on a new instance.
     */
    public final void setCheckDate(String checkDate) {
        e_2.h(checkDate, "<set-?>");
        this.checkDate = checkDate;
    }

    public final void setCheckNature(String checkNature) {
        e_2.h(checkNature, "<set-?>");
        this.checkNature = checkNature;
    }

    public final void setCheckSite(String checkSite) {
        e_2.h(checkSite, "<set-?>");
        this.checkSite = checkSite;
    }

    public final void setCheckType(String checkType) {
        e_2.h(checkType, "<set-?>");
        this.checkType = checkType;
    }

    public final void setDamageAddress(String damageAddress) {
        e_2.h(damageAddress, "<set-?>");
        this.damageAddress = damageAddress;
    }

    public final void setDamageCode(String damageCode) {
        e_2.h(damageCode, "<set-?>");
        this.damageCode = damageCode;
    }

    public final void setDamageDate(String damageDate) {
        this.damageDate = damageDate;
    }

    public final void setDamageName(String damageName) {
        this.damageName = damageName;
    }

    public final void setDamageStartDate(String damageStartDate) {
        e_2.h(damageStartDate, "<set-?>");
        this.damageStartDate = damageStartDate;
    }

    public final void setHandleUnit(String handleUnit) {
        e_2.h(handleUnit, "<set-?>");
        this.handleUnit = handleUnit;
    }

    public final void setHandlerCode(String handlerCode) {
        e_2.h(handlerCode, "<set-?>");
        this.handlerCode = handlerCode;
    }

    public final void setHandlerCode2(String handlerCode2) {
        e_2.h(handlerCode2, "<set-?>");
        this.handlerCode2 = handlerCode2;
    }

    public final void setHandlerName(String handlerName) {
        e_2.h(handlerName, "<set-?>");
        this.handlerName = handlerName;
    }

    public final void setHandlerName2(String handlerName2) {
        e_2.h(handlerName2, "<set-?>");
        this.handlerName2 = handlerName2;
    }

    public final void setHandleunitcode(String handleunitcode) {
        e_2.h(handleunitcode, "<set-?>");
        this.handleunitcode = handleunitcode;
    }

    public final void setInnoKey(String innoKey) {
        this.innoKey = innoKey;
    }

    public final void setInnoValue(String innoValue) {
        this.innoValue = innoValue;
    }

    public final void setInsurancePeriod(String insurancePeriod) {
        e_2.h(insurancePeriod, "<set-?>");
        this.insurancePeriod = insurancePeriod;
    }

    public final void setInsuredName(String insuredName) {
        this.insuredName = insuredName;
    }

    public final void setInvestName(String investName) {
        this.investName = investName;
    }

    public final void setInvestTel(String investTel) {
        this.investTel = investTel;
    }

    public final void setLossItem(String lossItem) {
        e_2.h(lossItem, "<set-?>");
        this.lossItem = lossItem;
    }

    public final void setLossItemName(String lossItemName) {
        e_2.h(lossItemName, "<set-?>");
        this.lossItemName = lossItemName;
    }

    public final void setLossQuantity(String lossQuantity) {
        e_2.h(lossQuantity, "<set-?>");
        this.lossQuantity = lossQuantity;
    }

    /**
     * Unlike setRegistNo here and setPolicyNo in TaskResponse, this setter makes no e_2.h call
     * first, and policyNo starts as null, not "".
     */
    public final void setPolicyNo(String policyNo) {
        this.policyNo = policyNo;
    }

    public final void setRegistNo(String registNo) {
        e_2.h(registNo, "<set-?>");
        this.registNo = registNo;
    }

    /**
     * Overwrites the "1" default once e_2.h returns normally; no check limits the new value, so ""
     * or any other text can replace it.
     */
    public final void setResponsibility(String responsibility) {
        e_2.h(responsibility, "<set-?>");
        this.responsibility = responsibility;
    }

    public final void setRiskCName(String riskCName) {
        e_2.h(riskCName, "<set-?>");
        this.riskCName = riskCName;
    }

    public final void setRiskCode(String riskCode) {
        e_2.h(riskCode, "<set-?>");
        this.riskCode = riskCode;
    }

    public final void setRiskName(String riskName) {
        this.riskName = riskName;
    }

    public final void setStartTime(String startTime) {
        e_2.h(startTime, "<set-?>");
        this.startTime = startTime;
    }

    public final void setSurveyLoss(String surveyLoss) {
        e_2.h(surveyLoss, "<set-?>");
        this.surveyLoss = surveyLoss;
    }

    public final void setTotalLossDesc(String totalLossDesc) {
        this.totalLossDesc = totalLossDesc;
    }

    /**
     * As with responsibility, any text replaces the "1" default, and unitType and responsibility
     * change independently of each other.
     */
    public final void setUnitType(String unitType) {
        e_2.h(unitType, "<set-?>");
        this.unitType = unitType;
    }
}
