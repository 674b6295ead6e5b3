/*
 * Holds one record with case type, creator, damage address and start date, insured name, phone
 * number, picture name, registNo and risk name as strings, plus a long id and a submit flag.
 * Unlike the other entity classes here it has no constructor setting defaults, so every String
 * field starts as null, id as 0 and submit as false.
 */
package com.dalverio.survey.logic.model.entity;

public final class Offline {
    private String caseType;
    private String createdBy;
    private String damageAddress;
    private String damageStartDate;
    /**
     * Primitive long, so a record whose id was never set reads 0 rather than null.
     */
    private long id;
    private String insuredName;
    private String phoneNumber;
    private String picName;
    private String registNo;
    private String riskName;
    /**
     * Changed only through setSubmit, so a new record reports false until that is called.
     */
    private boolean submit;

    public final String getCaseType() {
        return this.caseType;
    }

    public final String getCreatedBy() {
        return this.createdBy;
    }

    public final String getDamageAddress() {
        return this.damageAddress;
    }

    public final String getDamageStartDate() {
        return this.damageStartDate;
    }

    public final long getId() {
        return this.id;
    }

    public final String getInsuredName() {
        return this.insuredName;
    }

    public final String getPhoneNumber() {
        return this.phoneNumber;
    }

    public final String getPicName() {
        return this.picName;
    }

    public final String getRegistNo() {
        return this.registNo;
    }

    public final String getRiskName() {
        return this.riskName;
    }

    public final boolean getSubmit() {
        return this.submit;
    }

    public final void setCaseType(String str) {
        this.caseType = str;
    }

    public final void setCreatedBy(String str) {
        this.createdBy = str;
    }

    public final void setDamageAddress(String str) {
        this.damageAddress = str;
    }

    /**
     * The date is stored as text with no parsing or format check.
     */
    public final void setDamageStartDate(String str) {
        this.damageStartDate = str;
    }

    public final void setId(long j) {
        this.id = j;
    }

    public final void setInsuredName(String str) {
        this.insuredName = str;
    }

    public final void setPhoneNumber(String str) {
        this.phoneNumber = str;
    }

    public final void setPicName(String str) {
        this.picName = str;
    }

    public final void setRegistNo(String str) {
        this.registNo = str;
    }

    public final void setRiskName(String str) {
        this.riskName = str;
    }

    public final void setSubmit(boolean z) {
        this.submit = z;
    }
}
