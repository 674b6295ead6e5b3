/*
 * Stand-in for the ID-card OCR engine's SIDCardAPI (a licensed native engine, not served by any
 * registry). The engine's licence activation stays in force: initKernel always refuses, returning
 * ACTIVATION_REFUSED with the reason in the log, because no licence for this device exists here.
 * Every recognition call then fails the way an unactivated engine does: with ACTIVATION_REFUSED, no
 * result text and no saved image.
 */
package com.minovel.SIDCard;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

public class SIDCardAPI {
    /** Code returned by every call while the engine is not activated. */
    public static final int ACTIVATION_REFUSED = -1;
    private static final String TAG = "SIDCardAPI";
    private static final String REFUSED_MESSAGE = "OCR licence not activated on this device";

    private static SIDCardAPI instance;

    private int recogType = 1;
    private int recogParam;

    public static synchronized SIDCardAPI getInstance() {
        if (instance == null) {
            instance = new SIDCardAPI();
        }
        return instance;
    }

    public int initKernel(Context context) {
        Log.e(TAG, REFUSED_MESSAGE + " (code " + ACTIVATION_REFUSED + ")");
        return ACTIVATION_REFUSED;
    }

    public void releaseKernel() {
    }

    public String SIDCardGetEndTime() {
        return "";
    }

    public void SIDCardSetRecogType(int type) {
        recogType = type;
    }

    public int SIDCardGetRecogType() {
        return recogType;
    }

    public void SIDCardSetRecogParam(int param) {
        recogParam = param;
    }

    public int SIDCardRecogBitmapImgae(Bitmap bitmap) {
        return ACTIVATION_REFUSED;
    }

    public int SIDCardRecogImgaeFile(String path) {
        return ACTIVATION_REFUSED;
    }

    public int SIDCardDetectNV21Corner(byte[] frame, int width, int height, int[] frameCorners, int[] targetCorners) {
        return ACTIVATION_REFUSED;
    }

    public int SIDCardRecognizeNV21Corner(byte[] frame, int width, int height, int[] frameCorners, int[] targetCorners) {
        return ACTIVATION_REFUSED;
    }

    /** No recognition has run, so there is no field text. */
    public String SIDCardGetResult(int index) {
        return "";
    }

    public int SIDCardSaveCardImage(String path) {
        return ACTIVATION_REFUSED;
    }

    public int SIDCardSaveHeadImage(String path) {
        return ACTIVATION_REFUSED;
    }
}
