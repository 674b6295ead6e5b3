/*
 * Bottom sheet of actions for one TaskResponse: a close button, a push entry, task forwarding and
 * survey help. onCreate binds ten views under moreRoot, then picks each entry's label and icon
 * from the item's sendStatus, status, handlerCode1 and redeployFlag, and from the survey-helper
 * check. Up to three action rows call the single onClick callback with the tapped row and then
 * dismiss, so the caller tells the actions apart by that view; the close button only dismisses.
 * Labels are set once in onCreate from the item given at construction.
 */
package com.dalverio.survey.ui.view.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverio.base.utils.ViewUtilsKt;
import com.dalverio.survey.R;
import com.dalverio.survey.logic.model.entity.TaskResponse;
import com.lxj.xpopup.core.BottomPopupView;

import androidx.viewbinding.ViewBindings;

import com.blankj.utilcode.util.ScreenUtils;

import app.survey.adapter.StringChecker;

import app.binding.DialogTaskMoreBinding;

import app.calnovex.dao.UserPrefs;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import v8.Intrinsics;

@SuppressLint({"ViewConstructor"})
public final class TaskMoreDialog extends BottomPopupView {
    // Must be non-null at construction; its fields are read in onCreate to choose labels and
    // icons, and it is exposed through getItem.
    public final TaskResponse item;
    // Shared by the push, forwarding and helper rows; it receives the tapped row and always runs
    // before dismiss.
    public final Function1<View, Unit> onClick;
    // Null until onCreate builds it; read it only through getBinding.
    public DialogTaskMoreBinding binding;

    public TaskMoreDialog(Context context, TaskResponse item, Function1<? super View, Unit> onClick) {
        super(context);
        Intrinsics.checkNotNullParameter(item, "item");
        this.item = item;
        this.onClick = (Function1<View, Unit>) onClick;
    }

