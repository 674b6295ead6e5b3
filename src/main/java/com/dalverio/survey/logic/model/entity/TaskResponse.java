/*
 * Holds a flat record of 53 values, mostly strings plus a few Integer fields, each reached through
 * one final getter and one final setter, with no other behavior. Three string fields start as the
 * empty string, and their setters pass the new value to e_2.h before storing it. Every other field
 * starts as null, and its setter stores the argument unchanged. No accessor reads or changes any
 * field but its own, so calls may come in any order. Nothing is synchronized, and equals and
 * hashCode are not overridden, so two instances holding the same values still compare unequal.
 */
package com.dalverio.survey.logic.model.entity;

import v8.e_2;

/**
 * Declared final, so it cannot be subclassed; a new value needs a field plus its own getter and
 * setter written in this class.
 */
public final class TaskResponse {
    /**
     * Starts as "" rather than null, so getAssistId gives an empty string on a new instance;
     * policyNo and registNo follow the same pattern.
     */
    private String assistId = "";
    /**
     * Has no initializer, so it reads as null until setCheckDate runs, as does every field without
     * one; callers reading these getters must allow for null. Dates and times here are plain
     * strings that nothing in the class parses or checks.
     */
    private String checkDate;
    private String checkNature;
    private String checkNatureType;
    private String checkSite;
    private String checkType;
    private String coinsFlag;
    private String createdBy;
    private String createdTime;
    private String damageAddress;
    private String damageCode;
    private String damageDesc;
    private String damageStartDate;
    /**
     * Boxed Integer, null until set; assigning getDemo() to an int auto-unboxes it and throws
     * NullPointerException while it is still null, and the same applies to every Integer field.
     */
    private Integer demo;
    private String endTime;
    private String handleUnit;
    private String handleUnitCode;
    private String handlerCode1;
    private String handlerCode2;
    private String handlerName1;
    private String handlerName2;
    private Integer id;
    private String ifClaimList;
    private String insuredName;
    /**
     * Kept as a string, like lossquantity, so no arithmetic, parsing or range check happens here;
     * a value such as "0.35" stays text until a caller converts it.
     */
    private String lossRatio;
    private String lossitem;
    private String lossitemName;
    private String lossquantity;
    private String mobileCheckFlag;
    private String nowTime;
    private Integer perilCount;
    private String phoneNumber;
    private String policyNo = "";
    private Integer redeployFlag;
    /**
     * registEstimateLoss, sumAmout and surveyLoss are Integer, so they hold whole numbers only,
     * between Integer.MIN_VALUE and Integer.MAX_VALUE, and a fraction cannot be stored.
     */
    private Integer registEstimateLoss;
    private String registNo = "";
    private String registRegion;
    private String reporterName;
    private String responSibility;
    private String riskCnName;
    private String riskCode;
    private String riskFlag;
    /**
     * sendStatus is an Integer while status is a String; they are separate fields, and setting one
     * leaves the other unchanged.
     */
    private Integer sendStatus;
    private String startTime;
    private String status;
    private Integer sumAmout;
    private Integer surveyLoss;
    private String targetUserCode;
    private String taskSource;
    private String unitType;
    private String updatedBy;
    private String villageCode;
    private String villageName;

    /**
     * Returns the stored reference; String is immutable, so a caller cannot change this object's
     * state through the returned value.
     */
    public final String getAssistId() {
        return this.assistId;
    }

    public final String getCheckDate() {
        return this.checkDate;
    }

    public final String getCheckNature() {
        return this.checkNature;
    }

    public final String getCheckNatureType() {
        return this.checkNatureType;
    }

    public final String getCheckSite() {
        return this.checkSite;
    }

    public final String getCheckType() {
        return this.checkType;
    }

    public final String getCoinsFlag() {
        return this.coinsFlag;
    }

    public final String getCreatedBy() {
        return this.createdBy;
    }

    public final String getCreatedTime() {
        return this.createdTime;
    }

    public final String getDamageAddress() {
        return this.damageAddress;
    }

    public final String getDamageCode() {
        return this.damageCode;
    }

    public final String getDamageDesc() {
        return this.damageDesc;
    }

    public final String getDamageStartDate() {
        return this.damageStartDate;
    }

    public final Integer getDemo() {
        return this.demo;
    }

    public final String getEndTime() {
        return this.endTime;
    }

