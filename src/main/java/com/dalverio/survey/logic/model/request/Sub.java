/*
 * Holds the payload of a task submission as plain mutable fields, each read and written through
 * its own getter and setter with no checks or copying. A TaskSubRequest carries one of these as
 * its data, alongside businessNo and startTime. Only idNo, ifRegist and caseType start non-null;
 * every list and nested object stays null until its setter runs.
 */
package com.dalverio.survey.logic.model.request;

import com.dalverio.survey.logic.model.bean.AddressBook;
import com.google.gson.JsonObject;

import java.util.List;

public final class Sub {

    /**
     * Kept as raw Gson JsonObject trees rather than typed beans, so readers pull values out by key
     * and a missing key is not caught when the list is set.
     */
    private List<JsonObject> agriLosses;
    private AppCheckRecordDto appCheckRecordDto;
    private CheckMain checkMain;
    private String idNo = "";

    /**
     * Starts as "1" rather than empty, so a Sub built without calling setIfRegist still carries
     * that value.
     */
    private String ifRegist = "1";
    private List<RemoteImage> imgSumList;
    private List<RegestExt> regestExts;
    private String caseType = "";

    private AddressBook survey2Address;
    private VisitFeedbackRequest visitFeedback;


    public final List<JsonObject> getAgriLosses() {
        return agriLosses;
    }

    public final AppCheckRecordDto getAppCheckRecordDto() {
        return appCheckRecordDto;
    }

    public final String getCaseType() {
        return caseType;
    }

    public final CheckMain getCheckMain() {
        return checkMain;
    }

    public final String getIdNo() {
        return idNo;
    }

    public final String getIfRegist() {
        return ifRegist;
    }

    public final List<RemoteImage> getImgSumList() {
        return imgSumList;
    }

    public final List<RegestExt> getRegestExts() {
        return regestExts;
    }

    public final AddressBook getSurvey2Address() {
        return survey2Address;
    }

    public final VisitFeedbackRequest getVisitFeedback() {
        return visitFeedback;
    }

    public final void setAgriLosses(List<JsonObject> list) {
        this.agriLosses = list;
    }

    public final void setAppCheckRecordDto(AppCheckRecordDto appCheckRecordDto) {
        this.appCheckRecordDto = appCheckRecordDto;
    }

    public final void setCaseType(String str) {
        this.caseType = str;
    }

    public final void setCheckMain(CheckMain checkMain) {
        this.checkMain = checkMain;
    }

    public final void setIdNo(String str) {
        this.idNo = str;
    }

    public final void setIfRegist(String str) {
        this.ifRegist = str;
    }

    public final void setImgSumList(List<RemoteImage> list) {
        this.imgSumList = list;
    }

    public final void setRegestExts(List<RegestExt> list) {
        this.regestExts = list;
    }

    public final void setSurvey2Address(AddressBook addressBook) {
        this.survey2Address = addressBook;
    }

    public final void setVisitFeedback(VisitFeedbackRequest visitFeedbackRequest) {
        this.visitFeedback = visitFeedbackRequest;
    }
}
