/*
 * Puts the OCR scan screen behind one static call that reports two strings instead of a result
 * object.
 */
package com.dalverio.base.utils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * 身份证扫描: starts the OCR scan screen and hands the caller the holder's name and ID number
 * (the scan result's first item and its sixth item, as OcrResult reads them).
 */
public final class IdCardScanner {
    private IdCardScanner() {
    }

    public static void scan(int type, int recogType, Function2<? super String, ? super String, Unit> onResult) {
        // The result's getCardNumber() becomes the first argument and getAddress() the second;
        // type and recogType go to startScan unchanged.
        IdBankScanTransActivity.Companion.startScan(type, recogType, result -> onResult.invoke(result.getCardNumber(), result.getAddress()));
    }
}
