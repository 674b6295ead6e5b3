/*
 * Builds one upload request from a handler code and name read from stored user settings, context
 * copied from a CalnoVexPerson, and a list of EarUploadNo items. The expected order is to
 * construct it, call initData with the risk code, the person and bussNo, and then fill the list
 * returned by getEarNoDtos or replace it through setEarNoDtos.
 */
package com.dalverio.survey.logic.model.entity;

import util.SpUtils;

import java.util.ArrayList;
import java.util.List;

public final class EarUpload {
    private String bussNo;
    private String districtCode;
    private String districtName;
    private List<EarUploadNo> earNoDtos;
    private String familyID;
    private String handlerCode;
    private String handlerName;
    private String imgUpBussNo;
    private String riskCode;

    /**
     * The handler values are read once here, from the "userSP" store under the keys user_code and
     * user_name, with null mapped to an empty string; a later change to the stored user does not
     * reach an instance that already exists.
     */
    public EarUpload() {
        String userCode = SpUtils.getInstance("userSP").getString("user_code");
        if (userCode == null) {
            userCode = "";
        }
        this.handlerCode = userCode;
        String userName = SpUtils.getInstance("userSP").getString("user_name");
        if (userName == null) {
            userName = "";
        }
        this.handlerName = userName;
        this.riskCode = "";
        this.familyID = "";
        this.districtCode = "";
        this.districtName = "";
        this.bussNo = "";
        this.imgUpBussNo = "";
        // Starts with a mutable empty list, so getEarNoDtos returns null only if setEarNoDtos was
        // given null.
        this.earNoDtos = new ArrayList();
    }

    public final String getBussNo() {
        return this.bussNo;
    }

    public final String getDistrictCode() {
        return this.districtCode;
    }

    public final String getDistrictName() {
        return this.districtName;
    }

    /**
     * Returns the held list itself, so items the caller adds to it become part of this upload.
     */
    public final List<EarUploadNo> getEarNoDtos() {
        return this.earNoDtos;
    }

    public final String getFamilyID() {
        return this.familyID;
    }

    public final String getHandlerCode() {
        return this.handlerCode;
    }

    public final String getHandlerName() {
        return this.handlerName;
    }

    public final String getImgUpBussNo() {
        return this.imgUpBussNo;
    }

    public final String getRiskCode() {
        return this.riskCode;
    }

    /**
     * Sets riskCode first, then copies familyId, districtCode and districtName from the person,
     * then bussNo; imgUpBussNo and the handler fields are left as they were. A null person throws
     * NullPointerException after riskCode has already been changed.
     */
    public final void initData(String str, CalnoVexPerson calnoVexPerson, String str2) {
        this.riskCode = str;
        this.familyID = calnoVexPerson.getFamilyId();
        this.districtCode = calnoVexPerson.getDistrictCode();
        this.districtName = calnoVexPerson.getDistrictName();
        this.bussNo = str2;
    }

    public final void setBussNo(String str) {
        this.bussNo = str;
    }

    public final void setDistrictCode(String str) {
        this.districtCode = str;
    }

    public final void setDistrictName(String str) {
        this.districtName = str;
    }

    public final void setEarNoDtos(List<EarUploadNo> list) {
        this.earNoDtos = list;
    }

    public final void setFamilyID(String str) {
        this.familyID = str;
    }

    public final void setHandlerCode(String str) {
        this.handlerCode = str;
    }

    public final void setHandlerName(String str) {
        this.handlerName = str;
    }

    public final void setImgUpBussNo(String str) {
        this.imgUpBussNo = str;
    }

    public final void setRiskCode(String str) {
        this.riskCode = str;
    }
}
