/*
 * One observer class serves two LiveData streams of the verify detail screen: kind 1 handles the
 * submit outcome, and kind 2 handles the loaded sub-type list. Both branches close the activity's
 * dialog first. Then either a message is shown or the flow goes on: a successful submit updates
 * the status, refreshes the screen and syncs, while a non-empty sub-type list opens a picker.
 */
package app.tasklist.actions;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.dalverio.base.utils.PopupUtilsKt;
import com.dalverio.base.utils.ToastHelper;
import com.dalverio.survey.ui.components.verify.SubTypeSelectCallback;
import com.dalverio.survey.ui.components.verify.VerifyDetailActivity;

import java.util.List;

/**
 * The verify detail screen's two observers, which shared one observer type with the task list's
 * TaskCallbackObserver. The constructor fixes kind, and target and argument hold that caller's
 * objects. The casts in onChanged therefore depend on kind matching the constructor that was used.
 */
public final class VerifyDetailObserver implements Observer {
    /**
     * Kind 1 holds the completion callback, which may be null. Kind 2 holds the TextView that is
     * handed on to the picker's callback.
     */
    public final Object argument;
    public final int kind;
    /**
     * This is the VerifyDetailActivity in both constructors.
     */
    public final Object target;

    public VerifyDetailObserver(VerifyDetailActivity verifyDetailActivity, TextView textView) {
        this.kind = 2;
        this.target = verifyDetailActivity;
        this.argument = textView;
    }

    public VerifyDetailObserver(VerifyDetailActivity verifyDetailActivity, kotlin.jvm.functions.Function1 callback) {
        this.kind = 1;
        this.target = verifyDetailActivity;
        this.argument = callback;
    }

    @Override
    public final void onChanged(Object obj) {
        // Kind 1 handles the verify submission, and 2 the sub-type list.
        switch (this.kind) {
            case 1:
                VerifyDetailActivity verifyActivity = (VerifyDetailActivity) this.target;
                kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) this.argument;
                // In kind 1 the observed values must be kotlin.Result objects, or this cast
                // throws.
                kotlin.Result submitResult = (kotlin.Result) obj;
                v8.e_2.h(verifyActivity, "this$0");
                // The dialog closes before the outcome is read, so it closes on success and on
                // failure alike.
                verifyActivity.dismissDialog();
                v8.e_2.g(submitResult, "it");
                Object value = jc.g_2.value(submitResult);
                // Any value that is not a jc.g_2.a_2 instance is handled as success.
                if (!(value instanceof kotlin.Result.Failure)) {
                    ToastHelper.INSTANCE.showError("提交信息与图片到核心成功");
                    // The status is set before refreshUi, so the refreshed screen already reflects
                    // it.
                    verifyActivity.verifyStatus = "1";
                    verifyActivity.refreshUi();
                    // With no callback, syncVerifyData gets true. With a callback, it gets false
                    // and the callback then receives TRUE.
                    if (callback == null) {
                        verifyActivity.syncVerifyData(true);
                        return;
                    } else {
                        verifyActivity.syncVerifyData(false);
                        callback.invoke(Boolean.TRUE);
                        return;
                    }
                }
                Throwable failure = jc.g_2.a(value);
                // A missing throwable is treated like one without a message.
                String failureMessage = failure != null ? failure.getMessage() : null;
                // A missing message becomes an empty string, so the comparison below never sees
                // null.
                if (failureMessage == null) {
                    failureMessage = "";
                }
                // This one exact message is replaced by a different prompt. Every other message is
                // shown unchanged.
                if (v8.e_2.d(failureMessage, "验标没有照片，不能提交！")) {
                    ToastHelper.INSTANCE.showError("提交验标、需要重新上传一张图片");
                } else {
                    ToastHelper.INSTANCE.showError(failureMessage);
                }
                // When a callback is present, it receives FALSE on every failure.
                if (callback == null) {
                    return;
                }
                callback.invoke(Boolean.FALSE);
                return;
            case 2:
                VerifyDetailActivity detailActivity = (VerifyDetailActivity) this.target;
                TextView subTypeView = (TextView) this.argument;
                // The observed value must be a non-null List, because only emptiness is checked
                // below.
                List subTypes = (List) obj;
                v8.e_2.h(detailActivity, "this$0");
                v8.e_2.h(subTypeView, "$it");
                // As in kind 1, the dialog closes whatever the result.
                detailActivity.dismissDialog();
                // An empty list shows an error instead of opening an empty picker.
                if (subTypes.isEmpty()) {
                    ToastHelper.INSTANCE.showError("险种小类型查询失败");
                    return;
                }
                // The picker's callback gets the same activity and TextView that this observer was
                // built with.
                PopupUtilsKt.showListDialog(detailActivity, subTypes, false, new SubTypeSelectCallback(detailActivity, subTypeView), 2);
                return;
            // The constructors set only 1 and 2, so objects built through them never reach this
            // branch.
            default:
                return;
        }
    }
}