    public final String getHandleUnit() {
        return this.handleUnit;
    }

    public final String getHandleUnitCode() {
        return this.handleUnitCode;
    }

    public final String getHandlerCode1() {
        return this.handlerCode1;
    }

    public final String getHandlerCode2() {
        return this.handlerCode2;
    }

    public final String getHandlerName1() {
        return this.handlerName1;
    }

    public final String getHandlerName2() {
        return this.handlerName2;
    }

    /**
     * May return null, both on a new instance and after setId(null), so test for null before
     * unboxing.
     */
    public final Integer getId() {
        return this.id;
    }

    public final String getIfClaimList() {
        return this.ifClaimList;
    }

    public final String getInsuredName() {
        return this.insuredName;
    }

    public final String getLossRatio() {
        return this.lossRatio;
    }

    public final String getLossitem() {
        return this.lossitem;
    }

    public final String getLossitemName() {
        return this.lossitemName;
    }

    public final String getLossquantity() {
        return this.lossquantity;
    }

    public final String getMobileCheckFlag() {
        return this.mobileCheckFlag;
    }

    public final String getNowTime() {
        return this.nowTime;
    }

    public final Integer getPerilCount() {
        return this.perilCount;
    }

    public final String getPhoneNumber() {
        return this.phoneNumber;
    }

    public final String getPolicyNo() {
        return this.policyNo;
    }

    public final Integer getRedeployFlag() {
        return this.redeployFlag;
    }

    public final Integer getRegistEstimateLoss() {
        return this.registEstimateLoss;
    }

    public final String getRegistNo() {
        return this.registNo;
    }

    public final String getRegistRegion() {
        return this.registRegion;
    }

    public final String getReporterName() {
        return this.reporterName;
    }

    public final String getResponSibility() {
        return this.responSibility;
    }

    public final String getRiskCnName() {
        return this.riskCnName;
    }

    public final String getRiskCode() {
        return this.riskCode;
    }

    public final String getRiskFlag() {
        return this.riskFlag;
    }

    public final Integer getSendStatus() {
        return this.sendStatus;
    }

    public final String getStartTime() {
        return this.startTime;
    }

    public final String getStatus() {
        return this.status;
    }

    public final Integer getSumAmout() {
        return this.sumAmout;
    }

    public final Integer getSurveyLoss() {
        return this.surveyLoss;
    }

    public final String getTargetUserCode() {
        return this.targetUserCode;
    }

    public final String getTaskSource() {
        return this.taskSource;
    }

    public final String getUnitType() {
        return this.unitType;
    }

    public final String getUpdatedBy() {
        return this.updatedBy;
    }

    public final String getVillageCode() {
        return this.villageCode;
    }

    public final String getVillageName() {
        return this.villageName;
    }

    /**
     * Passes the argument to e_2.h, labelled "<set-?>", before assigning it; if that call throws,
     * the assignment is skipped and assistId keeps its previous value.
     */
    public final void setAssistId(String assistId) {
        e_2.h(assistId, "<set-?>");
        this.assistId = assistId;
    }

    /**
     * Assigns the argument with no preceding call, so null and empty strings are stored as given
     * and returned by getCheckDate; the other setters without e_2.h behave the same way.
     */
    public final void setCheckDate(String checkDate) {
        this.checkDate = checkDate;
    }

    public final void setCheckNature(String checkNature) {
        this.checkNature = checkNature;
    }

    public final void setCheckNatureType(String checkNatureType) {
        this.checkNatureType = checkNatureType;
    }

    public final void setCheckSite(String checkSite) {
        this.checkSite = checkSite;
    }

    public final void setCheckType(String checkType) {
        this.checkType = checkType;
    }

    public final void setCoinsFlag(String coinsFlag) {
        this.coinsFlag = coinsFlag;
    }

    public final void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public final void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public final void setDamageAddress(String damageAddress) {
        this.damageAddress = damageAddress;
    }

    public final void setDamageCode(String damageCode) {
        this.damageCode = damageCode;
    }

    public final void setDamageDesc(String damageDesc) {
        this.damageDesc = damageDesc;
    }

    public final void setDamageStartDate(String damageStartDate) {
        this.damageStartDate = damageStartDate;
    }

    /**
     * Accepts null as well as any int value; passing null returns the field to the unset state of
     * a new instance.
     */
    public final void setDemo(Integer demo) {
        this.demo = demo;
    }

