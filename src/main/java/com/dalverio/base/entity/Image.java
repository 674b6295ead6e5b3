/*
 * Holds one captured photo or video record: identifiers, location, measured and AI-derived values,
 * upload flags, and a source code taken from ImageKt. The constructor gives every String field a
 * non-null value, and every String setter rejects null, so the string getters never return null.
 * canDelete and canCheck combine the source code with localDBSave and landId to decide which
 * actions are allowed. getFile, getAbsoluteUrl and getCloudToShowUrl derive locations from
 * registNo, picName, url and cloudUrl. fileToBse64 encodes a file's bytes as Base64.
 */
package com.dalverio.base.entity;

import kotlin.text.StringsKt;

import android.util.Base64;

import com.dalverio.base.utils.CommonUtils;
import com.dalverio.base.utils.SurveyFilePaths;

import app.util.SurveyUtils;

import adapter.ValueSupplier;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

public final class Image implements ValueSupplier {
    /**
     * Fixed at construction and returned by getItemType for ValueSupplier; it has no setter.
     */
    private final int itemType;
    private String imgId;
    private String pid;
    private String url;
    private String testInfoId;
    private String registNo;
    /**
     * Part of the canDelete rule: an image that is not saved locally can never be deleted.
     */
    private boolean localDBSave;
    private String createdBy;
    private String picName;
    private String picType;
    private String picType2;
    private String fulAddress;
    private String latitude;
    private String longitude;
    private String length;
    private String weight;
    private String aiLength;
    private String aiWight;
    private String aiData;
    private String asWeight;
    private int ifCore;
    private int upcliamflag;
    /**
     * Read by hasUploadCloud, which counts values 1 and 2 as not uploaded when a cloud URL is
     * present.
     */
    private int cloudUploadFlag;
    private int aiUploadFlag;
    private int visitUploadFlag;
    private String useImage;
    private String hmac;
    private int fromType;
    private String extension;
    private String cloudUrl;

    /**
     * A non-empty value makes both canDelete and canCheck return false.
     */
    private String landId;

    /**
     * Starts as true for every new image.
     */
    private boolean check;

    private String exception;
    private boolean cloudCheck;

    /**
     * Passes mask 3, so both defaults apply: itemType becomes 0 and localDBSave becomes true.
     */
    public Image() {
        this(0,false,3,null);
    }

    public Image(int itemType, boolean localDBSave) {
        this.itemType = itemType;
        this.localDBSave = localDBSave;
        this.imgId = "";
        this.createdBy = "";
        this.picName = "";
        this.picType = "";
        this.picType2 = "";
        this.registNo = "";
        // Starts at "-1" rather than an empty string.
        this.pid = "-1";
        this.url = "";
        this.testInfoId = "";
        this.fulAddress = "";
        this.latitude = "";
        this.longitude = "";
        // Measurements are kept as text. Weight and length start as "0.0", while asWeight starts
        // as "0".
        this.weight = "0.0";
        this.length = "0.0";
        this.aiData = "";
        this.asWeight = "0";
        this.aiWight = "";
        this.aiLength = "";
        this.useImage = "";
        this.check = true;
        this.cloudUrl = "";
        this.extension = "";
        this.hmac = "";
        // A new image counts as coming from FromSurvey (3), which allows both delete and check
        // until fromType is changed.
        this.fromType = ImageKt.FromSurvey;
        this.landId = "";
        this.exception = "";

    }

