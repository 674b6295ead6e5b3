/*
 * Mutable holder for the metadata of one image record: names, path, extension, three type strings,
 * a business number, transfer status, reason and times, and a user code. Every String field starts
 * as an empty string, and each String setter passes its argument through Intrinsics.h before
 * storing it. The two numeric fields, imgSize and serialNo, are boxed and start null, and their
 * setters store the value as given, null included. No method here parses, compares or derives a
 * value.
 */
package com.dalverio.survey.logic.model.response;

import v8.Intrinsics;

public final class CheckImg {
        private String bussNo = "";
        private String dealType = "";
        private String imgExt = "";
        private String imgName = "";
        private String imgOrgName = "";
        private String imgPath = "";
        /**
         * imgSize is a boxed Double, so null means no size was set, which is distinct from 0.0.
         * Callers that unbox it need to handle the null case.
         */
        private Double imgSize;
        /**
         * imgType, imgType1 and imgType2 are three independent strings; this class enforces no
         * relation between them.
         */
        private String imgType = "";
        private String imgType1 = "";
        private String imgType2 = "";
        private String remoteCommand = "";
        /**
         * serialNo is a boxed Integer like imgSize, so an unset serial number reads as null rather
         * than 0.
         */
        private Integer serialNo;
        /**
         * The four trans* fields are plain strings. Nothing here ties transFailReason to a
         * particular transStatus value or parses the two time strings, and for each of them the
         * empty string is the unset value.
         */
        private String transDateTime = "";
        private String transFailReason = "";
        private String transImgTime = "";
        private String transStatus = "";
        private String userCode = "";

        public final String getBussNo() {
            return this.bussNo;
        }

        public final String getDealType() {
            return this.dealType;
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

        public final Double getImgSize() {
            return this.imgSize;
        }

        public final String getImgType() {
            return this.imgType;
        }

        public final String getImgType1() {
            return this.imgType1;
        }

        public final String getImgType2() {
            return this.imgType2;
        }

        public final String getRemoteCommand() {
            return this.remoteCommand;
        }

        public final Integer getSerialNo() {
            return this.serialNo;
        }

        public final String getTransDateTime() {
            return this.transDateTime;
        }

        public final String getTransFailReason() {
            return this.transFailReason;
        }

        public final String getTransImgTime() {
            return this.transImgTime;
        }

        public final String getTransStatus() {
            return this.transStatus;
        }

        public final String getUserCode() {
            return this.userCode;
        }

        /**
         * Every String setter in this class follows this pattern: the argument is passed to
         * Intrinsics.h and is then assigned, replacing the empty-string default or an earlier
         * value.
         */
        public final void setBussNo(String bussNo) {
            Intrinsics.h(bussNo, "<set-?>");
            this.bussNo = bussNo;
        }

        public final void setDealType(String dealType) {
            Intrinsics.h(dealType, "<set-?>");
            this.dealType = dealType;
        }

        public final void setImgExt(String imgExt) {
            Intrinsics.h(imgExt, "<set-?>");
            this.imgExt = imgExt;
        }

        public final void setImgName(String imgName) {
            Intrinsics.h(imgName, "<set-?>");
            this.imgName = imgName;
        }

        public final void setImgOrgName(String imgOrgName) {
            Intrinsics.h(imgOrgName, "<set-?>");
            this.imgOrgName = imgOrgName;
        }

        public final void setImgPath(String imgPath) {
            Intrinsics.h(imgPath, "<set-?>");
            this.imgPath = imgPath;
        }

        /**
         * Unlike the String setters, this one stores null directly without calling Intrinsics.h,
         * so the size can be cleared back to unset.
         */
        public final void setImgSize(Double imgSize) {
            this.imgSize = imgSize;
        }

        public final void setImgType(String imgType) {
            Intrinsics.h(imgType, "<set-?>");
            this.imgType = imgType;
        }

        public final void setImgType1(String imgType1) {
            Intrinsics.h(imgType1, "<set-?>");
            this.imgType1 = imgType1;
        }

        public final void setImgType2(String imgType2) {
            Intrinsics.h(imgType2, "<set-?>");
            this.imgType2 = imgType2;
        }

        public final void setRemoteCommand(String remoteCommand) {
            Intrinsics.h(remoteCommand, "<set-?>");
            this.remoteCommand = remoteCommand;
        }

        /**
         * Like setImgSize, this accepts null and stores it directly, which resets serialNo to
         * unset.
         */
        public final void setSerialNo(Integer serialNo) {
            this.serialNo = serialNo;
        }

        public final void setTransDateTime(String transDateTime) {
            Intrinsics.h(transDateTime, "<set-?>");
            this.transDateTime = transDateTime;
        }

        public final void setTransFailReason(String transFailReason) {
            Intrinsics.h(transFailReason, "<set-?>");
            this.transFailReason = transFailReason;
        }

        public final void setTransImgTime(String transImgTime) {
            Intrinsics.h(transImgTime, "<set-?>");
            this.transImgTime = transImgTime;
        }

        public final void setTransStatus(String transStatus) {
            Intrinsics.h(transStatus, "<set-?>");
            this.transStatus = transStatus;
        }

        public final void setUserCode(String userCode) {
            Intrinsics.h(userCode, "<set-?>");
            this.userCode = userCode;
        }

}
