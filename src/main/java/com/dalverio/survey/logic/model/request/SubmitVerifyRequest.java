/*
 * Gathers the fields of one submission into a flat, mutable holder: identity and handler strings,
 * a region given as province, city, county, district, town and village code/name pairs plus a full
 * address, three land-related lists, an EarBuss list, and the int fields type and farmerId.
 * Getters hand back the stored references and setters overwrite them with no checks or copying.
 * Its members match SubmitSuppVerifyRequest in this document except that it has no relevanceNo.
 * Strings start empty, the ints start at -99, earBussDtos starts as an empty list and the other
 * three lists start null.
 */
package com.dalverio.survey.logic.model.request;

import com.dalverio.survey.logic.model.response.EarBuss;
import com.dalverio.survey.ui.components.map.PrpcmobileCoordinateDto;
import com.dalverio.survey.ui.components.map.PrpcmobileLandDetailDto;
import com.dalverio.survey.ui.components.map.PrpcmobileLandDto;

import java.util.ArrayList;
import java.util.List;

/**
 * 验标任务提交
 */
public final class SubmitVerifyRequest {

    /**
     * All string fields start as "" so getters on a partly filled request return empty text rather
     * than null, unless null is passed to a setter.
     */
    private String id = "";
    private String bussNo = "";

    private String bigRiskCode = "";

    private String cityCode = "";

    private String cityName = "";

    private String countyCode = "";

    private String countyName = "";

    private String districtCode = "";

    private String districtName = "";

    private String familyName = "";

    private String fullAddress = "";

    private String handlerCode = "";

    private String handlerName = "";

    private String identifyNumber = "";

    private String insuredType = "";

    /**
     * Exposed through isSupp() and setSupp(String) rather than getIsSupp/setIsSupp; it is a String
     * despite the is-prefix, so anything that finds accessors by name must use that pair.
     */
    private String isSupp = "";

    private String provinceCode = "";

    private String provinceName = "";

    private String riskCode = "";

    private String riskName = "";

    private String sign = "";

    private String suppSign = "";

    private String townCode = "";

    private String townName = "";

    private String villageCode = "";

    private String villageName = "";

    /**
     * Null until set, unlike earBussDtos, so callers must set a list before adding to any of these
     * three.
     */
    private List<PrpcmobileLandDto> prpcmobileLandDtos = null;

    private List<PrpcmobileLandDetailDto> prpcmobileLandDetailDtos = null;

    private List<PrpcmobileCoordinateDto> prpcmobileCoordinateDtos = null;

    /**
     * Begins as an empty ArrayList, so entries can be added through getEarBussDtos() on a new
     * request without a null check.
     */
    private List<EarBuss> earBussDtos = new ArrayList<>();

    /**
     * Reads -99 until setType is called, not 0, so code must not assume an unset value is zero.
     */
    private int type = -99;

    private String farmerPhone = "";

    /**
     * Shares the -99 starting value with type and keeps it until setFarmerId runs.
     */
    private int farmerId = -99;

    public final String getBigRiskCode() {
        return this.bigRiskCode;
    }

