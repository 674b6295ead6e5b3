/*
 * Holds five text attributes of one insured party, with no defaults and no null checks, so each
 * getter returns null until its setter is called. PolicyInfoResponse and ReportPolicyModel keep
 * lists of these.
 */
package com.dalverio.survey.logic.model.response;

public final class InsuredInfoDtos {
    private String identifyType;
    private String insuredName;
    private String identifyNumber;
    private String bankNumber;
    private String insuredType;

    public final String getBankNumber() {
        return this.bankNumber;
    }

    public final String getIdentifyNumber() {
        return this.identifyNumber;
    }

    public final String getIdentifyType() {
        return this.identifyType;
    }

    public final String getInsuredName() {
        return this.insuredName;
    }

    public final String getInsuredType() {
        return this.insuredType;
    }

    public final void setBankNumber(String bankNumber) {
        // Stored exactly as given; no format check or masking is applied here.
        this.bankNumber = bankNumber;
    }

    public final void setIdentifyNumber(String identifyNumber) {
        this.identifyNumber = identifyNumber;
    }

    public final void setIdentifyType(String identifyType) {
        this.identifyType = identifyType;
    }

    public final void setInsuredName(String insuredName) {
        this.insuredName = insuredName;
    }

    public final void setInsuredType(String insuredType) {
        this.insuredType = insuredType;
    }
}
