package com.dalverio.base.utils

/**
 * Entry point of the OCR scans (ID card, bank card), touched before a scan starts. The scans run
 * through IdBankScanTransActivity.
 */
object OcrSupport
