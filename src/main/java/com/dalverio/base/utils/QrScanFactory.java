/*
 * Supplies the singleton that QrScanActivity.lazyInstance hands to the lazy builder; b() creates a
 * new QrScanActivity on each call.
 */
package com.dalverio.base.utils;

public final class QrScanFactory extends tc.j_2 implements sc.a_2 {
    public static final QrScanFactory INSTANCE = new QrScanFactory();

    public QrScanFactory() {
        super(0);
    }

    @Override
    public Object b() {
        return new QrScanActivity();
    }
}
