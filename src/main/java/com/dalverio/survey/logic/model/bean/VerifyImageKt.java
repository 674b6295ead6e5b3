/*
 * Converts one VerifyImage into the shared Image entity through a single static function: ids,
 * name, hmac, creator and core flag are copied, the url is taken from or built out of the path,
 * the image type code is mapped to a picture-type string, and the upload and source flags are both
 * fixed at 2.
 */
package com.dalverio.survey.logic.model.bean;

import kotlin.text.StringsKt;

import com.dalverio.base.entity.Image;

import app.util.DateUtils;

public final class VerifyImageKt {

    public static final Image toImage(VerifyImage image) {
        Image result = new Image(0, false, 3, null);
        result.setUpcliamflag(2);
        // Paths that already carry an image id are used as they are
        result.setUrl(StringsKt.contains(image.getImgPath(), "ImgId", false) ? image.getImgPath()
                : DateUtils.joinPath(image.getImgPath(), image.getImgName()));
        // The test info id fills both the registration number and the test info id of the result.
        result.setRegistNo(image.getTestInfoId());
        result.setTestInfoId(image.getTestInfoId());
        result.setPicName(image.getImgName());
        // Every slash is removed before matching, so "C/004" and "C004" give the same result; the
        // switch compares case-sensitively, so "c004" falls to the default.
        String imgType = StringsKt.replace(image.getImgType(), "/", "", false);
        String picType;
        // Some codes share a result: C005 and C009 give "2", C008 and C002 give "4", and C012
        // gives the same "7" as any unlisted code.
        switch (imgType) {
            case "C004":
                picType = "5";
                break;
            case "C005":
                picType = "2";
                break;
            case "C008":
                picType = "4";
                break;
            case "C003":
                picType = "1";
                break;
            case "C001":
                picType = "8";
                break;
            case "C007":
                picType = "6";
                break;
            case "C002":
                picType = "4";
                break;
            case "C009":
                picType = "2";
                break;
            case "C012":
                picType = "7";
                break;
            default:
                picType = "7";
                break;
        }
        result.setPicType(picType);
        result.setIfCore(image.getIfCore());
        result.setCreatedBy(image.getCreatedBy());
        result.setFromType(2);
        result.setLandId(image.getSerialNo());
        result.setHmac(image.getHmac());
        return result;
    }
}
