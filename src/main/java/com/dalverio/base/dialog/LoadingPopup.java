/*
 * Center loading popup that writes an optional message into its tv_title view each time it is
 * shown. message is read in onShow, so set it before showing.
 */
package com.dalverio.base.dialog;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import callback.ShowMessageTask;

import com.dalverio.survey.R;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * 加载框
 */
public final class LoadingPopup extends CenterPopupView {

    public CharSequence message = null;

    public LoadingPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_loading;
    }

    @Override
    public void onShow() {
        super.onShow();
        showMessage();
    }

    public final void showMessage() {
        TextView tvMessage = findViewById(R.id.tv_title);
        // A null or empty message, or a missing title view, skips the update. Otherwise the work
        // is posted to run later on this view's UI queue.
        if (message != null && message.length() != 0 && tvMessage != null) {
            this.post(
                    new ShowMessageTask(tvMessage, this)
            );
        }
    }
}
