/*
 * Gives null-tolerant conversions for text, numbers and dates, plus a few checks and a log helper,
 * all as static methods with no shared mutable state. Each group has a core method that does the
 * work and thin variants that take a trailing mask. Those variants reset each masked argument to
 * its default and then call the core method. Text that does not parse gives the caller's default
 * for numbers and null for dates.
 */
package com.dalverio.base.utils;

import android.util.Log;

import com.blankj.utilcode.util.AppUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Small helpers for strings, numbers and dates shared by most screens.
 * <p>
 * Several members come in the compiled form of a Kotlin function with default arguments: the
 * trailing {@code int} is a mask whose bit n set means "argument n was left out, use its default".
 */
public final class CommonUtils {

    public static final String DEFAULT_DATE_PATTERN = "yyyy-MM-dd";
    /**
     * Used by logInfo for a null tag and by log when bit 0 is set; the Kotlin helpers default to
     * the same text.
     */
    private static final String DEFAULT_TAG = "Survey";
    /** Letters and digits, both present, 6 to 20 characters. */
    private static final Pattern PASSWORD = Pattern.compile("^(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d!@#$%^&*._\\-]{6,20}$");

    private CommonUtils() {
    }

    /**
     * Bit n marks argument n, counted from the first maskable one. For example, mask 5 (binary
     * 101) marks arguments 0 and 2, so dateOffset(d, 1, 2, 3, 5) moves the date by 0 years, 2
     * months and 0 days.
     */
    private static boolean isDefault(int mask, int bit) {
        return (mask & (1 << bit)) != 0;
    }

    // ---------------------------------------------------------------- strings

    /** The text, or "" when it is null or empty. */
    public static String orDefaultEmpty(CharSequence value) {
        return orDefaultEmpty(value, "");
    }

    /** The text, or {@code defaultValue} when it is null or empty. */
    public static String orDefaultEmpty(CharSequence value, String defaultValue) {
        // Empty text counts as missing here, unlike in orEmpty, and a null default also becomes
        // "".
        if (value == null || value.length() == 0) {
            return defaultValue == null ? "" : defaultValue;
        }
        return value.toString();
    }

    public static String orDefaultEmpty(CharSequence value, String defaultValue, int mask) {
        // With mask 1, orDefaultEmpty(null, "n/a", 1) gives "". With mask 0, the same call gives
        // "n/a".
        return orDefaultEmpty(value, isDefault(mask, 0) ? "" : defaultValue);
    }

    public static String orDefaultEmpty$default(CharSequence value, String defaultValue, int mask) {
        return orDefaultEmpty(value, defaultValue, mask);
    }

    public static String orDefaultEmptyDefault(CharSequence value, String defaultValue, int mask) {
        return orDefaultEmpty(value, defaultValue, mask);
    }

    /** The text, or "" when it is null. */
    public static String orEmpty(CharSequence value, String defaultValue, int mask) {
        if (value != null) {
            return value.toString();
        }
        // Only null is replaced, so an empty value comes back as "" whatever the default is.
        return isDefault(mask, 0) || defaultValue == null ? "" : defaultValue;
    }

    /** The text, or {@code defaultValue} when it is null or blank. */
    public static String orDefault(CharSequence value, String defaultValue) {
        // trim drops characters up to U+0020, so "  " takes the default. Text that is kept comes
        // back untrimmed, so " a " stays " a ".
        if (value == null || value.toString().trim().isEmpty()) {
            return defaultValue == null ? "" : defaultValue;
        }
        return value.toString();
    }

    public static String orDefault(CharSequence value, String defaultValue, int mask) {
        return orDefault(value, isDefault(mask, 0) ? "" : defaultValue);
    }

    /**
     * Base64 text as one line (Base64.DEFAULT breaks lines every 76 characters), behind the prefix
     * (none by default), e.g. a data-URI head.
     */
    public static String formatBase64(String base64, String prefix, int mask) {
        // Only CR and LF are removed; other whitespace stays. A null input gives an empty body, so
        // the result is then just the prefix.
        String body = base64 == null ? "" : base64.replace("\r", "").replace("\n", "");
        // Bit 0 drops the prefix even when one is passed.
        String head = isDefault(mask, 0) || prefix == null ? "" : prefix;
        return head + body;
    }

    // ---------------------------------------------------------------- numbers

