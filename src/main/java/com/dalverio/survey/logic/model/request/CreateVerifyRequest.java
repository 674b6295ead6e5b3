/*
 * Holds the fields of a verification create request: region codes and names from province down to
 * village, the insured person, the handler, the risk, two sign flags, and lists of land, land
 * detail, coordinate and ear-tag records. Every String field starts as "", so a getter returns ""
 * until a setter stores something else, including null. The three land-related lists start null,
 * earBussDtos starts as an empty ArrayList, and type and farmerId start at -99.
 * CreateVerifyRequestKt.toCreateVerifyData fills an instance from a VerifyDetail, and the setters
 * store values as given, with no checks.
 */
package com.dalverio.survey.logic.model.request;

import com.dalverio.survey.logic.model.response.EarBuss;
import com.dalverio.survey.ui.components.map.PrpcmobileCoordinateDto;
import com.dalverio.survey.ui.components.map.PrpcmobileLandDetailDto;
import com.dalverio.survey.ui.components.map.PrpcmobileLandDto;

import java.util.ArrayList;
import java.util.List;

public final class CreateVerifyRequest {
    /**
     * Defaults are "" rather than null, so a request built with the no-arg constructor has no null
     * String field until a setter passes null.
     */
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
     * Read through isSupp() and written through setSupp(), not a getIsSupp/setIsSupp pair;
     * toCreateVerifyData always sets it to "".
     */
    private String isSupp = "";

    private String provinceCode = "";
    private String provinceName = "";

    private String riskCode = "";
    private String riskName = "";

    /**
     * toCreateVerifyData sets both sign and suppSign to "0"; the other mappers in
     * CreateVerifyRequestKt put "1" into the sign fields of their own request classes.
     */
    private String sign = "";
    private String suppSign = "";

    private String townCode = "";
    private String townName = "";

    private String villageCode = "";
    private String villageName = "";

    /**
     * toCreateVerifyData leaves id at "" and puts the detail's id into appId instead.
     */
    private String id = "";

    /**
     * Starts null, unlike earBussDtos, so a caller reading it before a setter runs gets null
     * rather than an empty list.
     */
    private List<PrpcmobileLandDto> prpcmobileLandDtos;

    private List<PrpcmobileLandDetailDto> prpcmobileLandDetailDtos;

    private List<PrpcmobileCoordinateDto> prpcmobileCoordinateDtos;

    /**
     * toCreateVerifyData does not set this field, so it stays "" on create requests built there.
     */
    private String bussNo = "";

    /**
     * appId is declared at the end of the class; instance fields are visible to methods wherever
     * they are declared.
     */
    public final String getAppId() {
        return this.appId;
    }

    public final void setAppId(String appId) {
        this.appId = appId;
    }

    public final String getBigRiskCode() {
        return this.bigRiskCode;
    }

    public final void setBigRiskCode(String bigRiskCode) {
        this.bigRiskCode = bigRiskCode;
    }

    public final String getBussNo() {
        return this.bussNo;
    }

    public final void setBussNo(String bussNo) {
        this.bussNo = bussNo;
    }

    public final String getCityCode() {
        return this.cityCode;
    }

    public final void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public final String getCityName() {
        return this.cityName;
    }

    public final void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public final String getCountyCode() {
        return this.countyCode;
    }

    public final void setCountyCode(String countyCode) {
        this.countyCode = countyCode;
    }

    public final String getCountyName() {
        return this.countyName;
    }

    public final void setCountyName(String countyName) {
        this.countyName = countyName;
    }

    public final String getDistrictCode() {
        return this.districtCode;
    }

    public final void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public final String getDistrictName() {
        return this.districtName;
    }

    public final void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    /**
     * Returns the stored list itself, so a caller that adds to it changes this request.
     * setEarBussDtos replaces the reference, and toCreateVerifyData passes the detail's list
     * straight in.
     */
    public final List<EarBuss> getEarBussDtos() {
        return this.earBussDtos;
    }

    public final void setEarBussDtos(List<EarBuss> earBussDtos) {
        this.earBussDtos = earBussDtos;
    }

    public final String getFamilyName() {
        return this.familyName;
    }

    public final void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    /**
     * Returns -99 until setFarmerId stores a value.
     */
    public final int getFarmerId() {
        return this.farmerId;
    }

    public final void setFarmerId(int farmerId) {
        this.farmerId = farmerId;
    }

