/*
 * Mutable record of one stock count for a farmer, holding identity fields, a policy number,
 * several counts and a statistics date string. Fields start as null, false or 0, and the setters
 * store values as given with no checks. getFormatDate is the only derived value: it re-renders
 * statisticsDate through the default parse and format helpers in CommonUtils.
 */
package com.dalverio.survey.logic.model.response;

import com.dalverio.base.utils.CommonUtils;

public final class BreedingStock {

    private Integer farmerId;

    private String farmerIdentifity;

    private String farmerName;

    private Integer id;
    private boolean local;

    private Integer pigAmount;

    private String policyNo;
    /**
     * quantityAfter and quantityFront are primitive ints, so when never set they read as 0. The
     * boxed counts pigAmount and updateAmount read as null instead.
     */
    private int quantityAfter;
    private int quantityFront;

    private String statisticsDate;

    private Integer updateAmount;

    public final Integer getFarmerId() {
        return this.farmerId;
    }

    public final String getFarmerIdentifity() {
        return this.farmerIdentifity;
    }

    public final String getFarmerName() {
        return this.farmerName;
    }

    /**
     * Returns an empty string when statisticsDate is null. Otherwise it parses the string with
     * CommonUtils.parseDateDefault and formats the result with formatDateDefault, passing null and
     * 1 as the remaining arguments of each call, so the output follows those helpers' defaults.
     */
    public final String getFormatDate() {
        String statisticsDate = this.statisticsDate;
        return statisticsDate == null ? "" : CommonUtils.formatDateDefault(CommonUtils.parseDateDefault(statisticsDate, null, 1), null, 1);
    }

    public final Integer getId() {
        return this.id;
    }

    public final boolean getLocal() {
        return this.local;
    }

    public final Integer getPigAmount() {
        return this.pigAmount;
    }

    public final String getPolicyNo() {
        return this.policyNo;
    }

    public final int getQuantityAfter() {
        return this.quantityAfter;
    }

    public final int getQuantityFront() {
        return this.quantityFront;
    }

    public final String getStatisticsDate() {
        return this.statisticsDate;
    }

    public final Integer getUpdateAmount() {
        return this.updateAmount;
    }

    public final void setFarmerId(Integer farmerId) {
        this.farmerId = farmerId;
    }

    public final void setFarmerIdentifity(String farmerIdentifity) {
        this.farmerIdentifity = farmerIdentifity;
    }

    public final void setFarmerName(String farmerName) {
        this.farmerName = farmerName;
    }

    public final void setId(Integer id) {
        this.id = id;
    }

    public final void setLocal(boolean local) {
        this.local = local;
    }

    public final void setPigAmount(Integer pigAmount) {
        this.pigAmount = pigAmount;
    }

    public final void setPolicyNo(String policyNo) {
        this.policyNo = policyNo;
    }

    public final void setQuantityAfter(int quantityAfter) {
        this.quantityAfter = quantityAfter;
    }

    public final void setQuantityFront(int quantityFront) {
        this.quantityFront = quantityFront;
    }

    public final void setStatisticsDate(String statisticsDate) {
        this.statisticsDate = statisticsDate;
    }

    public final void setUpdateAmount(Integer updateAmount) {
        this.updateAmount = updateAmount;
    }
}