    public final String getBussNo() {
        return this.bussNo;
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

    /**
     * Hands back the stored list itself, so changes made through the result change this request.
     */
    public final List<EarBuss> getEarBussDtos() {
        return this.earBussDtos;
    }

    public final String getFamilyName() {
        return this.familyName;
    }

    public final int getFarmerId() {
        return this.farmerId;
    }

    public final String getFarmerPhone() {
        return this.farmerPhone;
    }

    public final String getFullAddress() {
        return this.fullAddress;
    }

    public final String getHandlerCode() {
        return this.handlerCode;
    }

    public final String getHandlerName() {
        return this.handlerName;
    }

    public final String getId() {
        return this.id;
    }

    public final String getIdentifyNumber() {
        return this.identifyNumber;
    }

    public final String getInsuredType() {
        return this.insuredType;
    }

    public final String getProvinceCode() {
        return this.provinceCode;
    }

    public final String getProvinceName() {
        return this.provinceName;
    }

    public final List<PrpcmobileCoordinateDto> getPrpcmobileCoordinateDtos() {
        return this.prpcmobileCoordinateDtos;
    }

    public final List<PrpcmobileLandDetailDto> getPrpcmobileLandDetailDtos() {
        return this.prpcmobileLandDetailDtos;
    }

    /**
     * Returns null on a fresh request, since the field has no list until setPrpcmobileLandDtos is
     * called.
     */
    public final List<PrpcmobileLandDto> getPrpcmobileLandDtos() {
        return this.prpcmobileLandDtos;
    }

    public final String getRiskCode() {
        return this.riskCode;
    }

    public final String getRiskName() {
        return this.riskName;
    }

    public final String getSign() {
        return this.sign;
    }

    public final String getSuppSign() {
        return this.suppSign;
    }

    public final String getTownCode() {
        return this.townCode;
    }

    public final String getTownName() {
        return this.townName;
    }

    public final int getType() {
        return this.type;
    }

    public final String getVillageCode() {
        return this.villageCode;
    }

    public final String getVillageName() {
        return this.villageName;
    }

    /**
     * Returns the value from setSupp: "" on a new request, or null if null was stored.
     */
    public final String isSupp() {
        return this.isSupp;
    }

    public final void setBigRiskCode(String str) {
        this.bigRiskCode = str;
    }

    public final void setBussNo(String str) {
        this.bussNo = str;
    }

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

    /**
     * Keeps the given list reference rather than a copy; passing null drops the empty list this
     * field started with, so later adds through getEarBussDtos() would throw NullPointerException.
     */
    public final void setEarBussDtos(List<EarBuss> list) {
        this.earBussDtos = list;
    }

    public final void setFamilyName(String str) {
        this.familyName = str;
    }

    public final void setFarmerId(int i) {
        this.farmerId = i;
    }

    public final void setFarmerPhone(String str) {
        this.farmerPhone = str;
    }

    public final void setFullAddress(String str) {
        this.fullAddress = str;
    }

    public final void setHandlerCode(String str) {
        this.handlerCode = str;
    }

    public final void setHandlerName(String str) {
        this.handlerName = str;
    }

    public final void setId(String str) {
        this.id = str;
    }

    public final void setIdentifyNumber(String str) {
        this.identifyNumber = str;
    }

    public final void setInsuredType(String str) {
        this.insuredType = str;
    }

    public final void setProvinceCode(String str) {
        this.provinceCode = str;
    }

    public final void setProvinceName(String str) {
        this.provinceName = str;
    }

    /**
     * Stores the list as given, null included, with no copying.
     */
    public final void setPrpcmobileCoordinateDtos(List<PrpcmobileCoordinateDto> list) {
        this.prpcmobileCoordinateDtos = list;
    }

    public final void setPrpcmobileLandDetailDtos(List<PrpcmobileLandDetailDto> list) {
        this.prpcmobileLandDetailDtos = list;
    }

    public final void setPrpcmobileLandDtos(List<PrpcmobileLandDto> list) {
        this.prpcmobileLandDtos = list;
    }

    public final void setRiskCode(String str) {
        this.riskCode = str;
    }

    public final void setRiskName(String str) {
        this.riskName = str;
    }

    public final void setSign(String str) {
        this.sign = str;
    }

    /**
     * Sets the isSupp field; named without the is-prefix so it pairs with the isSupp() reader.
     */
    public final void setSupp(String str) {
        this.isSupp = str;
    }

    public final void setSuppSign(String str) {
        this.suppSign = str;
    }

    public final void setTownCode(String str) {
        this.townCode = str;
    }

    public final void setTownName(String str) {
        this.townName = str;
    }

    /**
     * Replaces the -99 default; any int is accepted, -99 included.
     */
    public final void setType(int i) {
        this.type = i;
    }

    public final void setVillageCode(String str) {
        this.villageCode = str;
    }

    public final void setVillageName(String str) {
        this.villageName = str;
    }
}