    public final String getFarmerPhone() {
        return this.farmerPhone;
    }

    public final void setFarmerPhone(String farmerPhone) {
        this.farmerPhone = farmerPhone;
    }

    public final String getFullAddress() {
        return this.fullAddress;
    }

    public final void setFullAddress(String fullAddress) {
        this.fullAddress = fullAddress;
    }

    public final String getHandlerCode() {
        return this.handlerCode;
    }

    public final void setHandlerCode(String handlerCode) {
        this.handlerCode = handlerCode;
    }

    public final String getHandlerName() {
        return this.handlerName;
    }

    public final void setHandlerName(String handlerName) {
        this.handlerName = handlerName;
    }

    public final String getId() {
        return this.id;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final String getIdentifyNumber() {
        return this.identifyNumber;
    }

    public final void setIdentifyNumber(String identifyNumber) {
        this.identifyNumber = identifyNumber;
    }

    public final String getInsuredType() {
        return this.insuredType;
    }

    public final void setInsuredType(String insuredType) {
        this.insuredType = insuredType;
    }

    /**
     * Returns the raw string, not a boolean, despite the is prefix.
     */
    public final String isSupp() {
        return this.isSupp;
    }

    public final void setSupp(String isSupp) {
        this.isSupp = isSupp;
    }

    public final String getProvinceCode() {
        return this.provinceCode;
    }

    public final void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public final String getProvinceName() {
        return this.provinceName;
    }

    public final void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public final List<PrpcmobileCoordinateDto> getPrpcmobileCoordinateDtos() {
        return this.prpcmobileCoordinateDtos;
    }

    /**
     * Stores the given list reference without copying, as each of the four list setters here does.
     */
    public final void setPrpcmobileCoordinateDtos(List<PrpcmobileCoordinateDto> prpcmobileCoordinateDtos) {
        this.prpcmobileCoordinateDtos = prpcmobileCoordinateDtos;
    }

    public final List<PrpcmobileLandDetailDto> getPrpcmobileLandDetailDtos() {
        return this.prpcmobileLandDetailDtos;
    }

    public final void setPrpcmobileLandDetailDtos(List<PrpcmobileLandDetailDto> prpcmobileLandDetailDtos) {
        this.prpcmobileLandDetailDtos = prpcmobileLandDetailDtos;
    }

    public final List<PrpcmobileLandDto> getPrpcmobileLandDtos() {
        return this.prpcmobileLandDtos;
    }

    public final void setPrpcmobileLandDtos(List<PrpcmobileLandDto> prpcmobileLandDtos) {
        this.prpcmobileLandDtos = prpcmobileLandDtos;
    }

    public final String getRiskCode() {
        return this.riskCode;
    }

    public final void setRiskCode(String riskCode) {
        this.riskCode = riskCode;
    }

    public final String getRiskName() {
        return this.riskName;
    }

    public final void setRiskName(String riskName) {
        this.riskName = riskName;
    }

    public final String getSign() {
        return this.sign;
    }

    public final void setSign(String sign) {
        this.sign = sign;
    }

    public final String getSuppSign() {
        return this.suppSign;
    }

    public final void setSuppSign(String suppSign) {
        this.suppSign = suppSign;
    }

    public final String getTownCode() {
        return this.townCode;
    }

    public final void setTownCode(String townCode) {
        this.townCode = townCode;
    }

    public final String getTownName() {
        return this.townName;
    }

    public final void setTownName(String townName) {
        this.townName = townName;
    }

    /**
     * Returns -99 until setType stores a value.
     */
    public final int getType() {
        return this.type;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final String getVillageCode() {
        return this.villageCode;
    }

    public final void setVillageCode(String villageCode) {
        this.villageCode = villageCode;
    }

    public final String getVillageName() {
        return this.villageName;
    }

    public final void setVillageName(String villageName) {
        this.villageName = villageName;
    }

    /**
     * Field initializers run at construction in source order, so this list and the defaults below
     * are in place before any setter call, even though they are declared after the methods.
     */
    private List<EarBuss> earBussDtos = new ArrayList<>();

    /**
     * -99 is the starting value for both type and farmerId; toCreateVerifyData overwrites both
     * from the detail.
     */
    private int type = -99;
    private String farmerPhone = "";
    private int farmerId = -99;
    private String appId = "";
}
