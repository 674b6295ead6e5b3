/*
 * Stand-in for XPopup's BasePopupView (com.lxj.xpopup, served only from JitPack). A popup is a
 * full-window FrameLayout laid over the activity's decor view: show() builds the content once
 * (initPopupContent, then onCreate), adds it to the window and calls onShow; dismiss() removes it and
 * calls onDismiss. A tap outside the body or the back key dismisses it when popupInfo allows.
 */
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;

import com.lxj.xpopup.animator.PopupAnimator;

public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** The view inflated from getImplLayoutId(), once built. */
    protected View implView;

    private boolean created;
    private boolean showing;
    private OnBackPressedCallback backCallback;

    public BasePopupView(Context context) {
        super(context);
    }

    /** Layout of the popup's own content; 0 when the popup builds its content itself. */
    public int getImplLayoutId() {
        return 0;
    }

    /** Layout of the whole popup when a kind of popup brings its own frame; 0 for none. */
    public int getPopupLayoutId() {
        return 0;
    }

    public int getMaxWidth() {
        return popupInfo == null ? 0 : popupInfo.maxWidth;
    }

    public int getMaxHeight() {
        return popupInfo == null ? 0 : popupInfo.maxHeight;
    }

    public int getPopupWidth() {
        return popupInfo == null ? 0 : popupInfo.popupWidth;
    }

    public int getPopupHeight() {
        return popupInfo == null ? 0 : popupInfo.popupHeight;
    }

    public PopupAnimator getPopupAnimator() {
        return null;
    }

    /** The popup's body: taps outside it count as outside the popup. */
    public View getPopupContentView() {
        return getChildCount() > 0 ? getChildAt(0) : this;
    }

    public View getPopupImplView() {
        return implView;
    }

    /** Builds the content; runs once, before onCreate. */
    public void initPopupContent() {
        int layoutId = getPopupLayoutId();
        if (layoutId != 0 && getChildCount() == 0) {
            LayoutInflater.from(getContext()).inflate(layoutId, this, true);
        }
    }

    /** Inflates getImplLayoutId() into the given body once. */
    protected void addInnerContent(ViewGroup container) {
        int layoutId = getImplLayoutId();
        if (implView == null && layoutId != 0) {
            implView = LayoutInflater.from(getContext()).inflate(layoutId, container, false);
            container.addView(implView);
        }
    }

    public void onCreate() {
    }

    public void beforeShow() {
    }

    public void onShow() {
    }

    public void onDismiss() {
    }

    public boolean isShow() {
        return showing;
    }

    public BasePopupView show() {
        if (showing) {
            return this;
        }
        Activity activity = findActivity(getContext());
        if (activity == null || activity.isFinishing()) {
            return this;
        }
        if (popupInfo == null) {
            popupInfo = new PopupInfo();
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        setBackgroundColor(Boolean.FALSE.equals(popupInfo.isHasShadowBg) ? Color.TRANSPARENT : 0x7F000000);
        setClickable(true);
        setFocusableInTouchMode(true);
        decor.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        showing = true;
        if (!created) {
            created = true;
            initPopupContent();
            onCreate();
        }
        applyRadius();
        beforeShow();
        requestFocus();
        if (activity instanceof ComponentActivity) {
            backCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    if (!Boolean.FALSE.equals(popupInfo.isDismissOnBackPressed)) {
                        dismiss();
                    }
                }
            };
            ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback(backCallback);
        }
        PopupAnimator animator = getPopupAnimator();
        // A popup that returns no animator of its own shows with no animation in this stub, while
        // XPopup picks a default animator for the kind of popup.
        if (animator != null) {
            animator.initAnimator();
            animator.animateShow();
        }
        onShow();
        return this;
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        if (backCallback != null) {
            backCallback.remove();
            backCallback = null;
        }
        // This stub removes the view at once and never runs the animator's animateDismiss, while
        // XPopup plays the dismiss animation first and calls onDismiss after it ends.
        handler.removeCallbacksAndMessages(null);
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        onDismiss();
    }

    /** Closes the soft keyboard first, then dismisses. */
    public void smartDismiss() {
        View focused = findFocus();
        if (focused != null) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
            }
        }
        dismiss();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            View body = getPopupContentView();
            Rect rect = new Rect();
            body.getGlobalVisibleRect(rect);
            boolean outside = body == this || !rect.contains((int) event.getRawX(), (int) event.getRawY());
            if (outside && popupInfo != null && !Boolean.FALSE.equals(popupInfo.isDismissOnTouchOutside)) {
                dismiss();
            }
        }
        return true;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP && popupInfo != null
                    && !Boolean.FALSE.equals(popupInfo.isDismissOnBackPressed)) {
                dismiss();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private void applyRadius() {
        final int radius = popupInfo.popupRadius;
        View body = getPopupContentView();
        if (radius > 0 && body != this) {
            body.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
                }
            });
            body.setClipToOutline(true);
        }
    }

    /** A body holder placed with the given gravity and kept within the popup's size limits. */
    protected FrameLayout addBodyContainer(int gravity, boolean fullWidth) {
        FrameLayout container = new BodyFrame(getContext(), this);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                fullWidth ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, gravity);
        addView(container, lp);
        return container;
    }

    protected static int idOf(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }

    protected static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Measures its content within getPopupWidth/Height (exact) or getMaxWidth/Height (caps). */
    static final class BodyFrame extends FrameLayout {
        private final BasePopupView owner;

        BodyFrame(Context context, BasePopupView owner) {
            super(context);
            this.owner = owner;
            setClickable(true);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(limit(widthMeasureSpec, owner.getPopupWidth(), owner.getMaxWidth()),
                    limit(heightMeasureSpec, owner.getPopupHeight(), owner.getMaxHeight()));
        }

        private static int limit(int spec, int exact, int max) {
            int size = MeasureSpec.getSize(spec);
            int mode = MeasureSpec.getMode(spec);
            if (exact > 0) {
                return MeasureSpec.makeMeasureSpec(mode == MeasureSpec.UNSPECIFIED ? exact : Math.min(exact, size), MeasureSpec.EXACTLY);
            }
            if (max > 0) {
                int cap = mode == MeasureSpec.UNSPECIFIED ? max : Math.min(max, size);
                return MeasureSpec.makeMeasureSpec(cap, mode == MeasureSpec.EXACTLY ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
            }
            return spec;
        }
    }
}
