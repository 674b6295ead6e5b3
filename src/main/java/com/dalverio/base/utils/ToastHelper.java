package com.dalverio.base.utils;

import android.graphics.Color;

import androidx.annotation.StringRes;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

/**
 * App-wide toasts: plain, warning and error styles, shown through utilcode's ToastUtils.
 * Java reaches the shared holder as {@code ToastHelper.Companion} (also {@code INSTANCE}/{@code instance}),
 * Kotlin calls the static forms. A null or empty message shows nothing.
 */
public final class ToastHelper {

    private static final int COLOR_ERROR = 0xFFE53935;
    private static final int COLOR_WARNING = 0xFFFB8C00;

    /** Toast reused by callers that show their own view. */
    public static final ToastUtils toast = ToastUtils.make();

    public static final Companion Companion = new Companion();
    public static final Companion INSTANCE = Companion;
    public static final Companion instance = Companion;

    private ToastHelper() {
    }

    /** What a holder of the shared toasts can show. */
    public interface ToastHolder {
        void show(String message);

        void showError(String message);
    }

    /** Same holder, as some screens name it. */
    public interface ToastMessenger extends ToastHolder {
    }

    public static final class Companion implements ToastMessenger {

        private Companion() {
        }

        @Override
        public void show(String message) {
            ToastHelper.show(message);
        }

        /** Title and detail on two lines. */
        public void show(String title, String detail) {
            ToastHelper.show(join(title, detail));
        }

        public void showToast(String message) {
            ToastHelper.show(message);
        }

        @Override
        public void showError(String message) {
            ToastHelper.showError(message);
        }

        public void showError(String title, String detail) {
            ToastHelper.showError(title, detail);
        }

        public void showErrorRes(@StringRes int resId) {
            ToastHelper.showErrorRes(resId);
        }

        public void showWarning(String message) {
            ToastHelper.showWarning(message);
        }

        public void showAlertToast(String message) {
            ToastHelper.showWarning(message);
        }
    }

    public static void show(String message) {
        if (message == null || message.isEmpty()) {
            return;
        }
        ToastUtils.showShort(message);
    }

    public static void showToast(String message) {
        show(message);
    }

    public static void showError(String message) {
        showColored(message, COLOR_ERROR);
    }

    public static void showError(String title, String detail) {
        showError(join(title, detail));
    }

    public static void showErrorRes(@StringRes int resId) {
        showError(StringUtils.getString(resId));
    }

    public static void toastErr(String message) {
        showError(message);
    }

    public static void onShowError(String message) {
        showError(message);
    }

    public static void error(String message) {
        showError(message);
    }

    public static void showWarning(String message) {
        showColored(message, COLOR_WARNING);
    }

    private static void showColored(String message, int bgColor) {
        if (message == null || message.isEmpty()) {
            return;
        }
        ToastUtils.make().setBgColor(bgColor).setTextColor(Color.WHITE).show(message);
    }

    static String join(String title, String detail) {
        if (detail == null || detail.isEmpty()) {
            return title;
        }
        if (title == null || title.isEmpty()) {
            return detail;
        }
        return title + "\n" + detail;
    }
}
