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

}
