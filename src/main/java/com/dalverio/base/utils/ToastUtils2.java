package com.dalverio.base.utils;

import com.blankj.utilcode.util.ToastUtils;

/**
 * Second entry to the app's toasts (same styles as {@link ToastHelper}), as older screens name it.
 */
public final class ToastUtils2 {

    /** Toast reused by callers that show their own view. */
    public static final ToastUtils toastUtils = ToastUtils.make();

    public static final Companion Companion = new Companion();
    public static final Companion INSTANCE = Companion;

    private ToastUtils2() {
    }

    public interface ToastHolder {
        void show(String message);

        void showError(String message);
    }

    public static final class Companion implements ToastHolder {

        private Companion() {
        }

        @Override
        public void show(String message) {
            ToastHelper.show(message);
        }

        @Override
        public void showError(String message) {
            ToastHelper.showError(message);
        }

        public void showWarning(String message) {
            ToastHelper.showWarning(message);
        }
    }

    public static void showError(String message) {
        ToastHelper.showError(message);
    }

    public static void errorToast(String message) {
        ToastHelper.showError(message);
    }
}
