/*
 * Describes one item of an EarUpload list: an earNo, image file details (path, name, original
 * name, two type fields, size, extension), shooting details (model, time, address, latitude,
 * longitude), proposal and policy numbers, bussNo, family name, identity number, handler code and
 * name, a status and an upload marker. All twenty-two fields are strings. The constructor gives
 * twenty-one of them an empty string and upload the value "0", so no getter returns null on a
 * fresh instance. Nothing here links an item back to its EarUpload; its bussNo and handler fields
 * are kept apart and must be set by the caller.
 */
package com.dalverio.survey.logic.model.entity;

public final class EarUploadNo {
    private String bussNo;
    private String earNo;
    private String familyName;
    private String handlerCode;
    private String handlerName;
    private String identifyNumber;
    private String imgExt;
    private String imgName;
    private String imgOrgName;
    private String imgPath;
    /**
     * Size is held as a string, so no numeric conversion or check is done and any text is
     * accepted.
     */
    private String imgSize;
    private String imgType1;
    private String imgType2;
    private String latitude;
    private String longitude;
    private String policyNo;
    private String proposalNo;
    private String shootAddress;
    private String shootModel;
    private String shootTime;
    private String status;
    private String upload;

    /**
     * The assignments are independent of each other, so their order does not matter; each one only
     * replaces the null a String field would otherwise start with.
     */
    public EarUploadNo() {
        this.earNo = "";
        this.imgPath = "";
        this.imgName = "";
        this.imgOrgName = "";
        this.imgType1 = "";
        this.imgType2 = "";
        this.imgSize = "";
        this.imgExt = "";
        this.shootModel = "";
        this.shootTime = "";
        this.shootAddress = "";
        this.longitude = "";
        this.latitude = "";
        this.proposalNo = "";
        this.policyNo = "";
        this.bussNo = "";
        this.familyName = "";
        this.identifyNumber = "";
        this.handlerCode = "";
        this.handlerName = "";
        this.status = "";
        // upload is the only field given "0" instead of "", so a caller testing for an empty value
        // sees one even before any setter has run.
        this.upload = "0";
    }

    public final String getBussNo() {
        return this.bussNo;
    }

    public final String getEarNo() {
        return this.earNo;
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

    public final String getImgExt() {
        return this.imgExt;
    }

    public final String getImgName() {
        return this.imgName;
    }

    public final String getImgOrgName() {
        return this.imgOrgName;
    }

    public final String getImgPath() {
        return this.imgPath;
    }

    public final String getImgSize() {
        return this.imgSize;
    }

    public final String getImgType1() {
        return this.imgType1;
    }

    public final String getImgType2() {
        return this.imgType2;
    }

    public final String getLatitude() {
        return this.latitude;
    }

    public final String getLongitude() {
        return this.longitude;
    }

    public final String getPolicyNo() {
        return this.policyNo;
    }

    public final String getProposalNo() {
        return this.proposalNo;
    }

    public final String getShootAddress() {
        return this.shootAddress;
    }

    public final String getShootModel() {
        return this.shootModel;
    }

    public final String getShootTime() {
        return this.shootTime;
    }

    public final String getStatus() {
        return this.status;
    }

    public final String getUpload() {
        return this.upload;
    }

    /**
     * Setters assign the argument unchanged, with no null or format check, so the defaults above
     * last only until a setter overwrites them.
     */
    public final void setBussNo(String str) {
        this.bussNo = str;
    }

    public final void setEarNo(String str) {
        this.earNo = str;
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

    public final void setImgExt(String str) {
        this.imgExt = str;
    }

    public final void setImgName(String str) {
        this.imgName = str;
    }

    public final void setImgOrgName(String str) {
        this.imgOrgName = str;
    }

    public final void setImgPath(String str) {
        this.imgPath = str;
    }

    public final void setImgSize(String str) {
        this.imgSize = str;
    }

    public final void setImgType1(String str) {
        this.imgType1 = str;
    }

    public final void setImgType2(String str) {
        this.imgType2 = str;
    }

    /**
     * These coordinates are plain strings kept apart from CalnoVexPerson's latitude and longitude;
     * nothing in these classes copies one into the other.
     */
    public final void setLatitude(String str) {
        this.latitude = str;
    }

    public final void setLongitude(String str) {
        this.longitude = str;
    }

    public final void setPolicyNo(String str) {
        this.policyNo = str;
    }

    public final void setProposalNo(String str) {
        this.proposalNo = str;
    }

    public final void setShootAddress(String str) {
        this.shootAddress = str;
    }

    public final void setShootModel(String str) {
        this.shootModel = str;
    }

    public final void setShootTime(String str) {
        this.shootTime = str;
    }

    public final void setStatus(String str) {
        this.status = str;
    }

    public final void setUpload(String str) {
        this.upload = str;
    }
}
