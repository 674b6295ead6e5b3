/*
 * Holds four String query fields, each starting as "" and changed only through its plain setter.
 */
package com.dalverio.survey.logic.model.request;

public final class CunLanRequest {
    private String registNo = "";//报案号
    private String familyName = "";//姓名
    private String identifyNumber = "";//三证号 证件号
    private String policyNo = "";//保单号

    /**
     * Getters return whatever the matching setter stored last, including null; the "" default
     * covers only fields never set.
     */
    public final String getFamilyName() {
        return this.familyName;
    }

    public final void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public final String getIdentifyNumber() {
        return this.identifyNumber;
    }

    public final void setIdentifyNumber(String identifyNumber) {
        this.identifyNumber = identifyNumber;
    }

    public final String getPolicyNo() {
        return this.policyNo;
    }

    public final void setPolicyNo(String policyNo) {
        this.policyNo = policyNo;
    }

    public final String getRegistNo() {
        return this.registNo;
    }

    public final void setRegistNo(String registNo) {
        this.registNo = registNo;
    }
}
