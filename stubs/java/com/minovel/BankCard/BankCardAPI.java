/*
 * Stand-in for the bank-card OCR engine's BankCardAPI (a licensed native engine, not served by any
 * registry). The engine's licence activation stays in force: activateCore always refuses, returning
 * ACTIVATION_REFUSED with the reason in the log, because no licence for this device exists here.
 * Every scan then fails the way an unactivated engine does: with ACTIVATION_REFUSED and no number.
 */
package com.minovel.BankCard;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

public class BankCardAPI {
    /** Code returned by every call while the engine is not activated. */
    public static final int ACTIVATION_REFUSED = -1;
    private static final String TAG = "BankCardAPI";
    private static final String REFUSED_MESSAGE = "OCR licence not activated on this device";

    private static BankCardAPI instance;

    private final int[] region = new int[4];

    public static synchronized BankCardAPI getInstance() {
        if (instance == null) {
            instance = new BankCardAPI();
        }
        return instance;
    }

    public int activateCore(Context context) {
        Log.e(TAG, REFUSED_MESSAGE + " (code " + ACTIVATION_REFUSED + ")");
        return ACTIVATION_REFUSED;
    }

    public void release() {
    }

    public String GetEndTime() {
        return "";
    }

    /** The frame area to read; kept for the next scan. */
    public void SetRegion(int left, int top, int right, int bottom) {
        region[0] = left;
        region[1] = top;
        region[2] = right;
        region[3] = bottom;
    }

    public int ScanBitmapImage(Bitmap bitmap, char[] number) {
        return ACTIVATION_REFUSED;
    }

    public int ScanStreamNV21(byte[] data, int width, int height, int[] rect, char[] number, int[] pixels) {
        return ACTIVATION_REFUSED;
    }
}