    public final void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public final void setHandleUnit(String handleUnit) {
        this.handleUnit = handleUnit;
    }

    public final void setHandleUnitCode(String handleUnitCode) {
        this.handleUnitCode = handleUnitCode;
    }

    public final void setHandlerCode1(String handlerCode1) {
        this.handlerCode1 = handlerCode1;
    }

    public final void setHandlerCode2(String handlerCode2) {
        this.handlerCode2 = handlerCode2;
    }

    public final void setHandlerName1(String handlerName1) {
        this.handlerName1 = handlerName1;
    }

    public final void setHandlerName2(String handlerName2) {
        this.handlerName2 = handlerName2;
    }

    /**
     * Replaces id with no check, so nothing here detects two records carrying the same id.
     */
    public final void setId(Integer id) {
        this.id = id;
    }

    public final void setIfClaimList(String ifClaimList) {
        this.ifClaimList = ifClaimList;
    }

    public final void setInsuredName(String insuredName) {
        this.insuredName = insuredName;
    }

    public final void setLossRatio(String lossRatio) {
        this.lossRatio = lossRatio;
    }

    public final void setLossitem(String lossitem) {
        this.lossitem = lossitem;
    }

    public final void setLossitemName(String lossitemName) {
        this.lossitemName = lossitemName;
    }

    public final void setLossquantity(String lossquantity) {
        this.lossquantity = lossquantity;
    }

    public final void setMobileCheckFlag(String mobileCheckFlag) {
        this.mobileCheckFlag = mobileCheckFlag;
    }

    /**
     * nowTime is whatever string the caller supplies; the class never reads a clock to fill it.
     */
    public final void setNowTime(String nowTime) {
        this.nowTime = nowTime;
    }

    public final void setPerilCount(Integer perilCount) {
        this.perilCount = perilCount;
    }

    public final void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    /**
     * Same pattern as setAssistId: e_2.h receives the value first, and the field changes only if
     * that call returns normally.
     */
    public final void setPolicyNo(String policyNo) {
        e_2.h(policyNo, "<set-?>");
        this.policyNo = policyNo;
    }

    public final void setRedeployFlag(Integer redeployFlag) {
        this.redeployFlag = redeployFlag;
    }

    public final void setRegistEstimateLoss(Integer registEstimateLoss) {
        this.registEstimateLoss = registEstimateLoss;
    }

    /**
     * Calls e_2.h before storing, as in setPolicyNo; registNo and policyNo are independent, so
     * updating one does not touch the other.
     */
    public final void setRegistNo(String registNo) {
        e_2.h(registNo, "<set-?>");
        this.registNo = registNo;
    }

    public final void setRegistRegion(String registRegion) {
        this.registRegion = registRegion;
    }

    public final void setReporterName(String reporterName) {
        this.reporterName = reporterName;
    }

    public final void setResponSibility(String responSibility) {
        this.responSibility = responSibility;
    }

    public final void setRiskCnName(String riskCnName) {
        this.riskCnName = riskCnName;
    }

    public final void setRiskCode(String riskCode) {
        this.riskCode = riskCode;
    }

    public final void setRiskFlag(String riskFlag) {
        this.riskFlag = riskFlag;
    }

    public final void setSendStatus(Integer sendStatus) {
        this.sendStatus = sendStatus;
    }

    public final void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public final void setStatus(String status) {
        this.status = status;
    }

    /**
     * Stores any Integer, including zero and negative numbers, with no range check.
     */
    public final void setSumAmout(Integer sumAmout) {
        this.sumAmout = sumAmout;
    }

    public final void setSurveyLoss(Integer surveyLoss) {
        this.surveyLoss = surveyLoss;
    }

    public final void setTargetUserCode(String targetUserCode) {
        this.targetUserCode = targetUserCode;
    }

    public final void setTaskSource(String taskSource) {
        this.taskSource = taskSource;
    }

    public final void setUnitType(String unitType) {
        this.unitType = unitType;
    }

    public final void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public final void setVillageCode(String villageCode) {
        this.villageCode = villageCode;
    }

    /**
     * Like the other setters it replaces only this one field and returns nothing, so setter calls
     * cannot be chained.
     */
    public final void setVillageName(String villageName) {
        this.villageName = villageName;
    }
}
