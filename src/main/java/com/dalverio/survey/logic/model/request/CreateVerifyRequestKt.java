/*
 * Builds request objects from a VerifyDetail for three steps: creating a verification, submitting
 * it, and submitting a supplementary one. Each mapper copies the region, insured, risk and list
 * fields from the detail, takes the handler code and name from the current user in UserPrefs, and
 * sets the supp field to "". They differ in identity and flags: create puts the detail id into
 * appId with sign "0", submit copies id and bussNo with sign "1", and the supplementary mapper
 * sets suppSign "1" and chooses id, bussNo and sign from the business number.
 */
package com.dalverio.survey.logic.model.request;

import kotlin.text.StringsKt;

import com.dalverio.survey.logic.model.entity.User;
import com.dalverio.survey.logic.model.entity.VerifyDetail;

import app.calnovex.dao.UserPrefs;

public final class CreateVerifyRequestKt {
    /**
     * Leaves id and bussNo at their "" defaults; the detail's id goes to appId.
     */
    public static final CreateVerifyRequest toCreateVerifyData(VerifyDetail detail) {
        CreateVerifyRequest data = new CreateVerifyRequest();
        data.setBigRiskCode(detail.getBigRiskCode());
        data.setCityCode(detail.getCityCode());
        data.setCityName(detail.getCityName());
        data.setCountyCode(detail.getCountyCode());
        data.setCountyName(detail.getCountyName());
        data.setDistrictCode(detail.getDistrictCode());
        data.setDistrictName(detail.getDistrictName());
        data.setFamilyName(detail.getFamilyName());
        data.setFullAddress(detail.getFullAddress());
        // Handler fields describe the user that UserPrefs reports as current at the time of the
        // call, not whoever filled in the detail.
        data.setHandlerCode(UserPrefs.getCurrentUserCode());
        User user = UserPrefs.getCurrentUser();
        String userName;
        // Falls back to "" when there is no current user or the user has no name, so the handler
        // name passed on is never null.
        if (user == null || (userName = user.getUserName()) == null) {
            userName = "";
        }
        data.setHandlerName(userName);
        data.setIdentifyNumber(detail.getIdentifyNumber());
        data.setInsuredType(detail.getInsuredType());
        data.setSupp("");
        data.setProvinceCode(detail.getProvinceCode());
        data.setProvinceName(detail.getProvinceName());
        data.setRiskCode(detail.getRiskCode());
        data.setRiskName(detail.getRiskName());
        // Apart from id, bussNo and appId, these two flag values are the only difference between
        // this mapper and toSubmitVerifyData.
        data.setSign("0");
        data.setSuppSign("0");
        data.setTownCode(detail.getTownCode());
        data.setTownName(detail.getTownName());
        data.setVillageCode(detail.getVillageCode());
        data.setVillageName(detail.getVillageName());
        data.setPrpcmobileLandDtos(detail.getPrpcmobileLandDtos());
        data.setPrpcmobileLandDetailDtos(detail.getPrpcmobileLandDetailDtos());
        data.setPrpcmobileCoordinateDtos(detail.getPrpcmobileCoordinateDtos());
        data.setEarBussDtos(detail.getEarBussDtos());
        data.setType(detail.getType());
        data.setFarmerPhone(detail.getFarmerPhone());
        data.setFarmerId(detail.getFarmerId());
        data.setAppId(detail.getId());
        return data;
    }