    // Default-arguments constructor: bit 0 of mask defaults itemType to 0, bit 1 defaults localDBSave to true
    public Image(int itemType, boolean localDBSave, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : itemType, (mask & 2) != 0 ? true : localDBSave);
    }

    public static void getFromType$annotations() {}

    /**
     * Deletable only for the listed sources, when saved locally, and when landId is empty.
     * WaterCamera, Cloud, Insurance, CalnoVex and NonCarOrder images are never deletable.
     */
    public boolean canDelete() {
        // Example: a FromVideo image saved locally with landId "L1" cannot be deleted, because
        // landId is not empty.
        return (fromType == (ImageKt.FromSurvey) ||
                fromType ==(ImageKt.FromLedger)||
                fromType ==(ImageKt.FromVerify)||
                fromType ==(ImageKt.FromMini)||
                fromType ==(ImageKt.FromTasked)||
                fromType ==(ImageKt.FromH5)||
                fromType ==(ImageKt.FromVideo)||
                fromType ==(ImageKt.FromAssist)||
                fromType ==(ImageKt.FromPatrol))

                && localDBSave && landId.equals("");
    }
    /**
     * A narrower rule than canDelete: only four sources qualify, and localDBSave is ignored. For
     * example, a FromMini image saved locally can be deleted but not checked.
     */
    public boolean canCheck() {
        return (fromType == (ImageKt.FromSurvey) ||
                fromType ==(ImageKt.FromLedger)||
                fromType ==(ImageKt.FromVerify)||
                fromType ==(ImageKt.FromTasked)
        ) && landId.equals("");

    }

    /**
     * Sizes the buffer from available() and performs a single read, then encodes only as many
     * bytes as that read returned. An empty file yields an empty string. An IOException is printed
     * and also yields an empty string. The stream is closed in finally, and an error on close is
     * only printed.
     */
    public final String fileToBse64(File file) {
        Intrinsics.checkNotNullParameter(file, "file");
        FileInputStream stream = null;
        String s;
        try {
            stream = new FileInputStream(file);
            byte[] bytes = new byte[stream.available()];
            s = Base64.encodeToString(bytes, 0, stream.read(bytes), Base64.DEFAULT);
            Intrinsics.checkNotNullExpressionValue(s, "encodeToString(bytes, 0, length, Base64.DEFAULT)");
        } catch (IOException e) {
            e.printStackTrace();
            s = "";
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return CommonUtils.formatBase64(s, null, 1);
    }

    /**
     * The match is case-sensitive, so a name ending in ".MP4" is not treated as a video.
     */
    public boolean isVideo() {
        return StringsKt.endsWith(picName, ".mp4", false);
    }

    /**
     * An empty url returns "" without calling SurveyUtils. getCloudToShowUrl does not have this
     * check and passes cloudUrl even when it is empty.
     */
    public String getAbsoluteUrl() {
        return !this.url.isEmpty() ? SurveyUtils.toAbsoluteImageUrl(url) : "";
    }

    public String getCloudToShowUrl() {
        return SurveyUtils.toAbsoluteImageUrl(cloudUrl);
    }

    /**
     * The file location depends on registNo and picName, so changing either one points to a
     * different file.
     */
    public File getFile() {
        return SurveyFilePaths.getImageFile(registNo, picName);
    }

    /**
     * Returns false only when cloudUrl is non-empty and the flag is 1 or 2. For example, an empty
     * cloudUrl gives true whatever the flag is, and cloudUrl "x" with flag 0 also gives true.
     */
    public boolean hasUploadCloud(){
        if(!getCloudUrl().isEmpty()){
            if(cloudUploadFlag == 1 || cloudUploadFlag == 2){
                return false;
            }
        }
        return true;

    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public final String getAiData() {
        return aiData;
    }

    public final String getAiLength() {
        return aiLength;
    }

    public final int getAiUploadFlag() {
        return aiUploadFlag;
    }

    public final String getAiWight() {
        return aiWight;
    }

    public final String getAsWeight() {
        return asWeight;
    }

    public final boolean getCheck() {
        return check;
    }

    public final boolean getCloudCheck() {
        return cloudCheck;
    }

    public final int getCloudUploadFlag() {
        return cloudUploadFlag;
    }

    public final String getCloudUrl() {
        return cloudUrl;
    }

    public final String getCreatedBy() {
        return createdBy;
    }

    public final String getException() {
        return exception;
    }

    public final String getExtension() {
        return extension;
    }

    public final int getFromType() {
        return fromType;
    }

    public final String getFulAddress() {
        return fulAddress;
    }

    public final String getHmac() {
        return hmac;
    }

    public final int getIfCore() {
        return ifCore;
    }

    public final String getImgId() {
        return imgId;
    }

    public final String getLandId() {
        return landId;
    }

    public final String getLatitude() {
        return latitude;
    }

    public final String getLength() {
        return length;
    }

    public final boolean getLocalDBSave() {
        return localDBSave;
    }

    public final String getLongitude() {
        return longitude;
    }

    public final String getPicName() {
        return picName;
    }

    public final String getPicType() {
        return picType;
    }

    public final String getPicType2() {
        return picType2;
    }

    public final String getPid() {
        return pid;
    }

    public final String getRegistNo() {
        return registNo;
    }

    public final String getTestInfoId() {
        return testInfoId;
    }

    public final int getUpcliamflag() {
        return upcliamflag;
    }

    public final String getUrl() {
        return url;
    }

    public final String getUseImage() {
        return useImage;
    }

    public final int getVisitUploadFlag() {
        return visitUploadFlag;
    }

    public final String getWeight() {
        return weight;
    }

    /**
     * Like every String setter in this class, it throws on null, which keeps the non-null
     * guarantee set up by the constructor.
     */
    public final void setAiData(String aiData) {
        Intrinsics.checkNotNullParameter(aiData, "<set-?>");
        this.aiData = aiData;
    }

    public final void setAiLength(String aiLength) {
        Intrinsics.checkNotNullParameter(aiLength, "<set-?>");
        this.aiLength = aiLength;
    }

    public final void setAiUploadFlag(int aiUploadFlag) {
        this.aiUploadFlag = aiUploadFlag;
    }

    public final void setAiWight(String aiWight) {
        Intrinsics.checkNotNullParameter(aiWight, "<set-?>");
        this.aiWight = aiWight;
    }

    public final void setAsWeight(String asWeight) {
        Intrinsics.checkNotNullParameter(asWeight, "<set-?>");
        this.asWeight = asWeight;
    }

    public final void setCheck(boolean check) {
        this.check = check;
    }

    public final void setCloudCheck(boolean cloudCheck) {
        this.cloudCheck = cloudCheck;
    }

    public final void setCloudUploadFlag(int cloudUploadFlag) {
        this.cloudUploadFlag = cloudUploadFlag;
    }

    /**
     * Setting a non-empty cloudUrl lets cloudUploadFlag decide the result of hasUploadCloud.
     */
    public final void setCloudUrl(String cloudUrl) {
        Intrinsics.checkNotNullParameter(cloudUrl, "<set-?>");
        this.cloudUrl = cloudUrl;
    }

    public final void setCreatedBy(String createdBy) {
        Intrinsics.checkNotNullParameter(createdBy, "<set-?>");
        this.createdBy = createdBy;
    }

    public final void setException(String exception) {
        Intrinsics.checkNotNullParameter(exception, "<set-?>");
        this.exception = exception;
    }

    public final void setExtension(String extension) {
        Intrinsics.checkNotNullParameter(extension, "<set-?>");
        this.extension = extension;
    }

    /**
     * Accepts any int without checking it against the ImageKt codes. A code not listed in
     * canDelete or canCheck disables that action.
     */
    public final void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public final void setFulAddress(String fulAddress) {
        Intrinsics.checkNotNullParameter(fulAddress, "<set-?>");
        this.fulAddress = fulAddress;
    }

    public final void setHmac(String hmac) {
        Intrinsics.checkNotNullParameter(hmac, "<set-?>");
        this.hmac = hmac;
    }

    public final void setIfCore(int ifCore) {
        this.ifCore = ifCore;
    }

    public final void setImgId(String imgId) {
        Intrinsics.checkNotNullParameter(imgId, "<set-?>");
        this.imgId = imgId;
    }

    /**
     * Any non-empty value disables canDelete and canCheck.
     */
    public final void setLandId(String landId) {
        Intrinsics.checkNotNullParameter(landId, "<set-?>");
        this.landId = landId;
    }

    public final void setLatitude(String latitude) {
        Intrinsics.checkNotNullParameter(latitude, "<set-?>");
        this.latitude = latitude;
    }

    public final void setLength(String length) {
        Intrinsics.checkNotNullParameter(length, "<set-?>");
        this.length = length;
    }

    /**
     * Setting false disables canDelete; canCheck is not affected.
     */
    public final void setLocalDBSave(boolean localDBSave) {
        this.localDBSave = localDBSave;
    }

    public final void setLongitude(String longitude) {
        Intrinsics.checkNotNullParameter(longitude, "<set-?>");
        this.longitude = longitude;
    }

    public final void setPicName(String picName) {
        Intrinsics.checkNotNullParameter(picName, "<set-?>");
        this.picName = picName;
    }

    public final void setPicType(String picType) {
        Intrinsics.checkNotNullParameter(picType, "<set-?>");
        this.picType = picType;
    }

    public final void setPicType2(String picType2) {
        Intrinsics.checkNotNullParameter(picType2, "<set-?>");
        this.picType2 = picType2;
    }

    public final void setPid(String pid) {
        Intrinsics.checkNotNullParameter(pid, "<set-?>");
        this.pid = pid;
    }

    public final void setRegistNo(String registNo) {
        Intrinsics.checkNotNullParameter(registNo, "<set-?>");
        this.registNo = registNo;
    }

    public final void setTestInfoId(String testInfoId) {
        Intrinsics.checkNotNullParameter(testInfoId, "<set-?>");
        this.testInfoId = testInfoId;
    }

    public final void setUpcliamflag(int upcliamflag) {
        this.upcliamflag = upcliamflag;
    }

    public final void setUrl(String url) {
        Intrinsics.checkNotNullParameter(url, "<set-?>");
        this.url = url;
    }

    public final void setUseImage(String useImage) {
        Intrinsics.checkNotNullParameter(useImage, "<set-?>");
        this.useImage = useImage;
    }

    public final void setVisitUploadFlag(int visitUploadFlag) {
        this.visitUploadFlag = visitUploadFlag;
    }

    public final void setWeight(String weight) {
        Intrinsics.checkNotNullParameter(weight, "<set-?>");
        this.weight = weight;
    }

}
