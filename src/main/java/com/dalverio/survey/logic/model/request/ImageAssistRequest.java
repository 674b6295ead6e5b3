/*
 * Builds an image upload request from a local Image, and turns a returned record back into an
 * Image. The Image constructor reads the picture file found from registNo and picName,
 * Base64-encodes its bytes, and records type, size and MD5; the no-arg constructor leaves the
 * fields at their defaults for setters to fill. getImage reads imgUrl, sn and type back out, using
 * sn for both registNo and testInfoId.
 */
package com.dalverio.survey.logic.model.request;

import kotlin.text.StringsKt;

import android.util.Base64;

import com.dalverio.base.entity.Image;
import com.dalverio.base.utils.CommonUtils;
import com.dalverio.base.utils.SurveyFilePaths;
import com.blankj.utilcode.util.FileIOUtils;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;

import kotlin.collections.CollectionsKt;

public final class ImageAssistRequest {

    public ImageAssistRequest(Image image) {
        // this() runs the field initializers below, so base64, phone, type and md5 start as "" and
        // size as 0 before the file is read.
        this();
        File file = SurveyFilePaths.getImageFile(image.getRegistNo(), image.getPicName());
        String path = file.getAbsolutePath();
        String encoded;
        synchronized (path) {
            encoded = null;
            try {
                byte[] bytes = FileIOUtils.readFile2BytesByStream(file);
                if (bytes != null) {
                    // Base64.DEFAULT inserts line breaks into the output. A read exception or null
                    // bytes leave encoded null, which becomes "" below.
                    encoded = Base64.encodeToString(bytes, 0, bytes.length, Base64.DEFAULT);
                }
            } catch (Throwable e) {
                // read failures are ignored
            }
        }
        base64 = encoded != null ? encoded : "";
        type = image.getPicType();
        phone = image.getRegistNo();
        // For a missing file, size stays 0 and md5 stays "".
        if (file.exists()) {
            size = file.length();
            md5 = FileUtils.getFileMD5ToString(file);
        }
    }

    public ImageAssistRequest() {
    }

    private String base64 = "";
    private String imgUrl;
    private String sn;

    private String phone = "";
    private String type = "";
    private long size;

    private String md5 = "";

    public final String getBase64() {
        return base64;
    }

    public final Image getImage() {
        Image image = new Image();
        image.setUrl(CommonUtils.orDefault(this.imgUrl, null, 1));
        image.setPicType(type);
        image.setRegistNo(CommonUtils.orDefault(sn, null, 1));
        image.setTestInfoId(CommonUtils.orDefault(sn, null, 1));
        // Splitting on "/" and taking the last piece gives the picture name: "a/b/c.jpg" yields
        // "c.jpg", "a/b/" yields "", and a null imgUrl passes null on.
        String imgUrl = this.imgUrl;
        // the picture name is the last path segment of the URL
        image.setPicName(CommonUtils.orDefault(
                imgUrl == null ? null : (String) CollectionsKt.lastOrNull(StringsKt.split(imgUrl, new String[]{"/"}, false, 0)),
                null, 1));
        return image;
    }

    public final String getImgUrl() {
        return imgUrl;
    }

    public final String getMd5() {
        return md5;
    }

    public final String getPhone() {
        return phone;
    }

    public final long getSize() {
        return size;
    }

    public final String getSn() {
        return sn;
    }

    public final String getType() {
        return type;
    }

    public final void setBase64(String base64) {
        this.base64 = base64;
    }

    public final void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public final void setMd5(String md5) {
        this.md5 = md5;
    }

    public final void setPhone(String phone) {
        this.phone = phone;
    }

    public final void setSize(long size) {
        this.size = size;
    }

    public final void setSn(String sn) {
        this.sn = sn;
    }

    public final void setType(String type) {
        this.type = type;
    }
}
