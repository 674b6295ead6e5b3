/*
 * Mutable policy summary: text fields for policy number, period, premiums, sums and company, a
 * boxed Integer quantity, and lists of insured parties, coverage kinds and addresses. No field has
 * a default and no setter checks for null, so every getter can return null. This differs from
 * ReportPolicyModel, whose strings start empty and are null-checked. Lists are stored and returned
 * by reference, and PolicyResponse wraps one instance.
 */
package com.dalverio.survey.logic.model.response;

import java.util.List;

public final class PolicyInfoResponse {
    private List<InsuredInfoDtos> insuredInfoDtos;
    /**
     * Money values are strings here, so sums or comparisons need parsing by the caller.
     */
    private String sumPremium;
    private String continuedPolicy;
    private String insurancePeriod;
    /**
     * Read through isCoins() and written through setCoins(), not getIsCoins/setIsCoins; isCoins()
     * returns the string as stored and tests nothing.
     */
    private String isCoins;
    private List<KindInfoDtos> kindInfoDtos;
    private String familyPremium;
    /**
     * Plain strings here, whereas ReportPolicyModel's field of the same name holds PolicyAddress
     * objects.
     */
    private List<String> addressList;
    private String sumInsured;
    private String engagement;
    private String businessType;
    private String comName;
    private String policyNo;
    /**
     * Boxed Integer, so null stays distinct from 0; ReportPolicyModel's quantity is instead a
     * string defaulting to empty.
     */
    private Integer quantity;

    public final List<String> getAddressList() {
        return this.addressList;
    }

    public final String getBusinessType() {
        return this.businessType;
    }

    public final String getComName() {
        return this.comName;
    }

    public final String getContinuedPolicy() {
        return this.continuedPolicy;
    }

    public final String getEngagement() {
        return this.engagement;
    }

    public final String getFamilyPremium() {
        return this.familyPremium;
    }

    public final String getInsurancePeriod() {
        return this.insurancePeriod;
    }

    public final List<InsuredInfoDtos> getInsuredInfoDtos() {
        return this.insuredInfoDtos;
    }

    public final List<KindInfoDtos> getKindInfoDtos() {
        return this.kindInfoDtos;
    }

    public final String getPolicyNo() {
        return this.policyNo;
    }

    public final Integer getQuantity() {
        return this.quantity;
    }

    public final String getSumInsured() {
        return this.sumInsured;
    }

    public final String getSumPremium() {
        return this.sumPremium;
    }

    public final String isCoins() {
        return this.isCoins;
    }

    public final void setAddressList(List<String> addressList) {
        // Stores the list reference as given, null included; the other list setters behave the
        // same way.
        this.addressList = addressList;
    }

    public final void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public final void setCoins(String isCoins) {
        this.isCoins = isCoins;
    }

    public final void setComName(String comName) {
        this.comName = comName;
    }

    public final void setContinuedPolicy(String continuedPolicy) {
        this.continuedPolicy = continuedPolicy;
    }

    public final void setEngagement(String engagement) {
        this.engagement = engagement;
    }

    public final void setFamilyPremium(String familyPremium) {
        this.familyPremium = familyPremium;
    }

    public final void setInsurancePeriod(String insurancePeriod) {
        this.insurancePeriod = insurancePeriod;
    }

    public final void setInsuredInfoDtos(List<InsuredInfoDtos> insuredInfoDtos) {
        this.insuredInfoDtos = insuredInfoDtos;
    }

    public final void setKindInfoDtos(List<KindInfoDtos> kindInfoDtos) {
        this.kindInfoDtos = kindInfoDtos;
    }

    public final void setPolicyNo(String policyNo) {
        this.policyNo = policyNo;
    }

    public final void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public final void setSumInsured(String sumInsured) {
        this.sumInsured = sumInsured;
    }

    public final void setSumPremium(String sumPremium) {
        this.sumPremium = sumPremium;
    }
}
