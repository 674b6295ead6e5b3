/*
 * Holds eight string values, all starting as the empty string, each with a final getter and a
 * setter that passes the new value to e_2.h before storing it.
 */
package com.dalverio.survey.logic.model.request;

import v8.e_2;

/**
 * Not final, so other classes can extend it to add fields, but its accessors are final and cannot
 * be overridden in a subclass.
 */
public class BaseLoginRequest {
    private String city = "";
    private String deviceId = "";
    private String district = "";
    private String fulAddress = "";
    /**
     * latitude and longitude are strings, so nothing here parses them or checks their range; for
     * instance, "91" is stored even though it is past the 90-degree latitude limit.
     */
    private String latitude = "";
    private String longitude = "";
    private String province = "";
    private String vCode = "";

    public final String getCity() {
        return this.city;
    }

    public final String getDeviceId() {
        return this.deviceId;
    }

    public final String getDistrict() {
        return this.district;
    }

    public final String getFulAddress() {
        return this.fulAddress;
    }

    public final String getLatitude() {
        return this.latitude;
    }

    public final String getLongitude() {
        return this.longitude;
    }

    public final String getProvince() {
        return this.province;
    }

    public final String getVCode() {
        return this.vCode;
    }

    /**
     * The assignment happens only after e_2.h returns, so a throwing call leaves city unchanged;
     * all eight setters follow this order.
     */
    public final void setCity(String city) {
        e_2.h(city, "<set-?>");
        this.city = city;
    }

    public final void setDeviceId(String deviceId) {
        e_2.h(deviceId, "<set-?>");
        this.deviceId = deviceId;
    }

    public final void setDistrict(String district) {
        e_2.h(district, "<set-?>");
        this.district = district;
    }

    public final void setFulAddress(String fulAddress) {
        e_2.h(fulAddress, "<set-?>");
        this.fulAddress = fulAddress;
    }

    public final void setLatitude(String latitude) {
        e_2.h(latitude, "<set-?>");
        this.latitude = latitude;
    }

    public final void setLongitude(String longitude) {
        e_2.h(longitude, "<set-?>");
        this.longitude = longitude;
    }

    public final void setProvince(String province) {
        e_2.h(province, "<set-?>");
        this.province = province;
    }

    public final void setVCode(String vCode) {
        e_2.h(vCode, "<set-?>");
        this.vCode = vCode;
    }
}
