/*
 * Holds one person's record as twenty string fields: family and identity values, a handler code
 * and name, latitude and longitude kept as text, and code and name pairs for province, city,
 * county, district, town and village. The no-argument constructor fills every field with an empty
 * string, so a fresh instance returns no null from any getter until a setter is given null.
 * EarUpload.initData reads only familyId, districtCode and districtName from it. Because every
 * field is a String, the whole object can go through standard Java serialization under the
 * Serializable interface it implements.
 */
package com.dalverio.survey.logic.model.entity;

import java.io.Serializable;

public final class CalnoVexPerson implements Serializable {
    private String cityCode;
    private String cityName;
    private String countyCode;
    private String countyName;
    /**
     * The district code and name are copied by EarUpload.initData together with familyId, so
     * whatever sits here, an empty string included, passes straight into an upload.
     */
    private String districtCode;
    private String districtName;
    private String familyId;
    private String familyName;
    private String handlerCode;
    private String handlerName;
    private String identifyNumber;
    private String insuredType;
    /**
     * Latitude and longitude are stored as text, with no parsing or range check, so any string is
     * accepted, including "" or a value that is not a number.
     */
    private String latitude;
    private String longitude;
    private String provinceCode;
    private String provinceName;
    private String townCode;
    private String townName;
    private String villageCode;
    private String villageName;

    /**
     * Every field starts as "" so a caller reading a getter before any setter ran gets an empty
     * string rather than null; the order of the assignments has no effect because none depends on
     * another.
     */
    public CalnoVexPerson() {
        this.familyId = "";
        this.insuredType = "";
        this.familyName = "";
        this.identifyNumber = "";
        this.districtCode = "";
        this.districtName = "";
        this.handlerCode = "";
        this.handlerName = "";
        this.longitude = "";
        this.latitude = "";
        this.provinceCode = "";
        this.provinceName = "";
        this.townCode = "";
        this.townName = "";
        this.villageCode = "";
        this.villageName = "";
        this.cityCode = "";
        this.cityName = "";
        this.countyCode = "";
        this.countyName = "";
    }

    public final String getCityCode() {
        return this.cityCode;
    }

    public final String getCityName() {
        return this.cityName;
    }

    public final String getCountyCode() {
        return this.countyCode;
    }

    public final String getCountyName() {
        return this.countyName;
    }

    public final String getDistrictCode() {
        return this.districtCode;
    }

    public final String getDistrictName() {
        return this.districtName;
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

    public final String getInsuredType() {
        return this.insuredType;
    }

    public final String getLatitude() {
        return this.latitude;
    }

    public final String getLongitude() {
        return this.longitude;
    }

    public final String getProvinceCode() {
        return this.provinceCode;
    }

    public final String getProvinceName() {
        return this.provinceName;
    }

    public final String getTownCode() {
        return this.townCode;
    }

    public final String getTownName() {
        return this.townName;
    }

    public final String getVillageCode() {
        return this.villageCode;
    }

    public final String getVillageName() {
        return this.villageName;
    }

    /**
     * Setters store the argument as given, with no null or format check, so a code and name pair
     * such as cityCode and cityName can disagree if only one side is updated.
     */
    public final void setCityCode(String str) {
        this.cityCode = str;
    }

    public final void setCityName(String str) {
        this.cityName = str;
    }

    public final void setCountyCode(String str) {
        this.countyCode = str;
    }

    public final void setCountyName(String str) {
        this.countyName = str;
    }

    public final void setDistrictCode(String str) {
        this.districtCode = str;
    }

    public final void setDistrictName(String str) {
        this.districtName = str;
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

    public final void setInsuredType(String str) {
        this.insuredType = str;
    }

    public final void setLatitude(String str) {
        this.latitude = str;
    }

    public final void setLongitude(String str) {
        this.longitude = str;
    }

    public final void setProvinceCode(String str) {
        this.provinceCode = str;
    }

    public final void setProvinceName(String str) {
        this.provinceName = str;
    }

    public final void setTownCode(String str) {
        this.townCode = str;
    }

    public final void setTownName(String str) {
        this.townName = str;
    }

    public final void setVillageCode(String str) {
        this.villageCode = str;
    }

    public final void setVillageName(String str) {
        this.villageName = str;
    }
}
