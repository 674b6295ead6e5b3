/*
 * Stand-in for XPopupExt's TimePickerListener (com.lxj.xpopupext, served only from JitPack): the
 * time picker's moves and its confirmed time.
 */
package com.lxj.xpopupext.listener;

import android.view.View;

import java.util.Date;

public interface TimePickerListener {
    void onTimeChanged(Date date);

    void onTimeConfirm(Date date, View view);
}
