/*
 * Holds one selectable entry made of twelve string fields, among them familyId, proposalNo,
 * policyNo, bussNo, riskCode, riskName and earNum, plus a selected flag. Both constructors start
 * every string at an empty string, and the one-argument form then overwrites only checkCode.
 * Unlike CalnoVexPerson, the class does not implement Serializable.
 */
package com.dalverio.survey.logic.model.entity;

public final class CalnovexMain {
    private String bussNo;
    private String checkCode;
    private String earNum;
    private String familyId;
    private String familyName;
    private String handlerCode;
    private String handlerName;
    private String identifyNumber;
    private String policyNo;
    private String proposalNo;
    private String riskCode;
    private String riskName;
    /**
     * Primitive boolean, so it starts as false without any assignment in the constructors and can
     * never be null.
     */
    private boolean selected;

    public CalnovexMain() {
        this.familyId = "";
        this.proposalNo = "";
        this.policyNo = "";
        this.bussNo = "";
        this.handlerCode = "";
        this.handlerName = "";
        this.familyName = "";
        this.identifyNumber = "";
        this.riskCode = "";
        this.riskName = "";
        this.earNum = "";
        this.checkCode = "";
    }

    /**
     * Calling this() first applies the empty-string defaults, then checkCode is replaced; for
     * example new CalnovexMain("A1") leaves checkCode as "A1" and "" in the other eleven strings.
     * A null argument leaves checkCode null.
     */
    public CalnovexMain(String str) {
        this();
        this.checkCode = str;
    }

    public final String getBussNo() {
        return this.bussNo;
    }

    public final String getCheckCode() {
        return this.checkCode;
    }

    public final String getEarNum() {
        return this.earNum;
    }

    public final String getFamilyId() {
        return this.familyId;
    }

    public final String getFamilyName() {
        return this.familyName;
    }

    public final String getHandlerCode() {
        return this.handlerCode;
    }

    public final String getHandlerName() {
        return this.handlerName;
    }

    public final String getIdentifyNumber() {
        return this.identifyNumber;
    }

    public final String getPolicyNo() {
        return this.policyNo;
    }

    public final String getProposalNo() {
        return this.proposalNo;
    }

    public final String getRiskCode() {
        return this.riskCode;
    }

    public final String getRiskName() {
        return this.riskName;
    }

    public final boolean getSelected() {
        return this.selected;
    }

    /**
     * Setters take any value, null included, so the empty-string defaults hold only until a setter
     * overwrites them.
     */
    public final void setBussNo(String str) {
        this.bussNo = str;
    }

    public final void setCheckCode(String str) {
        this.checkCode = str;
    }

    public final void setEarNum(String str) {
        this.earNum = str;
    }

    public final void setFamilyId(String str) {
        this.familyId = str;
    }

    public final void setFamilyName(String str) {
        this.familyName = str;
    }

    public final void setHandlerCode(String str) {
        this.handlerCode = str;
    }

    public final void setHandlerName(String str) {
        this.handlerName = str;
    }

    public final void setIdentifyNumber(String str) {
        this.identifyNumber = str;
    }

    public final void setPolicyNo(String str) {
        this.policyNo = str;
    }

    public final void setProposalNo(String str) {
        this.proposalNo = str;
    }

    public final void setRiskCode(String str) {
        this.riskCode = str;
    }

    public final void setRiskName(String str) {
        this.riskName = str;
    }

    public final void setSelected(boolean z) {
        this.selected = z;
    }
}
