/*
 * Forwards the date-range picker call from Java to ViewUtilsKt and leaves all defaulting to it.
 */
package com.dalverio.base.utils;

import android.content.Context;

import com.lxj.xpopupext.popup.TimePickerPopup;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The date pickers of ViewUtilsKt under the name the insurance form calls them by, in the compiled
 * shape of Kotlin default arguments (the trailing mask; bit 3 leaves the mode to its default).
 */
public final class PickerUtils {

    private PickerUtils() {
    }

    /** Date picker opening at {@code date}, bounded by {@code start} and {@code end}. */
    public static void showTimeRangePickerDefault$default(Context context, Date date, Date start, Date end,
                                                          TimePickerPopup.Mode mode, Function1<? super Date, Unit> time,
                                                          int mask) {
        // Every argument, mask included, goes through unchanged, so how a null mode or callback is
        // handled, and what each mask bit means, are decided by
        // ViewUtilsKt.showTimeRangePickerDefault.
        ViewUtilsKt.showTimeRangePickerDefault(context, date, start, end, mode, time, mask);
    }
}
