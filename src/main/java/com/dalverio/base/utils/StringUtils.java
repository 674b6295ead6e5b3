/*
 * Java-facing forwarders: every method passes its arguments, mask included, to the matching
 * CommonUtils method, so the defaults and parsing rules are those of CommonUtils. Only normalize
 * and printLog add a step of their own.
 */
package com.dalverio.base.utils;

import java.util.Date;

/**
 * The string, number and date helpers of {@link CommonUtils} under the name some screens use
 * (trailing {@code int} = mask of the arguments left out).
 */
public final class StringUtils {

    private StringUtils() {
    }

    public static String orDefaultEmpty(CharSequence value) {
        return CommonUtils.orDefaultEmpty(value);
    }

    public static String orDefaultEmpty(CharSequence value, String defaultValue, int mask) {
        return CommonUtils.orDefaultEmpty(value, defaultValue, mask);
    }

    /**
     * Same call as the three-argument orDefaultEmpty.
     */
    public static String orDefaultEmpty$default(CharSequence value, String defaultValue, int mask) {
        return CommonUtils.orDefaultEmpty(value, defaultValue, mask);
    }

    public static String orDefault(CharSequence value, String defaultValue) {
        return CommonUtils.orDefault(value, defaultValue);
    }

    public static String orDefault(CharSequence value, String defaultValue, int mask) {
        return CommonUtils.orDefault(value, defaultValue, mask);
    }

    /** The text without surrounding blanks; a null or empty text gives the default. */
    public static String normalize(CharSequence value, String defaultValue, int mask) {
        // Trimming comes after the default is chosen, so blanks around the default are trimmed as
        // well.
        return CommonUtils.orDefaultEmpty(value, defaultValue, mask).trim();
    }

    public static double parseDoubleOrZero(String value, double defaultValue, int mask) {
        return CommonUtils.parseDoubleOrZero(value, defaultValue, mask);
    }

    public static int parseIntOr(String value, int defaultValue) {
        return CommonUtils.parseIntOr(value, defaultValue);
    }

    public static int parseIntOrZero(String value, int defaultValue, int mask) {
        return CommonUtils.parseIntOrZero(value, defaultValue, mask);
    }

    public static String formatDate(Date date, String pattern) {
        return CommonUtils.formatDate(date, pattern);
    }

    public static String formatDate(Date date, String pattern, int mask) {
        return CommonUtils.formatDate(date, pattern, mask);
    }

    /**
     * Same call as the three-argument formatDate.
     */
    public static String formatDateDefault(Date date, String pattern, int mask) {
        return CommonUtils.formatDate(date, pattern, mask);
    }

    public static Date parseDateDefault(String text, String pattern, int mask) {
        return CommonUtils.parseDateDefault(text, pattern, mask);
    }

    public static void logInfo(String message, String tag) {
        CommonUtils.logInfo(message, tag);
    }

    public static void logInfoDefault$default(String message, String tag, int mask) {
        // Unlike logInfo, this goes to CommonUtils.log together with the mask, not to
        // CommonUtils.logInfo.
        CommonUtils.log(message, tag, mask);
    }

    public static void printLog(Object message, String tag) {
        // String.valueOf turns a null message into "null", and any other object into its toString
        // text, before logging.
        CommonUtils.logInfo(String.valueOf(message), tag);
    }
}
