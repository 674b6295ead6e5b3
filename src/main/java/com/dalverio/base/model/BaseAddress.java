/*
 * Holds one administrative address split into five levels: province, city, county, town and
 * village. Each level is kept as a code and a display name, and every one starts as an empty
 * string. Getters return the stored strings. Each setter hands its value to
 * Intrinsics.checkNotNullParameter before assigning it. Nothing links a code to its name, or one
 * level to another, so callers must keep them consistent.
 */
package com.dalverio.base.model;

import v8.Intrinsics;

public class BaseAddress {
    /**
     * An empty string, not null, marks a level that has not been filled, so reads of an unset
     * level return "".
     */
    private String provinceCode = ""; //省份编码
    private String provinceName = "";//省份名字
    private String townCode = "";//镇编码
    private String townName = "";//镇名字

    private String villageCode = ""; //村编码
    private String villageName = "";//村名字

    private String cityCode =""; //市编码
    private String cityName = "";//市名字

    private String countyCode = "";  //县编码
    private String countyName = ""; //县名字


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

    public final void setCityCode(String cityCode) {
        // The "<set-?>" label is the parameter name passed to the check, and it is the same in
        // every setter here.
        Intrinsics.checkNotNullParameter(cityCode, "<set-?>");
        this.cityCode = cityCode;
    }

    public final void setCityName(String cityName) {
        Intrinsics.checkNotNullParameter(cityName, "<set-?>");
        this.cityName = cityName;
    }

    public final void setCountyCode(String countyCode) {
        Intrinsics.checkNotNullParameter(countyCode, "<set-?>");
        this.countyCode = countyCode;
    }

    public final void setCountyName(String countyName) {
        Intrinsics.checkNotNullParameter(countyName, "<set-?>");
        this.countyName = countyName;
    }

    public final void setProvinceCode(String provinceCode) {
        Intrinsics.checkNotNullParameter(provinceCode, "<set-?>");
        this.provinceCode = provinceCode;
    }

    public final void setProvinceName(String provinceName) {
        Intrinsics.checkNotNullParameter(provinceName, "<set-?>");
        this.provinceName = provinceName;
    }

    public final void setTownCode(String townCode) {
        Intrinsics.checkNotNullParameter(townCode, "<set-?>");
        this.townCode = townCode;
    }

    public final void setTownName(String townName) {
        Intrinsics.checkNotNullParameter(townName, "<set-?>");
        this.townName = townName;
    }

    public final void setVillageCode(String villageCode) {
        Intrinsics.checkNotNullParameter(villageCode, "<set-?>");
        this.villageCode = villageCode;
    }

    public final void setVillageName(String villageName) {
        Intrinsics.checkNotNullParameter(villageName, "<set-?>");
        this.villageName = villageName;
    }
}