    /**
     * Copies id and bussNo from the detail and sets sign "1"; otherwise it fills the same fields
     * as toCreateVerifyData, except appId, which it does not set.
     */
    public static final SubmitVerifyRequest toSubmitVerifyData(VerifyDetail detail) {
        SubmitVerifyRequest data = new SubmitVerifyRequest();
        data.setId(detail.getId());
        data.setBussNo(detail.getBussNo());
        data.setBigRiskCode(detail.getBigRiskCode());
        data.setCityCode(detail.getCityCode());
        data.setCityName(detail.getCityName());
        data.setCountyCode(detail.getCountyCode());
        data.setCountyName(detail.getCountyName());
        data.setDistrictCode(detail.getDistrictCode());
        data.setDistrictName(detail.getDistrictName());
        data.setFamilyName(detail.getFamilyName());
        data.setFullAddress(detail.getFullAddress());
        data.setHandlerCode(UserPrefs.getCurrentUserCode());
        User user = UserPrefs.getCurrentUser();
        String userName;
        if (user == null || (userName = user.getUserName()) == null) {
            userName = "";
        }
        data.setHandlerName(userName);
        data.setIdentifyNumber(detail.getIdentifyNumber());
        data.setInsuredType(detail.getInsuredType());
        data.setSupp("");
        data.setProvinceCode(detail.getProvinceCode());
        data.setProvinceName(detail.getProvinceName());
        data.setRiskCode(detail.getRiskCode());
        data.setRiskName(detail.getRiskName());
        data.setSign("1");
        data.setSuppSign("0");
        data.setTownCode(detail.getTownCode());
        data.setTownName(detail.getTownName());
        data.setVillageCode(detail.getVillageCode());
        data.setVillageName(detail.getVillageName());
        data.setPrpcmobileLandDtos(detail.getPrpcmobileLandDtos());
        data.setPrpcmobileLandDetailDtos(detail.getPrpcmobileLandDetailDtos());
        data.setPrpcmobileCoordinateDtos(detail.getPrpcmobileCoordinateDtos());
        data.setEarBussDtos(detail.getEarBussDtos());
        data.setType(detail.getType());
        data.setFarmerPhone(detail.getFarmerPhone());
        data.setFarmerId(detail.getFarmerId());
        return data;
    }

    /**
     * In the supplementary variant suppSign is always "1", and relevanceNo is derived from the
     * business number.
     */
    public static final SubmitSuppVerifyRequest toSubmitSuppVerifyData(VerifyDetail detail) {
        SubmitSuppVerifyRequest data = new SubmitSuppVerifyRequest();
        // business numbers starting with "I" (ignoring case) are submitted without id and number
        boolean isSearch = StringsKt.contains(detail.getBussNo(), "I", true);
        // contains with ignoreCase true matches "I" or "i" anywhere in bussNo, not only as the
        // first character: for "BI02" or "ab i" isSearch is true, for "BU02" it is false. When it
        // is true, id and bussNo are sent as "" and sign as "0".
        data.setId(isSearch ? "" : detail.getId());
        data.setBussNo(isSearch ? "" : detail.getBussNo());
        data.setBigRiskCode(detail.getBigRiskCode());
        data.setCityCode(detail.getCityCode());
        data.setCityName(detail.getCityName());
        data.setCountyCode(detail.getCountyCode());
        data.setCountyName(detail.getCountyName());
        data.setDistrictCode(detail.getDistrictCode());
        data.setDistrictName(detail.getDistrictName());
        data.setFamilyName(detail.getFamilyName());
        data.setFullAddress(detail.getFullAddress());
        data.setHandlerCode(UserPrefs.getCurrentUserCode());
        User user = UserPrefs.getCurrentUser();
        String userName;
        if (user == null || (userName = user.getUserName()) == null) {
            userName = "";
        }
        data.setHandlerName(userName);
        data.setIdentifyNumber(detail.getIdentifyNumber());
        data.setInsuredType(detail.getInsuredType());
        data.setSupp("");
        data.setProvinceCode(detail.getProvinceCode());
        data.setProvinceName(detail.getProvinceName());
        data.setRiskCode(detail.getRiskCode());
        data.setRiskName(detail.getRiskName());
        data.setSign(isSearch ? "0" : "1");
        data.setSuppSign("1");
        data.setTownCode(detail.getTownCode());
        data.setTownName(detail.getTownName());
        data.setVillageCode(detail.getVillageCode());
        data.setVillageName(detail.getVillageName());
        // Replaces every "U" or "u" with "I", and reads the detail's bussNo even when the bussNo
        // field above was blanked; "BU02u" becomes "BI02I".
        data.setRelevanceNo(StringsKt.replace(detail.getBussNo(), "U", "I", true));
        data.setPrpcmobileLandDtos(detail.getPrpcmobileLandDtos());
        data.setPrpcmobileLandDetailDtos(detail.getPrpcmobileLandDetailDtos());
        data.setPrpcmobileCoordinateDtos(detail.getPrpcmobileCoordinateDtos());
        data.setEarBussDtos(detail.getEarBussDtos());
        data.setType(detail.getType());
        data.setFarmerPhone(detail.getFarmerPhone());
        data.setFarmerId(detail.getFarmerId());

        return data;
    }
}