    public static double parseDoubleOr(String value, double defaultValue) {
        if (value == null) {
            return defaultValue;
        }
        try {
            // Blank text fails to parse and gives the default. Double.parseDouble also accepts
            // forms such as "NaN" and "1e3".
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static double parseDoubleOrZero(String value, double defaultValue, int mask) {
        return parseDoubleOr(value, isDefault(mask, 0) ? 0.0 : defaultValue);
    }

    public static double parseDoubleOrZeroDefault(String value, double defaultValue, int mask) {
        return parseDoubleOrZero(value, defaultValue, mask);
    }

    public static int parseIntOr(String value, int defaultValue) {
        if (value == null) {
            return defaultValue;
        }
        try {
            // Decimals such as "12.5" and values beyond the int range such as "3000000000" throw
            // here and give the default.
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static int parseIntOrZero(String value) {
        return parseIntOr(value, 0);
    }

    public static int parseIntOrZero(String value, int defaultValue, int mask) {
        return parseIntOr(value, isDefault(mask, 0) ? 0 : defaultValue);
    }

    // ---------------------------------------------------------------- dates

    /** Now, moved by the given years, months and days (each 0 when left out). */
    public static Date dateFromNow(int years, int months, int days, int mask) {
        return dateOffset(new Date(), years, months, days, mask);
    }

    public static Date dateFromNow$default(int years, int months, int days, int mask) {
        return dateFromNow(years, months, days, mask);
    }

    public static Date dateFromNow(int years, int months, int days) {
        return dateOffset(new Date(), years, months, days);
    }

    /** The date moved by the given years, months and days; null stays null. */
    public static Date dateOffset(Date date, int years, int months, int days) {
        if (date == null) {
            return null;
        }
        // Uses the default time zone and locale, so month lengths and day boundaries follow the
        // device settings.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Years are added first, then months, then days, and each add clamps the day of the month.
        // With 1 month and -1 day, 31 January becomes 28 February and then 27 February in a
        // non-leap year. Adding the day first would end on 28 February instead.
        calendar.add(Calendar.YEAR, years);
        calendar.add(Calendar.MONTH, months);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    public static Date dateOffset(Date date, int years, int months, int days, int mask) {
        // Bits 0, 1 and 2 reset years, months and days to 0.
        return dateOffset(date, isDefault(mask, 0) ? 0 : years, isDefault(mask, 1) ? 0 : months,
                isDefault(mask, 2) ? 0 : days);
    }

    public static Date dateOffset$default(Date date, int years, int months, int days, int mask) {
        return dateOffset(date, years, months, days, mask);
    }

    public static Date dateOffsetDefault(Date date, int years, int months, int days, int mask) {
        return dateOffset(date, years, months, days, mask);
    }

    /** The date in the pattern; "" for a null date. */
    public static String formatDate(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        // A null or empty pattern falls back to yyyy-MM-dd. A pattern that SimpleDateFormat
        // rejects throws IllegalArgumentException, which is not caught here.
        String p = pattern == null || pattern.isEmpty() ? DEFAULT_DATE_PATTERN : pattern;
        // A new formatter is built on each call, so no SimpleDateFormat is shared between threads.
        // The default locale decides month names and digits.
        return new SimpleDateFormat(p, Locale.getDefault()).format(date);
    }

    public static String formatDate(Date date, String pattern, int mask) {
        // With bit 0 clear, the pattern is passed on as given, and a null or empty one still falls
        // back in formatDate.
        return formatDate(date, isDefault(mask, 0) ? DEFAULT_DATE_PATTERN : pattern);
    }

    public static String formatDateDefault(Date date) {
        return formatDate(date, DEFAULT_DATE_PATTERN);
    }

    public static String formatDateDefault(Date date, String pattern, int mask) {
        return formatDate(date, pattern, mask);
    }

    public static String formatDateDefault$default(Date date, String pattern, int mask) {
        return formatDate(date, pattern, mask);
    }

    /** The text read in the pattern; null when it is null, empty or does not fit. */
    public static Date parseDate(String text, String pattern) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        String p = pattern == null || pattern.isEmpty() ? DEFAULT_DATE_PATTERN : pattern;
        try {
            // SimpleDateFormat is lenient by default, so a month of 13 rolls into January of the
            // next year instead of failing. parse(String) also stops where the pattern ends, so
            // text after the date, such as a time, is ignored.
            return new SimpleDateFormat(p, Locale.getDefault()).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    public static Date parseDateDefault(String text, String pattern, int mask) {
        return parseDate(text, isDefault(mask, 0) ? DEFAULT_DATE_PATTERN : pattern);
    }

    public static Date parseDateDefault$default(String text, String pattern, int mask) {
        return parseDateDefault(text, pattern, mask);
    }

    // ---------------------------------------------------------------- log and checks

    public static void logInfo(String message, String tag) {
        // A null message is logged as "null" through String.valueOf. A null tag takes DEFAULT_TAG,
        // even when it arrives through log with bit 0 clear.
        Log.i(tag == null ? DEFAULT_TAG : tag, String.valueOf(message));
    }

    public static void log(String message, String tag, int mask) {
        logInfo(message, isDefault(mask, 0) ? DEFAULT_TAG : tag);
    }

    /** A release build is one that is not debuggable. */
    public static boolean isRelease() {
        // Follows the debuggable flag that AppUtils.isAppDebug reads for the app.
        return !AppUtils.isAppDebug();
    }

    /** Letters and digits, both present, 6 to 20 characters. */
    public static boolean isValidPassword(String password) {
        return password != null && PASSWORD.matcher(password).matches();
    }

    public static boolean isPasswordValid(String password) {
        return isValidPassword(password);
    }

    /**
     * Whether the task's risk code belongs to the handling unit: both set, and the unit code equal to
     * the risk code or starting with it.
     */
    public static boolean isAddDsType(String riskCode, String handleUnitCode) {
        // A null or empty value on either side never matches.
        if (riskCode == null || riskCode.isEmpty() || handleUnitCode == null || handleUnitCode.isEmpty()) {
            return false;
        }
        // startsWith also covers equality. Risk "33" matches unit "3301", but risk "3301" does not
        // match unit "33".
        return handleUnitCode.startsWith(riskCode);
    }
}
