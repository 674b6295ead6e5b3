/*
 * Mutable record of one past claim entry: five text fields and two double amounts. The text fields
 * start empty and each string setter rejects null, so callers can read them without null checks.
 */
package com.dalverio.survey.logic.model.response;

import kotlin.jvm.internal.Intrinsics;

public final class History {
    private String registNo = "";
    private String damageDate = "";
    private String damageAddress = "";
    private String damageName = "";
    /**
     * Amounts are primitive doubles defaulting to 0.0, so an unset amount reads the same as a real
     * zero.
     */
    private double registEstimateLoss;
    private double sumPaid;
    private String claimStatus = "";

    public final String getClaimStatus() {
        return this.claimStatus;
    }

    public final String getDamageAddress() {
        return this.damageAddress;
    }

    public final String getDamageDate() {
        return this.damageDate;
    }

    public final String getDamageName() {
        return this.damageName;
    }

    public final double getRegistEstimateLoss() {
        return this.registEstimateLoss;
    }

    public final String getRegistNo() {
        return this.registNo;
    }

    public final double getSumPaid() {
        return this.sumPaid;
    }

    public final void setClaimStatus(String claimStatus) {
        // Throws on null before assigning, so a rejected call leaves the previous value; the other
        // string setters here use the same guard.
        Intrinsics.checkNotNullParameter(claimStatus, "<set-?>");
        this.claimStatus = claimStatus;
    }

    public final void setDamageAddress(String damageAddress) {
        Intrinsics.checkNotNullParameter(damageAddress, "<set-?>");
        this.damageAddress = damageAddress;
    }

    public final void setDamageDate(String damageDate) {
        Intrinsics.checkNotNullParameter(damageDate, "<set-?>");
        this.damageDate = damageDate;
    }

    public final void setDamageName(String damageName) {
        Intrinsics.checkNotNullParameter(damageName, "<set-?>");
        this.damageName = damageName;
    }

    public final void setRegistEstimateLoss(double registEstimateLoss) {
        // No range check: negative values, NaN and infinity are stored as given.
        this.registEstimateLoss = registEstimateLoss;
    }

    public final void setRegistNo(String registNo) {
        Intrinsics.checkNotNullParameter(registNo, "<set-?>");
        this.registNo = registNo;
    }

    public final void setSumPaid(double sumPaid) {
        this.sumPaid = sumPaid;
    }
}
