/*
 * Shows a centered XPopup dialog that hosts a caller-supplied view between optional confirm and
 * cancel buttons. Callers set contentView, the two texts and the callbacks before the popup is
 * created. onCreate moves contentView into customViewContainer and sets up each button once. A
 * button is shown only when its text is non-empty. Its throttled click calls the matching callback
 * with this popup, or dismisses the popup when the callback is null. Texts are read only in
 * onCreate, while callbacks are read at click time.
 */
package com.dalverio.base.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dalverio.survey.R;
import com.lxj.xpopup.core.CenterPopupView;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import v8.Intrinsics;

import kotlin.jvm.internal.Lambda;

@SuppressLint("ViewConstructor")
public final class CustomViewPop extends CenterPopupView {
    /**
     * The empty default hides the confirm button; the same holds for cancelText.
     */
    public String confirmText = "";
    public String cancelText = "";
    /**
     * When a callback is set, the popup is not dismissed automatically; the callback gets the
     * popup and must call dismiss itself if it wants it closed.
     */
    public Function1<? super CenterPopupView, Unit> confirmCallback;
    public Function1<? super CenterPopupView, Unit> cancelCallback;
    /**
     * When left null, the container stays empty and only the buttons are shown.
     */
    public View contentView;

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_custom_view;
    }

    @Override
    public void onCreate() {
        FrameLayout container = (FrameLayout)this.centerPopupContainer.findViewById(R.id.customViewContainer);
        if (this.contentView != null) {
            View view = this.contentView;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("view");
            }
            // Android's addView refuses a view that already has a parent, so the view goes through
            // removeFromParent before it is added here.
            ViewUtilsKt.removeFromParent(view);
            View addedView = this.contentView;
            if (addedView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("view");
            }
            container.addView(addedView);
        }

        TextView button = (TextView)this.centerPopupContainer.findViewById(R.id.btnOk);
        // For example, confirmText "" sets visibility 8 (View.GONE), and "OK" sets 0
        // (View.VISIBLE) and wires the click.
        boolean visible = this.confirmText.length() > 0;
        Intrinsics.checkNotNullExpressionValue(button, "okBtn");
        if(visible){
            button.setVisibility(0);
            // falls back to dismissing when no confirm callback is set
            final class ConfirmClick extends Lambda<Unit> implements Function1<TextView, Unit> {
                @Override
                public Unit invoke(TextView it) {
                    // The callback is read when clicked, not when created, so a confirmCallback
                    // assigned after onCreate is still used.
                    Function1<? super CenterPopupView, Unit> callback = CustomViewPop.this.confirmCallback;
                    if (callback != null) {
                        callback.invoke(CustomViewPop.this);
                    } else {
                        CustomViewPop.this.dismiss();
                    }

                    return Unit.INSTANCE;
                }

                ConfirmClick() {
                    super(1);
                }
            }
            ViewUtilsKt.setThrottledClickDefault((View)button, 0L, (Function1)(new ConfirmClick()), 1);
            button.setText(this.confirmText);
        }else{
            button.setVisibility(8);
        }
        // The same local is reused for the cancel button, which follows the same rules as confirm.
        button = (TextView)this.centerPopupContainer.findViewById(R.id.btnCancel);
        visible = cancelText.length() > 0;
        Intrinsics.checkNotNullExpressionValue(button, "cancelBtn");
        if(visible){
            button.setVisibility(0);
            // falls back to dismissing when no cancel callback is set
            final class CancelClick extends Lambda<Unit> implements Function1<TextView, Unit> {
                @Override
                public Unit invoke(TextView it) {
                    Function1<? super CenterPopupView, Unit> callback = CustomViewPop.this.cancelCallback;
                    if (callback != null) {
                        callback.invoke(CustomViewPop.this);
                    } else {
                        CustomViewPop.this.dismiss();
                    }

                    return Unit.INSTANCE;
                }

                CancelClick() {
                    super(1);
                }
            }
            ViewUtilsKt.setThrottledClickDefault((View)button, 0L, (Function1)(new CancelClick()), 1);
            button.setText(cancelText);
        }else{
            button.setVisibility(8);
        }

    }

    public CustomViewPop(Context context) {
        super(context);
    }
}
