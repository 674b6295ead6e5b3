package app.viewmodel3;

import com.dalverio.base.utils.CommonUtils;
import com.dalverio.base.utils.ToastHelper;

public final class ErrorReporter {
    /**
     * Shows e's message through the holder; msg and i pass unchanged to orDefaultEmpty.
     */
    public static void reportError(Exception e, String msg, int i, ToastHelper.ToastHolder toastHolder) {

        toastHolder.show(CommonUtils.orDefaultEmpty(e.getMessage(), msg, i));
    }

    /** Shows e's message (or "" when it has none) in the error style. */
    public static void reportError(Throwable e) {
        ToastHelper.showError(CommonUtils.orDefaultEmpty(e.getMessage()));
    }

    /** Same as reportError: e's message, or msg when it has none, through the holder. */
    public static void report(Throwable e, String msg, int i, ToastHelper.ToastHolder toastHolder) {
        toastHolder.show(CommonUtils.orDefaultEmpty(e.getMessage(), msg, i));
    }

    public static void handle(Throwable e, String msg, int i, ToastHelper.ToastHolder toastHolder) {
        report(e, msg, i, toastHolder);
    }

    public static void handleException(Throwable e, String msg, int i, ToastHelper.ToastHolder toastHolder) {
        report(e, msg, i, toastHolder);
    }
}
