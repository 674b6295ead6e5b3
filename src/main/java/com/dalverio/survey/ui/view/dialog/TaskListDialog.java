/*
 * Center popup that lets the user edit a task-list filter and hands it back through a callback.
 * The constructor builds one TaskListFilter, req, from two empty strings and two dates formatted
 * from CommonUtils.dateFromNow. onCreate binds the layout's five views, fills them from req, and
 * wires them so that edits flow straight back into req. The two time buttons open range pickers
 * whose results go to TaskStartTimeListener and TaskEndTimeListener. Done passes req to the
 * callback and dismisses. The callback gets the same req object that the listeners keep writing
 * to, not a copy.
 */
package com.dalverio.survey.ui.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.dalverio.base.utils.CommonUtils;
import com.dalverio.base.utils.ViewUtilsKt;
import com.dalverio.survey.R;
import com.dalverio.survey.logic.model.request.TaskListFilter;
import com.lxj.xpopup.core.CenterPopupView;

import androidx.viewbinding.ViewBindings;

import util.DensityUtils;
import com.blankj.utilcode.util.ScreenUtils;

import app.binding.DialogTaskListBinding;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import v8.Intrinsics;

public final class TaskListDialog extends CenterPopupView {

    /**
     * Receives req when Done is tapped; its Unit result is ignored.
     */
    public final Function1<TaskListFilter, Unit> callback;
    /**
     * Created once per dialog and never reassigned, so every listener and the callback share this
     * one instance, whose fields change as the user types or picks times.
     */
    public final TaskListFilter req;
    /**
     * Null until onCreate builds it; read it only through getBinding after that point.
     */
    public DialogTaskListBinding binding;

    public TaskListDialog(Context context, Function1<? super TaskListFilter, Unit> callback) {
        super(context);
        this.callback = (Function1<TaskListFilter, Unit>) callback;
        // Both dates are formatted with the same CommonUtils formatter that the pickers later read
        // back with parseDateDefault, so the text shown on the buttons can be parsed again.
        req = new TaskListFilter("", "",
                CommonUtils.formatDateDefault(CommonUtils.dateFromNow(-1, 0, 0, 6), null, 1),
                CommonUtils.formatDateDefault(CommonUtils.dateFromNow(0, 0, 0, 7), null, 1));
    }

