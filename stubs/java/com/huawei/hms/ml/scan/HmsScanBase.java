/*
 * Stand-in for HMS Scan Kit's HmsScanBase (com.huawei.hms:scan, served only from Huawei's
 * repository): the code formats, as flags.
 */
package com.huawei.hms.ml.scan;

public class HmsScanBase {
    /** No format named: every format is accepted. */
    public static final int ALL_SCAN_TYPE = 0;
    public static final int QRCODE_SCAN_TYPE = 1;
}
