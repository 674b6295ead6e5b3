/*
 * Stand-in for XPopupExt's TimePickerPopup (com.lxj.xpopupext, served only from JitPack): a bottom
 * popup with one wheel per field of the mode (year, month, day, and hour and minute for YMDHM),
 * starting at the default date and kept within the date range. Each move goes to onTimeChanged; the
 * confirm button hands the picked time to onTimeConfirm and dismisses, cancel only dismisses.
 */
package com.lxj.xpopupext.popup;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopupext.listener.TimePickerListener;

import java.util.Calendar;

public class TimePickerPopup extends BottomPopupView {

    /**
     * Only two modes here, while the library's Mode also offers others, such as Y, YM and YMDHMS.
     */
    public enum Mode {
        YMD, YMDHM
    }

    private Mode mode = Mode.YMD;
    private Calendar date;
    private Calendar startDate;
    private Calendar endDate;
    private TimePickerListener timePickerListener;

    private final Calendar current = Calendar.getInstance();
    private NumberPicker yearPicker;
    private NumberPicker monthPicker;
    private NumberPicker dayPicker;
    private NumberPicker hourPicker;
    private NumberPicker minutePicker;

    public TimePickerPopup(Context context) {
        super(context);
    }

    public TimePickerPopup setMode(Mode mode) {
        this.mode = mode;
        return this;
    }

    public TimePickerPopup setDefaultDate(Calendar date) {
        this.date = date;
        return this;
    }

    public TimePickerPopup setDateRange(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    public TimePickerPopup setTimePickerListener(TimePickerListener listener) {
        this.timePickerListener = listener;
        return this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Context context = getContext();
        current.setTimeInMillis(date != null ? date.getTimeInMillis() : System.currentTimeMillis());
        current.set(Calendar.SECOND, 0);
        current.set(Calendar.MILLISECOND, 0);
        clamp();

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        LinearLayout bar = new LinearLayout(context);
        TextView cancel = new TextView(context);
        cancel.setText(android.R.string.cancel);
        TextView confirm = new TextView(context);
        confirm.setText(android.R.string.ok);
        confirm.setGravity(Gravity.END);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        cancel.setPadding(pad, pad, pad, pad);
        confirm.setPadding(pad, pad, pad, pad);
        bar.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(confirm, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(bar);

        LinearLayout wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        yearPicker = addWheel(wheels);
        monthPicker = addWheel(wheels);
        dayPicker = addWheel(wheels);
        if (mode == Mode.YMDHM) {
            hourPicker = addWheel(wheels);
            minutePicker = addWheel(wheels);
        }
        root.addView(wheels);
        bottomPopupContainer.addView(root);
        refreshWheels();

        cancel.setOnClickListener(v -> dismiss());
        confirm.setOnClickListener(v -> {
            if (timePickerListener != null) {
                timePickerListener.onTimeConfirm(current.getTime(), v);
            }
            dismiss();
        });
    }

    private NumberPicker addWheel(LinearLayout wheels) {
        NumberPicker picker = new NumberPicker(getContext());
        picker.setOnValueChangedListener((p, oldVal, newVal) -> onWheelChanged());
        wheels.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        return picker;
    }

    private void onWheelChanged() {
        int year = yearPicker.getValue();
        int month = monthPicker.getValue() - 1;
        Calendar probe = Calendar.getInstance();
        probe.clear();
        probe.set(year, month, 1);
        int day = Math.min(dayPicker.getValue(), probe.getActualMaximum(Calendar.DAY_OF_MONTH));
        current.set(year, month, day);
        if (hourPicker != null) {
            current.set(Calendar.HOUR_OF_DAY, hourPicker.getValue());
            current.set(Calendar.MINUTE, minutePicker.getValue());
        }
        clamp();
        refreshWheels();
        if (timePickerListener != null) {
            timePickerListener.onTimeChanged(current.getTime());
        }
    }

    private void clamp() {
        if (startDate != null && current.before(startDate)) {
            current.setTimeInMillis(startDate.getTimeInMillis());
        }
        if (endDate != null && current.after(endDate)) {
            current.setTimeInMillis(endDate.getTimeInMillis());
        }
    }

    private void refreshWheels() {
        int minYear = startDate != null ? startDate.get(Calendar.YEAR) : current.get(Calendar.YEAR) - 100;
        int maxYear = endDate != null ? endDate.get(Calendar.YEAR) : current.get(Calendar.YEAR) + 100;
        setRange(yearPicker, minYear, maxYear, current.get(Calendar.YEAR));
        setRange(monthPicker, 1, 12, current.get(Calendar.MONTH) + 1);
        setRange(dayPicker, 1, current.getActualMaximum(Calendar.DAY_OF_MONTH), current.get(Calendar.DAY_OF_MONTH));
        if (hourPicker != null) {
            setRange(hourPicker, 0, 23, current.get(Calendar.HOUR_OF_DAY));
            setRange(minutePicker, 0, 59, current.get(Calendar.MINUTE));
        }
    }

    private static void setRange(NumberPicker picker, int min, int max, int value) {
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
    }
}
