/*
 * Represents one log entry shown in a multi-type list: the operating user, time, content, user
 * name, ticket code and status. It implements MultiItemEntity, but unlike AgriServiceModel the
 * view type is a stored field rather than a computed one. Whoever builds the entry therefore
 * chooses its layout by calling setItemType.
 */
package com.dalverio.survey.logic.model.response;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import v8.Intrinsics;

public final class DetailLogs implements MultiItemEntity {

    private String operatingUser = "";

    private int operatingUserType = 2;

    private String logId = "";

    private String operatingTime = "";

    private String contentDetail = "";

    private String userName = "";

    private String ticketCode = "";

    /**
     * contentType starts at -1 rather than 0, so an entry whose content type was never set can be
     * told apart from one set to 0.
     */
    private int contentType = -1;

    private String status = "";

    /**
     * itemType defaults to 2, which is what getItemType returns until setItemType changes it.
     */
    private int itemType = 2;

    public final String getContentDetail() {
        return this.contentDetail;
    }

    public final int getContentType() {
        return this.contentType;
    }

    @Override
    public int getItemType() {
        return this.itemType;
    }

    public final String getLogId() {
        return this.logId;
    }

    public final String getOperatingTime() {
        return this.operatingTime;
    }

    public final String getOperatingUser() {
        return this.operatingUser;
    }

    public final String getStatus() {
        return this.status;
    }

    public final String getTicketCode() {
        return this.ticketCode;
    }

    public final String getUserName() {
        return this.userName;
    }

    public final void setContentDetail(String contentDetail) {
        Intrinsics.h(contentDetail, "<set-?>");
        this.contentDetail = contentDetail;
    }

    public final void setContentType(int contentType) {
        this.contentType = contentType;
    }

    /**
     * This setter is not final, unlike the others, and takes a primitive int with no Intrinsics.h
     * call. It accepts any int, so the value has to be one of the view types the list adapter
     * knows.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public final void setLogId(String logId) {
        Intrinsics.h(logId, "<set-?>");
        this.logId = logId;
    }

    public final void setOperatingTime(String operatingTime) {
        Intrinsics.h(operatingTime, "<set-?>");
        this.operatingTime = operatingTime;
    }

    public final void setOperatingUser(String operatingUser) {
        Intrinsics.h(operatingUser, "<set-?>");
        this.operatingUser = operatingUser;
    }

    public final void setStatus(String status) {
        Intrinsics.h(status, "<set-?>");
        this.status = status;
    }

    public final void setTicketCode(String ticketCode) {
        Intrinsics.h(ticketCode, "<set-?>");
        this.ticketCode = ticketCode;
    }

    public final void setUserName(String userName) {
        Intrinsics.h(userName, "<set-?>");
        this.userName = userName;
    }
}