    /**
     * Returns the binding built in onCreate; before that, control goes to
     * Intrinsics.throwUninitializedPropertyAccessException, and the null return is reached only if
     * that call returns.
     */
    public final DialogTaskListBinding getBinding() {
        DialogTaskListBinding dialogTaskListBinding = this.binding;
        if (dialogTaskListBinding != null) {
            return dialogTaskListBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_task_list;
    }

    @Override
    public int getMaxWidth() {
        // getMaxWidth and getPopupWidth return the same value, so the popup width is fixed at
        // screen width minus DensityUtils.dpToPx(24f); for example, a 1080 px screen with a 72 px
        // result gives 1008 px.
        return ScreenUtils.getScreenWidth() - DensityUtils.dpToPx(24f);
    }

    @Override
    public int getPopupWidth() {
        return ScreenUtils.getScreenWidth() - DensityUtils.dpToPx(24f);
    }

    public final TaskListFilter getReq() {
        return this.req;
    }

    public final void setBinding(DialogTaskListBinding dialogTaskListBinding) {
        Intrinsics.checkNotNullParameter(dialogTaskListBinding, "<set-?>");
        this.binding = dialogTaskListBinding;
    }

    @Override
    public void onCreate() {
        // Views are looked up under contentView one at a time in this order; the first absent one
        // sets missingId, and the method ends in the exception at the bottom instead of building
        // the binding.
        View view = this.contentView;
        int missingId;
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.btnDone);
        if (button != null) {
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.btnEndTime);
            if (textView != null) {
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.btnStartTime);
                if (textView2 != null) {
                    EditText editText = (EditText) ViewBindings.findChildViewById(view, R.id.etInsuredName);
                    if (editText != null) {
                        EditText editText2 = (EditText) ViewBindings.findChildViewById(view, R.id.etRegistNo);
                        if (editText2 != null) {
                            // The root is cast to LinearLayoutCompat, so the layout's root view
                            // must be of that type or a subclass of it.
                            setBinding(new DialogTaskListBinding((LinearLayoutCompat) view, button, textView, textView2, editText, editText2));
                            // The text is set before the listener is attached, so filling the
                            // field from req does not trigger a write back into req.
                            getBinding().etRegistNo.setText(req.getRegistNo());
                            EditText registNoEt = getBinding().etRegistNo;
                            Intrinsics.checkNotNullExpressionValue(registNoEt, "binding.etRegistNo");
                            // Each change stores the field's whole current text in req, so req
                            // always matches what is shown, including an empty string when the
                            // field is cleared.
                            ViewUtilsKt.addTextChangeListener(registNoEt, new Function1<String, Unit>() {
                                @Override
                                public Unit invoke(String it) {
                                    Intrinsics.checkNotNullParameter(it, "it");
                                    req.setRegistNo(it);
                                    return Unit.INSTANCE;
                                }
                            });
                            getBinding().etInsuredName.setText(req.getInsuredName());
                            EditText insuredNameEt = getBinding().etInsuredName;
                            Intrinsics.checkNotNullExpressionValue(insuredNameEt, "binding.etInsuredName");
                            ViewUtilsKt.addTextChangeListener(insuredNameEt, new Function1<String, Unit>() {
                                @Override
                                public Unit invoke(String it) {
                                    Intrinsics.checkNotNullParameter(it, "it");
                                    req.setInsuredName(it);
                                    return Unit.INSTANCE;
                                }
                            });
                            // The buttons show req's raw strings; these are parsed back into dates
                            // only when a picker opens.
                            getBinding().btnStartTime.setText(req.getStartTime());
                            getBinding().btnEndTime.setText(req.getEndTime());
                            TextView btnStartTime = getBinding().btnStartTime;
                            ViewUtilsKt.setThrottledClickDefault(btnStartTime, 0L, new Function1<TextView, Unit>() {
                                @Override
                                public Unit invoke(TextView it) {
                                    Intrinsics.checkNotNullParameter(it, "it");
                                    Context context = getContext();
                                    Intrinsics.checkNotNullExpressionValue(context, "context");
                                    // Passes the parsed current start, a date from dateFromNow(-4,
                                    // 0, 0, 6) and the parsed current end; the choice is delivered
                                    // to TaskStartTimeListener, which holds this dialog.
                                    ViewUtilsKt.showTimeRangePickerDefault(context,
                                            CommonUtils.parseDateDefault(req.getStartTime(), null, 1),
                                            CommonUtils.dateFromNow(-4, 0, 0, 6),
                                            CommonUtils.parseDateDefault(req.getEndTime(), null, 1),
                                            null, new TaskStartTimeListener(TaskListDialog.this), 8);
                                    return Unit.INSTANCE;
                                }
                            }, 1);
                            TextView btnEndTime = getBinding().btnEndTime;
                            ViewUtilsKt.setThrottledClickDefault(btnEndTime, 0L, new Function1<TextView, Unit>() {
                                @Override
                                public Unit invoke(TextView it) {
                                    Intrinsics.checkNotNullParameter(it, "it");
                                    Context context = getContext();
                                    Intrinsics.checkNotNullExpressionValue(context, "context");
                                    // Mirrors the start picker with the roles swapped: the current
                                    // end comes first, then the current start, then dateFromNow(0,
                                    // 0, 0, 7), and the result goes to TaskEndTimeListener.
                                    ViewUtilsKt.showTimeRangePickerDefault(context,
                                            CommonUtils.parseDateDefault(req.getEndTime(), null, 1),
                                            CommonUtils.parseDateDefault(req.getStartTime(), null, 1),
                                            CommonUtils.dateFromNow(0, 0, 0, 7),
                                            null, new TaskEndTimeListener(TaskListDialog.this), 8);
                                    return Unit.INSTANCE;
                                }
                            }, 1);
                            Button button2 = getBinding().btnDone;
                            ViewUtilsKt.setThrottledClickDefault(button2, 0L, new Function1<Button, Unit>() {
                                @Override
                                public Unit invoke(Button it) {
                                    Intrinsics.checkNotNullParameter(it, "it");
                                    // The callback runs before dismiss and sees req in whatever
                                    // state the text and picker listeners left it.
                                    callback.invoke(req);
                                    dismiss();
                                    return Unit.INSTANCE;
                                }
                            }, 1);
                            return;
                        }
                        missingId = R.id.etRegistNo;
                    } else {
                        missingId = R.id.etInsuredName;
                    }
                } else {
                    missingId = R.id.btnStartTime;
                }
            } else {
                missingId = R.id.btnEndTime;
            }
        } else {
            missingId = R.id.btnDone;
        }
        // getResourceName turns the id into its resource name for the message; for example, if
        // only the Done button is absent, the message names R.id.btnDone.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
