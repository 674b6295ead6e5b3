/*
 * Wraps a Sub payload with businessNo, agriInsuId, agriPassword and startTime for one submission.
 * businessNo and startTime start empty, while data, agriInsuId and agriPassword stay null until
 * set, so data must be filled before anything reads through getData().
 */
package com.dalverio.survey.logic.model.request;

/**
 * 提交验标任务
 */
public final class TaskSubRequest {

    /**
     * Shares the Sub reference handed to setData; no copy is made, so later changes to that Sub
     * show here.
     */
    private Sub data;

    private String businessNo = "";

    private String agriInsuId;

    private String agriPassword;

    private String startTime = "";

    public final String getAgriInsuId() {
        return this.agriInsuId;
    }

    public final String getAgriPassword() {
        return this.agriPassword;
    }

    public final String getBusinessNo() {
        return this.businessNo;
    }

    public final Sub getData() {
        return this.data;
    }

    public final String getStartTime() {
        return this.startTime;
    }

    public final void setAgriInsuId(String str) {
        this.agriInsuId = str;
    }

    public final void setAgriPassword(String str) {
        this.agriPassword = str;
    }

    public final void setBusinessNo(String str) {
        this.businessNo = str;
    }

    public final void setData(Sub sub) {
        this.data = sub;
    }

    public final void setStartTime(String str) {
        this.startTime = str;
    }
}
