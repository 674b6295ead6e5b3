/*
 * Formats pattern with the first count args; a count above the array length pads with nulls, and a
 * null result fails with expression in the message.
 */
package mivoto;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class FormatUtil {
    public static String format(Object[] args, int count, String pattern, String expression) {
        String formatted = String.format(pattern, Arrays.copyOf(args, count));
        Intrinsics.checkNotNullExpressionValue(formatted, expression);
        return formatted;
    }
}
