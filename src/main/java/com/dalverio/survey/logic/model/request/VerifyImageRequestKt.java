package com.dalverio.survey.logic.model.request;

import android.util.Base64;

import com.dalverio.base.entity.Image;
import com.dalverio.base.utils.SurveyFilePaths;

import com.blankj.utilcode.util.FileIOUtils;

import java.io.File;

import v8.Intrinsics;

/**
 * Converts a stored Image into the request that sends its picture file as Base64 text, together
 * with its creator, name, test info id, land id and hmac.
 */
public final class VerifyImageRequestKt {
    public static final VerifyImageRequest toVerifyImageRequest(final Image image) {
        Intrinsics.h(image, "<this>");
        // 4095 is twelve set bits, one for each of the twelve null arguments, so every field
        // starts at its default.
        final VerifyImageRequest verifyImageRequest = new VerifyImageRequest();
        File file = SurveyFilePaths.getImageFile(image.getRegistNo(), image.getPicName());
        String absolutePath = file.getAbsolutePath();
        // Read the image file and encode it as Base64; stays null if the file cannot be read
        String base64;
        synchronized (absolutePath) {
            base64 = null;
            try {
                byte[] bytes = FileIOUtils.readFile2BytesByStream(file);
                if (bytes != null) {
                    // Flag 0 is Base64.DEFAULT, which wraps the output at 76 characters per line
                    // and ends it with a newline.
                    base64 = Base64.encodeToString(bytes, 0, bytes.length, 0);
                }
            } catch (Throwable e) {
            }
        }
        // When the read failed, base64 is null and an empty value is sent.
        verifyImageRequest.setBase64(base64 == null ? "" : base64);
        verifyImageRequest.setCreatedBy(image.getCreatedBy());
        verifyImageRequest.setImgName(image.getPicName());
        verifyImageRequest.setTestInfoId(image.getTestInfoId());
        verifyImageRequest.setSerialNo(image.getLandId());
        verifyImageRequest.setHmac(image.getHmac());
        return verifyImageRequest;
    }
}
