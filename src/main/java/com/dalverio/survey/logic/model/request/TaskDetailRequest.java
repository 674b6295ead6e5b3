/*
 * Carries three strings, registNo, type and handlerCode, each read and written only through its
 * own getter and setter; none has a default, so every field is null until its setter runs.
 */
package com.dalverio.survey.logic.model.request;

/**
 * 任务详情
 */
public final class TaskDetailRequest {

    private String registNo;
    private String type;

    private String handlerCode;

    //getter setter
    public final String getHandlerCode() {
        return this.handlerCode;
    }

    public final String getRegistNo() {
        return this.registNo;
    }

    public final String getType() {
        return this.type;
    }

    public final void setHandlerCode(String str) {
        this.handlerCode = str;
    }

    public final void setRegistNo(String str) {
        this.registNo = str;
    }

    public final void setType(String str) {
        this.type = str;
    }

}
