/*
 * Forwards the value, the count of digits after the point and the rounding flag to utilcode's
 * NumberUtils.format. The float overload passes the float straight on. The two-argument form
 * leaves rounding to the library's default.
 */
package util;

import com.blankj.utilcode.util.NumberUtils;

/**
 * Numbers as text with a fixed count of fraction digits (no grouping), through utilcode's
 * NumberUtils; rounding is half-up unless {@code isHalfUp} is false (then it truncates).
 */
public final class NumberFormatter {

    private NumberFormatter() {
    }

    /**
     * For example, 3.14159 with 2 digits gives "3.14", and 12345.6 with 1 digit gives "12345.6"
     * with no separator.
     */
    public static String format(double value, int fractionDigits) {
        return NumberUtils.format(value, fractionDigits);
    }

    public static String format(double value, int fractionDigits, boolean isHalfUp) {
        return NumberUtils.format(value, fractionDigits, isHalfUp);
    }

    public static String formatDouble(double value, int fractionDigits, boolean isHalfUp) {
        return format(value, fractionDigits, isHalfUp);
    }

    public static String formatFloat(float value, int fractionDigits, boolean isHalfUp) {
        return NumberUtils.format(value, fractionDigits, isHalfUp);
    }
}
