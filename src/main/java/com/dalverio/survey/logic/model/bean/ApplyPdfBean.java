/*
 * Serializable holder for six string fields, each read and written through a plain getter and
 * setter with no checks.
 */
package com.dalverio.survey.logic.model.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape and adding or
 * removing fields changes that value.
 */
public final class ApplyPdfBean implements Serializable {
    /**
     * Every field starts as an empty string, so getters return "" rather than null until set. The
     * setters store whatever they receive, null included.
     */
    private String registNo = "";
    private String policyNo = "";
    private String loss = "";
    private String damageName = "";
    private String damageTime = "";
    private String lossNumber = "";

    public final String getDamageName() {
        return damageName;
    }

    public final String getDamageTime() {
        return damageTime;
    }

    public final String getLoss() {
        return loss;
    }

    public final String getLossNumber() {
        return lossNumber;
    }

    public final String getPolicyNo() {
        return policyNo;
    }

    public final String getRegistNo() {
        return registNo;
    }

    public final void setDamageName(String damageName) {
        this.damageName = damageName;
    }

    public final void setDamageTime(String damageTime) {
        this.damageTime = damageTime;
    }

    public final void setLoss(String loss) {
        this.loss = loss;
    }

    public final void setLossNumber(String lossNumber) {
        this.lossNumber = lossNumber;
    }

    public final void setPolicyNo(String policyNo) {
        this.policyNo = policyNo;
    }

    public final void setRegistNo(String registNo) {
        this.registNo = registNo;
    }
}
