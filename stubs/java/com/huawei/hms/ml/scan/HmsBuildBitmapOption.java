/*
 * Stand-in for HMS Scan Kit's HmsBuildBitmapOption (com.huawei.hms:scan, served only from Huawei's
 * repository): how a code picture is drawn, here the logo in its middle.
 */
package com.huawei.hms.ml.scan;

import android.graphics.Bitmap;

public class HmsBuildBitmapOption {
    public final Bitmap qrLogoBitmap;

    private HmsBuildBitmapOption(Bitmap qrLogoBitmap) {
        this.qrLogoBitmap = qrLogoBitmap;
    }

    public static class Creator {
        private Bitmap qrLogoBitmap;

        public Creator setQRLogoBitmap(Bitmap bitmap) {
            this.qrLogoBitmap = bitmap;
            return this;
        }

        public HmsBuildBitmapOption create() {
            return new HmsBuildBitmapOption(qrLogoBitmap);
        }
    }
}
