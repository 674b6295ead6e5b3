/*
 * Java-facing wrappers over ViewUtilsKtKt. Most of them first resolve their arguments, then make a
 * single call. The masked overloads test bits through isDefault(). The unmasked ones treat a
 * non-positive interval or a null argument as "use the default". The date pickers fill a missing
 * date with now and missing bounds with yearsFrom() of that date. No state is kept.
 */
package com.dalverio.base.utils;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopupext.popup.TimePickerPopup;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Java entry to the view helpers of ViewUtilsKt.kt (compiled as {@code ViewUtilsKtKt}). Calls keep the
 * compiled shape of Kotlin default arguments: the trailing {@code int} masks the arguments left out
 * (bit n set = argument n, counted after the receiver, takes the Kotlin default).
 */
public final class ViewUtilsKt {

    /** Default time between two accepted clicks, as in ViewUtilsKt.kt. */
    public static final long DEFAULT_INTERVAL = 500L;

    private ViewUtilsKt() {
    }

    /**
     * For mask 0b101, bits 0 and 2 take defaults: isDefault(5, 0) and isDefault(5, 2) are true,
     * while isDefault(5, 1) is false.
     */
    private static boolean isDefault(int mask, int bit) {
        return (mask & (1 << bit)) != 0;
    }

    public static void addTextChangeListener(TextView view, Function1<? super String, Unit> afterTextChanged) {
        ViewUtilsKtKt.addTextChangeListener(view, afterTextChanged);
    }

    public static void bindThrottledClicks(List<? extends View> views, long interval,
                                           Function1<? super View, Unit> onClick, int mask) {
        // The cast only changes the static type; the same list object is passed on.
        @SuppressWarnings("unchecked")
        List<View> list = (List<View>) views;
        // Bit 0 stands for the interval. When it is set, the interval given is ignored and 500 ms
        // is used.
        ViewUtilsKtKt.bindThrottledClicks(list, isDefault(mask, 0) ? DEFAULT_INTERVAL : interval, onClick);
    }

    public static void removeFromParent(View view) {
        ViewUtilsKtKt.removeFromParent(view);
    }

    public static void setParentVisibility(View view, boolean gone) {
        ViewUtilsKtKt.setParentVisibility(view, gone);
    }

    /** GONE when {@code gone}, else VISIBLE. */
    public static void setGone(View view, boolean gone) {
        // This one sets the visibility itself instead of calling into ViewUtilsKtKt.
        view.setVisibility(gone ? View.GONE : View.VISIBLE);
    }

    public static void setRoundCorner(View view, float cornerRadius) {
        ViewUtilsKtKt.makeRound(view, cornerRadius);
    }

    public static <T extends View> void setThrottledClick(T view, long interval, Function1<? super T, Unit> click) {
        ViewUtilsKtKt.setThrottledClick(view, interval, click);
    }

    public static <T extends View> void setThrottledClickDefault(T view, long interval, Function1<? super T, Unit> click) {
        // With no mask, a non-positive interval means the default: 0 becomes 500, while 300 stays
        // 300.
        ViewUtilsKtKt.setThrottledClick(view, interval <= 0 ? DEFAULT_INTERVAL : interval, click);
    }

    public static <T extends View> void setThrottledClickDefault(T view, long interval, Function1<? super T, Unit> click,
                                                                 int mask) {
        // Only bit 0 decides here. With that bit clear, even an interval of 0 or below is passed
        // through as given.
        ViewUtilsKtKt.setThrottledClick(view, isDefault(mask, 0) ? DEFAULT_INTERVAL : interval, click);
    }

    /**
     * Named like the compiled default-argument stub, so calls written against that name take the
     * masked path above.
     */
    public static <T extends View> void setThrottledClickDefault$default(T view, long interval,
                                                                         Function1<? super T, Unit> click, int mask) {
        setThrottledClickDefault(view, interval, click, mask);
    }

    /**
     * This and the next two names behave exactly like the masked setThrottledClickDefault.
     */
    public static <T extends View> void setOnDebounceClick(T view, long interval, Function1<? super T, Unit> click, int mask) {
        setThrottledClickDefault(view, interval, click, mask);
    }

    public static <T extends View> void setOnSingleClickListener(T view, long interval, Function1<? super T, Unit> click,
                                                                 int mask) {
        setThrottledClickDefault(view, interval, click, mask);
    }

    public static <T extends View> void singleClick(T view, long interval, Function1<? super T, Unit> click, int mask) {
        setThrottledClickDefault(view, interval, click, mask);
    }

    public static void setItemClickThrottled(BaseQuickAdapter<?, ?> adapter, long interval,
                                             Function2<Object, Object, Unit> onItemClick) {
        // The same non-positive-means-500 rule applies as for the unmasked click overload.
        ViewUtilsKtKt.setItemClickThrottled(adapter, interval <= 0 ? DEFAULT_INTERVAL : interval, onItemClick);
    }

    public static void setItemClickThrottled(BaseQuickAdapter<?, ?> adapter, long interval,
                                             Function2<Object, Object, Unit> onItemClick, int mask) {
        // Bit 0 is the interval. With it clear, the given value is used even when it is not
        // positive.
        ViewUtilsKtKt.setItemClickThrottled(adapter, isDefault(mask, 0) ? DEFAULT_INTERVAL : interval, onItemClick);
    }

    /** Date picker opening at {@code date} (now when null or left out). */
    public static void showTimePickerDefault(Context context, Date date, TimePickerPopup.Mode mode,
                                             Function1<? super Date, Unit> time, int mask) {
        // Bit 0 is the date and bit 1 the mode, and a null also falls back in either case. For
        // mask 0b10 with a date given, the date is kept and the mode becomes YMD.
        ViewUtilsKtKt.showTimePicker(context,
                isDefault(mask, 0) || date == null ? new Date() : date,
                isDefault(mask, 1) || mode == null ? TimePickerPopup.Mode.YMD : mode,
                time);
    }

    public static void showTimeRangePicker(Context context, Date date, Date start, Date end,
                                           TimePickerPopup.Mode mode, Function1<? super Date, Unit> time) {
        // Missing bounds are measured from at, so for a null date they are ten years either side
        // of now.
        Date at = date == null ? new Date() : date;
        ViewUtilsKtKt.showTimeRangePicker(context, at,
                start == null ? yearsFrom(at, -10) : start,
                end == null ? yearsFrom(at, 10) : end,
                mode == null ? TimePickerPopup.Mode.YMD : mode,
                time);
    }

    /**
     * Date picker bounded by {@code start} and {@code end}. A missing date opens at now; a missing
     * bound lies ten years from the opening date.
     */
    public static void showTimeRangePickerDefault(Context context, Date date, Date start, Date end,
                                                  TimePickerPopup.Mode mode, Function1<? super Date, Unit> time,
                                                  int mask) {
        // Only bit 3 (the mode, which follows date, start and end) is consulted. Date and bounds
        // fall back only when they are null, whatever bits 0 to 2 say.
        showTimeRangePicker(context, date, start, end, isDefault(mask, 3) ? null : mode, time);
    }

    /**
     * Uses Calendar.add on YEAR, which pins the day to the month's end. A Feb 29 shifted to a
     * non-leap year becomes Feb 28.
     */
    static Date yearsFrom(Date date, int years) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.YEAR, years);
        return calendar.getTime();
    }
}
