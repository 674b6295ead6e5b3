/*
 * Mutable record of a remote request: registration number, type, status, creator, return details,
 * timestamps as text, and a Sub payload. Only returnPersonCode, returnMsg and startTime get
 * empty-string defaults, and the other six fields start null. startTime alone has a null-checking
 * setter, so it is the only field that can never be null. returnPersonCode and returnMsg start
 * empty but can still be set to null.
 */
package com.dalverio.survey.logic.model.response;

import com.dalverio.survey.logic.model.request.Sub;

import kotlin.jvm.internal.Intrinsics;

public final class RemoteResponse {
    private String registNo;
    /**
     * Typed with Sub from the request model package and held by reference, so changes through
     * getJsonData affect this record.
     */
    private Sub jsonData;
    private String createTime;
    private String type;
    private String startTime;
    private String status;
    private String returnPersonCode;
    private String createPerson;
    private String returnMsg;

    /**
     * Only these three fields get defaults; registNo, jsonData, createTime, type, status and
     * createPerson stay null until set.
     */
    public RemoteResponse() {
        this.returnPersonCode = "";
        this.returnMsg = "";
        this.startTime = "";
    }

    public final String getCreatePerson() {
        return this.createPerson;
    }

    public final String getCreateTime() {
        return this.createTime;
    }

    public final Sub getJsonData() {
        return this.jsonData;
    }

    public final String getRegistNo() {
        return this.registNo;
    }

    public final String getReturnMsg() {
        return this.returnMsg;
    }

    public final String getReturnPersonCode() {
        return this.returnPersonCode;
    }

    public final String getStartTime() {
        return this.startTime;
    }

    public final String getStatus() {
        return this.status;
    }

    public final String getType() {
        return this.type;
    }

    public final void setCreatePerson(String createPerson) {
        this.createPerson = createPerson;
    }

    public final void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public final void setJsonData(Sub jsonData) {
        this.jsonData = jsonData;
    }

    public final void setRegistNo(String registNo) {
        this.registNo = registNo;
    }

    public final void setReturnMsg(String returnMsg) {
        // No null check, unlike setStartTime, so null can replace the empty default.
        this.returnMsg = returnMsg;
    }

    public final void setReturnPersonCode(String returnPersonCode) {
        this.returnPersonCode = returnPersonCode;
    }

    public final void setStartTime(String startTime) {
        // Throws on null before assigning, keeping startTime non-null from construction on.
        Intrinsics.checkNotNullParameter(startTime, "<set-?>");
        this.startTime = startTime;
    }

    public final void setStatus(String status) {
        this.status = status;
    }

    public final void setType(String type) {
        this.type = type;
    }
}
