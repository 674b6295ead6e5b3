/*
 * Carries ten string values, each starting as the empty string, with a final getter and a final
 * setter that passes the new value to e_2.h before storing it. No method depends on another or on
 * call order. The class implements Serializable, so instances can be written with Java
 * serialization.
 */
package com.dalverio.survey.logic.model.request;

import java.io.Serializable;

import v8.e_2;

/**
 * Because no serialVersionUID is declared, Java computes one from the class structure. Adding,
 * removing or retyping a field changes it, and instances serialized before that then fail to
 * deserialize with InvalidClassException.
 */
public final class AppCheckRecordDto implements Serializable {
    /**
     * Every field starts as "", so a new instance holds no nulls; all fields are String, which is
     * itself Serializable.
     */
    private String businessNature = "";
    private String checkSign = "";
    private String checkSign2 = "";
    private String claimDataName = "";
    private String disposalWay = "";
    private String disposalWayStr = "";
    private String insuredSign = "";
    private String lossOpinion = "";
    private String notBelong = "";
    private String remark = "";

    public final String getBusinessNature() {
        return this.businessNature;
    }

    public final String getCheckSign() {
        return this.checkSign;
    }

    public final String getCheckSign2() {
        return this.checkSign2;
    }

    public final String getClaimDataName() {
        return this.claimDataName;
    }

    public final String getDisposalWay() {
        return this.disposalWay;
    }

    public final String getDisposalWayStr() {
        return this.disposalWayStr;
    }

    public final String getInsuredSign() {
        return this.insuredSign;
    }

    public final String getLossOpinion() {
        return this.lossOpinion;
    }

    public final String getNotBelong() {
        return this.notBelong;
    }

    public final String getRemark() {
        return this.remark;
    }

    public final void setBusinessNature(String businessNature) {
        e_2.h(businessNature, "<set-?>");
        this.businessNature = businessNature;
    }

    /**
     * checkSign and checkSign2 are separate fields; setting one leaves the other as it was.
     */
    public final void setCheckSign(String checkSign) {
        e_2.h(checkSign, "<set-?>");
        this.checkSign = checkSign;
    }

    public final void setCheckSign2(String checkSign2) {
        e_2.h(checkSign2, "<set-?>");
        this.checkSign2 = checkSign2;
    }

    public final void setClaimDataName(String claimDataName) {
        e_2.h(claimDataName, "<set-?>");
        this.claimDataName = claimDataName;
    }

    public final void setDisposalWay(String disposalWay) {
        e_2.h(disposalWay, "<set-?>");
        this.disposalWay = disposalWay;
    }

    public final void setDisposalWayStr(String disposalWayStr) {
        e_2.h(disposalWayStr, "<set-?>");
        this.disposalWayStr = disposalWayStr;
    }

    public final void setInsuredSign(String insuredSign) {
        e_2.h(insuredSign, "<set-?>");
        this.insuredSign = insuredSign;
    }

    public final void setLossOpinion(String lossOpinion) {
        e_2.h(lossOpinion, "<set-?>");
        this.lossOpinion = lossOpinion;
    }

    public final void setNotBelong(String notBelong) {
        e_2.h(notBelong, "<set-?>");
        this.notBelong = notBelong;
    }

    /**
     * As in every setter here, the field is assigned only after e_2.h returns normally; if it
     * throws, remark keeps its old value.
     */
    public final void setRemark(String remark) {
        e_2.h(remark, "<set-?>");
        this.remark = remark;
    }
}
