/*
 * Stand-in for HMS Scan Kit's HmsScanAnalyzerOptions (com.huawei.hms:scan, served only from Huawei's
 * repository): which code formats a scan accepts.
 */
package com.huawei.hms.ml.scan;

public class HmsScanAnalyzerOptions {
    /** HmsScanBase flags, or HmsScanBase.ALL_SCAN_TYPE. */
    public final int mode;

    private HmsScanAnalyzerOptions(int mode) {
        this.mode = mode;
    }

    public static class Creator {
        private int mode = HmsScanBase.ALL_SCAN_TYPE;

        public Creator setHmsScanTypes(int type, int... moreTypes) {
            mode = type;
            for (int more : moreTypes) {
                mode |= more;
            }
            return this;
        }

        public HmsScanAnalyzerOptions create() {
            return new HmsScanAnalyzerOptions(mode);
        }
    }
}