    // Returns the binding built in onCreate; before that, control goes to
    // Intrinsics.throwUninitializedPropertyAccessException, and the null return is reached only if
    // that call returns.
    public final DialogTaskMoreBinding getBinding() {
        DialogTaskMoreBinding dialogTaskMoreBinding = this.binding;
        if (dialogTaskMoreBinding != null) {
            return dialogTaskMoreBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_task_more;
    }

    public final TaskResponse getItem() {
        return this.item;
    }

    @Override
    public int getPopupHeight() {
        // Thirty-five percent of screen height, truncated to int; for example, a 2400 px screen
        // gives 840 px.
        return (int) (ScreenUtils.getScreenHeight() * 0.35d);
    }

    public final void setBinding(DialogTaskMoreBinding dialogTaskMoreBinding) {
        Intrinsics.checkNotNullParameter(dialogTaskMoreBinding, "<set-?>");
        this.binding = dialogTaskMoreBinding;
    }

    @Override
    public void onCreate() {
        // The root is found by id rather than taken from contentView, and it is later cast to
        // RelativeLayout, so the moreRoot view in the layout must be a RelativeLayout.
        View view = findViewById(R.id.moreRoot);
        int missingId;
        // Each lookup must succeed in this order; the first absent view sets missingId, and the
        // method ends in the exception at the bottom without wiring any clicks.
        Button dismissMoreTv = (Button) ViewBindings.findChildViewById(view, R.id.dismissMoreTv);
        if (dismissMoreTv != null) {
            ImageView itemTaskForwardIv = (ImageView) ViewBindings.findChildViewById(view, R.id.itemTaskForwardIv);
            if (itemTaskForwardIv != null) {
                TextView itemTaskForwardTv = (TextView) ViewBindings.findChildViewById(view, R.id.itemTaskForwardTv);
                if (itemTaskForwardTv != null) {
                    LinearLayout itemTaskForwarding = (LinearLayout) ViewBindings.findChildViewById(view, R.id.itemTaskForwarding);
                    if (itemTaskForwarding != null) {
                        LinearLayout itemTaskToMini = (LinearLayout) ViewBindings.findChildViewById(view, R.id.itemTaskToMini);
                        if (itemTaskToMini != null) {
                            TextView itemTaskToMiniTv = (TextView) ViewBindings.findChildViewById(view, R.id.itemTaskToMiniTv);
                            if (itemTaskToMiniTv != null) {
                                RelativeLayout moreRoot = (RelativeLayout) view;
                                ImageView surveyHelperIv = (ImageView) ViewBindings.findChildViewById(view, R.id.surveyHelperIv);
                                if (surveyHelperIv != null) {
                                    LinearLayout surveyHelperLl = (LinearLayout) ViewBindings.findChildViewById(view, R.id.surveyHelperLl);
                                    if (surveyHelperLl != null) {
                                        TextView surveyHelperTv = (TextView) ViewBindings.findChildViewById(view, R.id.surveyHelperTv);
                                        if (surveyHelperTv != null) {
                                            // moreRoot is passed twice, once as the binding's root
                                            // and once as its moreRoot field.
                                            setBinding(new DialogTaskMoreBinding(moreRoot, dismissMoreTv, itemTaskForwardIv, itemTaskForwardTv, itemTaskForwarding, itemTaskToMini, itemTaskToMiniTv, moreRoot, surveyHelperIv, surveyHelperLl, surveyHelperTv));
                                            Button dismissMoreTv2 = getBinding().dismissMoreTv;
                                            // The close button never calls onClick, so the caller
                                            // is not told when the sheet is closed this way.
                                            ViewUtilsKt.setThrottledClickDefault(dismissMoreTv2, 0L, new Function1<Button, Unit>() {
                                                @Override
                                                public Unit invoke(Button button) {
                                                    Intrinsics.checkNotNullParameter(button, "it");
                                                    dismiss();
                                                    return Unit.INSTANCE;
                                                }
                                            }, 1);
                                            LinearLayout itemTaskToMini2 = getBinding().itemTaskToMini;
                                            // The row itself, not its label, is passed to onClick;
                                            // this view is how the caller tells this action apart
                                            // from the other two.
                                            ViewUtilsKt.setThrottledClickDefault(itemTaskToMini2, 0L, new Function1<LinearLayout, Unit>() {
                                                @Override
                                                public Unit invoke(LinearLayout linearLayout) {
                                                    Intrinsics.checkNotNullParameter(linearLayout, "it");
                                                    onClick.invoke(linearLayout);
                                                    dismiss();
                                                    return Unit.INSTANCE;
                                                }
                                            }, 1);
                                            // sendStatus 0 and 1 each choose their own label; null
                                            // or any other value leaves the text defined in the
                                            // layout.
                                            Integer sendStatus = item.getSendStatus();
                                            if (sendStatus == null || sendStatus.intValue() != 0) {
                                                Integer sendStatus1 = item.getSendStatus();
                                                if (sendStatus1 != null && sendStatus1.intValue() == 1) {
                                                    getBinding().itemTaskToMiniTv.setText("撤回推送");
                                                }
                                            } else {
                                                getBinding().itemTaskToMiniTv.setText("推送客户");
                                            }
                                            // A survey helper account gets neither the helper nor the forwarding entry
                                            if (StringChecker.check("userSP", "survey_helper", null, 1, "1")) {
                                                // Visibility 8 is View.GONE, which hides both rows
                                                // and removes them from the layout; no click
                                                // listeners are attached in this branch either.
                                                getBinding().surveyHelperLl.setVisibility(8);
                                                getBinding().itemTaskForwarding.setVisibility(8);
                                            } else {
                                                LinearLayout itemTaskForwarding2 = getBinding().itemTaskForwarding;
                                                // The forwarding row is wired only when the
                                                // survey-helper check fails, with the same
                                                // invoke-then-dismiss order as the push row.
                                                ViewUtilsKt.setThrottledClickDefault(itemTaskForwarding2, 0L, new Function1<LinearLayout, Unit>() {
                                                    @Override
                                                    public Unit invoke(LinearLayout linearLayout) {
                                                        Intrinsics.checkNotNullParameter(linearLayout, "it");
                                                        onClick.invoke(linearLayout);
                                                        dismiss();
                                                        return Unit.INSTANCE;
                                                    }
                                                }, 1);
                                                // Three cases: status "2" with a handlerCode1 that
                                                // differs from the current user's code gives the
                                                // confirm-forward label; status "2" with the current
                                                // user as handlerCode1 gives the in-progress label,
                                                // and both use icon_forwarding; anything else gives
                                                // the default label with icon_forward. For example,
                                                // status "2" with handlerCode1 equal to
                                                // UserPrefs.getCurrentUserCode() lands in the second
                                                // case.
                                                if (Intrinsics.areEqual(item.getStatus(), "2") && !Intrinsics.areEqual(item.getHandlerCode1(), UserPrefs.getCurrentUserCode())) {
                                                    getBinding().itemTaskForwardTv.setText("确认转办");
                                                    getBinding().itemTaskForwardIv.setImageResource(R.mipmap.icon_forwarding);
                                                } else if (Intrinsics.areEqual(item.getStatus(), "2") && Intrinsics.areEqual(item.getHandlerCode1(), UserPrefs.getCurrentUserCode())) {
                                                    getBinding().itemTaskForwardTv.setText("转办中...");
                                                    getBinding().itemTaskForwardIv.setImageResource(R.mipmap.icon_forwarding);
                                                } else {
                                                    getBinding().itemTaskForwardTv.setText("任务转办");
                                                    getBinding().itemTaskForwardIv.setImageResource(R.mipmap.icon_forward);
                                                }
                                                LinearLayout surveyHelperLl2 = getBinding().surveyHelperLl;
                                                // Like the forwarding row, the helper row is
                                                // clickable only for accounts that fail the
                                                // survey-helper check.
                                                ViewUtilsKt.setThrottledClickDefault(surveyHelperLl2, 0L, new Function1<LinearLayout, Unit>() {
                                                    @Override
                                                    public Unit invoke(LinearLayout linearLayout) {
                                                        Intrinsics.checkNotNullParameter(linearLayout, "it");
                                                        onClick.invoke(linearLayout);
                                                        dismiss();
                                                        return Unit.INSTANCE;
                                                    }
                                                }, 1);
                                                // Only a redeployFlag of 1 gives the withdraw label
                                                // with icon_revert_xiecha; null, 0 or any other
                                                // value gives the hand-over label with
                                                // icon_to_xie_cha.
                                                Integer redeployFlag = item.getRedeployFlag();
                                                if (redeployFlag == null || redeployFlag.intValue() != 1) {
                                                    getBinding().surveyHelperTv.setText("移交协查");
                                                    getBinding().surveyHelperIv.setImageResource(R.mipmap.icon_to_xie_cha);
                                                } else {
                                                    getBinding().surveyHelperTv.setText("撤回协查");
                                                    getBinding().surveyHelperIv.setImageResource(R.mipmap.icon_revert_xiecha);
                                                }
                                            }
                                            return;
                                        }
                                        missingId = R.id.surveyHelperTv;
                                    } else {
                                        missingId = R.id.surveyHelperLl;
                                    }
                                } else {
                                    missingId = R.id.surveyHelperIv;
                                }
                            } else {
                                missingId = R.id.itemTaskToMiniTv;
                            }
                        } else {
                            missingId = R.id.itemTaskToMini;
                        }
                    } else {
                        missingId = R.id.itemTaskForwarding;
                    }
                } else {
                    missingId = R.id.itemTaskForwardTv;
                }
            } else {
                missingId = R.id.itemTaskForwardIv;
            }
        } else {
            missingId = R.id.dismissMoreTv;
        }
        // Names the first missing view in lookup order; for example, if surveyHelperTv alone is
        // absent, the message names R.id.surveyHelperTv.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
