/*
 * Mutable policy record for reports: text fields for the policy, insured party, company, risk,
 * contact, and start and end dates and hours, plus a double premium and three lists. Every string
 * field starts empty and each string setter throws on null, so those getters never return null.
 * The three list fields start null, and their setters store any list, null included, by reference.
 * Dates and hours are separate strings, and nothing here combines or orders them.
 */
package com.dalverio.survey.logic.model.response;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ReportPolicyModel {
    private List<InsuredInfoDtos> insuredInfoDtos;
    /**
     * Date and hour are split into separate fields, so building a point in time from them is left
     * to callers, using whatever format the sender supplied.
     */
    private String startDate = "";
    private String startHour = "";
    private String insuredCode = "";
    private String insuredName = "";
    private String endDate = "";
    private String endHour = "";
    private String lossUnit = "";
    /**
     * A string defaulting to empty, so an absent quantity reads as "" rather than null or 0.
     */
    private String quantity = "";
    private String policyNo = "";
    private String comName = "";
    private String engagement = "";
    private String telPhone = "";
    /**
     * Holds PolicyAddress objects, not plain strings, so PolicyInfoResponse's address list cannot
     * be assigned here directly.
     */
    private List<PolicyAddress> addressList;
    private String riskName = "";
    /**
     * The only numeric field; it defaults to 0.0, so an unset premium reads the same as a zero
     * premium.
     */
    private double sumPremium;
    private String riskCode = "";
    /**
     * KindInfoDtos and InsuredInfoDtos are shared with PolicyInfoResponse, so changing those types
     * affects both models.
     */
    private List<KindInfoDtos> kindInfoDtos;
    private String comCode = "";

    public final List<PolicyAddress> getAddressList() {
        return this.addressList;
    }

    public final String getComCode() {
        return this.comCode;
    }

    public final String getComName() {
        return this.comName;
    }

    public final String getEndDate() {
        return this.endDate;
    }

    public final String getEndHour() {
        return this.endHour;
    }

    public final String getEngagement() {
        return this.engagement;
    }

    public final String getInsuredCode() {
        return this.insuredCode;
    }

    public final List<InsuredInfoDtos> getInsuredInfoDtos() {
        return this.insuredInfoDtos;
    }

    public final String getInsuredName() {
        return this.insuredName;
    }

    public final List<KindInfoDtos> getKindInfoDtos() {
        return this.kindInfoDtos;
    }

    public final String getLossUnit() {
        return this.lossUnit;
    }

    public final String getPolicyNo() {
        return this.policyNo;
    }

    public final String getQuantity() {
        return this.quantity;
    }

    public final String getRiskCode() {
        return this.riskCode;
    }

    public final String getRiskName() {
        return this.riskName;
    }

    public final String getStartDate() {
        return this.startDate;
    }

    public final String getStartHour() {
        return this.startHour;
    }

    public final double getSumPremium() {
        return this.sumPremium;
    }

    public final String getTelPhone() {
        return this.telPhone;
    }

    public final void setAddressList(List<PolicyAddress> addressList) {
        // Stored by reference with no null check, so later changes to the caller's list show
        // through getAddressList.
        this.addressList = addressList;
    }

    public final void setComCode(String comCode) {
        // Throws on null before assigning, leaving the old value; every other string setter here
        // does the same.
        Intrinsics.checkNotNullParameter(comCode, "<set-?>");
        this.comCode = comCode;
    }

    public final void setComName(String comName) {
        Intrinsics.checkNotNullParameter(comName, "<set-?>");
        this.comName = comName;
    }

    public final void setEndDate(String endDate) {
        Intrinsics.checkNotNullParameter(endDate, "<set-?>");
        this.endDate = endDate;
    }

    public final void setEndHour(String endHour) {
        Intrinsics.checkNotNullParameter(endHour, "<set-?>");
        this.endHour = endHour;
    }

    public final void setEngagement(String engagement) {
        Intrinsics.checkNotNullParameter(engagement, "<set-?>");
        this.engagement = engagement;
    }

    public final void setInsuredCode(String insuredCode) {
        Intrinsics.checkNotNullParameter(insuredCode, "<set-?>");
        this.insuredCode = insuredCode;
    }

    public final void setInsuredInfoDtos(List<InsuredInfoDtos> insuredInfoDtos) {
        this.insuredInfoDtos = insuredInfoDtos;
    }

    public final void setInsuredName(String insuredName) {
        Intrinsics.checkNotNullParameter(insuredName, "<set-?>");
        this.insuredName = insuredName;
    }

    public final void setKindInfoDtos(List<KindInfoDtos> kindInfoDtos) {
        this.kindInfoDtos = kindInfoDtos;
    }

    public final void setLossUnit(String lossUnit) {
        Intrinsics.checkNotNullParameter(lossUnit, "<set-?>");
        this.lossUnit = lossUnit;
    }

    public final void setPolicyNo(String policyNo) {
        Intrinsics.checkNotNullParameter(policyNo, "<set-?>");
        this.policyNo = policyNo;
    }

    public final void setQuantity(String quantity) {
        Intrinsics.checkNotNullParameter(quantity, "<set-?>");
        this.quantity = quantity;
    }

    public final void setRiskCode(String riskCode) {
        Intrinsics.checkNotNullParameter(riskCode, "<set-?>");
        this.riskCode = riskCode;
    }

    public final void setRiskName(String riskName) {
        Intrinsics.checkNotNullParameter(riskName, "<set-?>");
        this.riskName = riskName;
    }

    public final void setStartDate(String startDate) {
        Intrinsics.checkNotNullParameter(startDate, "<set-?>");
        this.startDate = startDate;
    }

    public final void setStartHour(String startHour) {
        Intrinsics.checkNotNullParameter(startHour, "<set-?>");
        this.startHour = startHour;
    }

    public final void setSumPremium(double sumPremium) {
        // No range check: negative, NaN or infinite values are kept as given.
        this.sumPremium = sumPremium;
    }

    public final void setTelPhone(String telPhone) {
        Intrinsics.checkNotNullParameter(telPhone, "<set-?>");
        this.telPhone = telPhone;
    }
}
