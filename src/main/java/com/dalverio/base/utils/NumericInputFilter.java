/*
 * Restricts what can be typed into a text field. Mode 0 caps the number of decimal places at
 * limit; any other mode caps the whole integer value at limit. Returning null or source keeps the
 * edit, while returning the replaced text or an empty string throws it away.
 */
package com.dalverio.base.utils;

import android.text.InputFilter;
import android.text.Spanned;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public class NumericInputFilter implements InputFilter {
    public int limit;
    public final int mode;

    public NumericInputFilter(int limit, int mode) {
        this.mode = mode;
        if (mode != 1) {
            this.limit = limit;
        } else {
            this.limit = limit;
        }
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (this.mode == 0) {
            // Limits the number of decimal places to this.limit
            Intrinsics.checkNotNullParameter(source, "source");
            Intrinsics.checkNotNullParameter(dest, "dest");
            // Rebuilds the full text the edit would produce, so the check sees the final value.
            CharSequence before = dest.subSequence(0, dstart);
            CharSequence after = dest.subSequence(dend, dest.length());
            String text = "" + before + source + after;
            CharSequence replaced = dest.subSequence(dstart, dend);
            if (StringsKt.indexOf(text, ".", 0, false) != 0) {
                int dotIndex = StringsKt.indexOf(text, ".", 0, false);
                // Accepts the edit when there is no dot or when at most limit digits follow the
                // dot. With limit 2, "3.14" has its dot at 1, and 1+2+2=5 > 4, so it is accepted.
                // "3.141" gives 5 > 5, which is false, so the old text is kept. A text starting
                // with a dot skips the test and is refused.
                if (dotIndex < 0 || dotIndex + this.limit + 2 > text.length()) {
                    return source;
                }
            }
            return replaced;
        }
        // Limits the whole number to at most this.limit
        try {
            StringBuilder sb = new StringBuilder(dest);
            sb.replace(dstart, dend, source.subSequence(start, end).toString());
            boolean tooLarge = true;
            // Example with limit 100: typing 0 after "10" gives 100, which is accepted with null;
            // typing 5 gives 105, which is replaced by an empty string.
            if (Integer.parseInt(sb.toString()) <= this.limit) {
                tooLarge = false;
            }
            if (tooLarge) {
                return "";
            }
            return null;
        } catch (NumberFormatException unused) {
            return "";
        }
    }
}
