/*
 * Mutable record of one image: creator and updater, a core marker, URL, size, name, type,
 * registration number and creation time, all as text. Each of the nine fields starts as an empty
 * string and each setter throws on null, so no getter returns null. The fields are independent,
 * and no method reads one to set another.
 */
package com.dalverio.survey.logic.model.response;

import kotlin.jvm.internal.Intrinsics;

public final class SelfImageResponse {
    private String createdBy = "";
    /**
     * A string, not a boolean, so whatever marker the sender uses is stored unchanged.
     */
    private String ifCore = "";
    private String picUrl = "";
    /**
     * Size is text, so any numeric use needs parsing by the caller, and "" means it was never set.
     */
    private String imgSize = "";
    private String picName = "";
    private String picType = "";
    private String registNo = "";
    private String updatedBy = "";
    /**
     * Timestamp kept as text in the sender's format and never parsed here.
     */
    private String createTime = "";

    public final String getCreateTime() {
        return this.createTime;
    }

    public final String getCreatedBy() {
        return this.createdBy;
    }

    public final String getIfCore() {
        return this.ifCore;
    }

    public final String getImgSize() {
        return this.imgSize;
    }

    public final String getPicName() {
        return this.picName;
    }

    public final String getPicType() {
        return this.picType;
    }

    public final String getPicUrl() {
        return this.picUrl;
    }

    public final String getRegistNo() {
        return this.registNo;
    }

    public final String getUpdatedBy() {
        return this.updatedBy;
    }

    public final void setCreateTime(String createTime) {
        // Rejects null before assigning, so the field keeps its old value; the other eight setters
        // do the same.
        Intrinsics.checkNotNullParameter(createTime, "<set-?>");
        this.createTime = createTime;
    }

    public final void setCreatedBy(String createdBy) {
        Intrinsics.checkNotNullParameter(createdBy, "<set-?>");
        this.createdBy = createdBy;
    }

    public final void setIfCore(String ifCore) {
        Intrinsics.checkNotNullParameter(ifCore, "<set-?>");
        this.ifCore = ifCore;
    }

    public final void setImgSize(String imgSize) {
        Intrinsics.checkNotNullParameter(imgSize, "<set-?>");
        this.imgSize = imgSize;
    }

    public final void setPicName(String picName) {
        Intrinsics.checkNotNullParameter(picName, "<set-?>");
        this.picName = picName;
    }

    public final void setPicType(String picType) {
        Intrinsics.checkNotNullParameter(picType, "<set-?>");
        this.picType = picType;
    }

    public final void setPicUrl(String picUrl) {
        Intrinsics.checkNotNullParameter(picUrl, "<set-?>");
        this.picUrl = picUrl;
    }

    public final void setRegistNo(String registNo) {
        Intrinsics.checkNotNullParameter(registNo, "<set-?>");
        this.registNo = registNo;
    }

    public final void setUpdatedBy(String updatedBy) {
        Intrinsics.checkNotNullParameter(updatedBy, "<set-?>");
        this.updatedBy = updatedBy;
    }
}
