/*
 * Serves as a pull-to-refresh header and footer for the SmartRefreshLayout library, showing three
 * dots that pulse in turn during a refresh. A subclass passes a layout resource to the constructor
 * and must then call initViews. initViews inflates that layout into this FrameLayout, binds the
 * dots, headerLl and noMoreTv, and fills one AnimatorSet with six scale animators. onStateChanged
 * starts that set and onFinish cancels it. The remaining callbacks either do nothing, pass their
 * arguments to v8.e_2.h, or return a fixed value or this view.
 */
package app.ui.binding;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalverio.survey.R;

public abstract class RefreshHeaderView extends FrameLayout implements com.scwang.smart.refresh.layout.api.RefreshFooter, com.scwang.smart.refresh.layout.api.RefreshHeader
{
    /**
     * Layout resource that initViews inflates; getRes exposes it.
     */
    public final int layoutRes;

    /**
     * The three dots that initViews binds and animates. They stay null until it runs.
     */
    public TextView headerDot1;
    public TextView headerDot2;
    public TextView headerDot3;
    /**
     * Created in the constructor, so onStateChanged and onFinish always have a set to start or
     * cancel. It holds no animators until initViews adds them.
     */
    public AnimatorSet headerAnimator;
    public LinearLayout headerLl;
    public TextView noMoreTv;

    /**
     * Returns the bound container. If initViews has not run, it hands the field name to v8.e_2.t
     * instead, and the throw null after that call raises a NullPointerException should the call
     * return.
     */
    public final LinearLayout getHeaderLl() {
        LinearLayout linearLayout = this.headerLl;
        if (linearLayout != null) {
            return linearLayout;
        }
        v8.e_2.t("headerLl");
        throw null;
    }

    /**
     * Same pattern as getHeaderLl, for the no-more-data text.
     */
    public final TextView getNoMoreTv() {
        TextView textView = this.noMoreTv;
        if (textView != null) {
            return textView;
        }
        v8.e_2.t("noMoreTv");
        throw null;
    }

    /**
     * i is the layout resource and i3 is a mask. When bit 8 is set, the defStyleAttr i2 is
     * replaced by 0. Both subclasses pass 12, and 12 & 8 = 8, so they get 0 whatever i2 is.
     * FrameLayout receives null for the attribute set.
     */
    public RefreshHeaderView(int i, Context context, AttributeSet attributeSet, int i2, int i3) {
        super(context, null, (i3 & 8) != 0 ? 0 : i2);
        layoutRes = i;
        headerAnimator = new AnimatorSet();
    }

    public final int getRes() {
        return layoutRes;
    }

    /**
     * Must run after the constructor and before getHeaderLl, getNoMoreTv or the animation are
     * used; both subclasses call it at the end of their constructors. The layout is inflated with
     * this view as its attached parent. A second call would inflate it again and add six more
     * animators to the set.
     */
    public final void initViews() {
        View v = LayoutInflater.from(getContext()).inflate(layoutRes, this, true);
        View v0 = v.findViewById(R.id.headerDot1);
        v8.e_2.g(v0, "root.findViewById(R.id.headerDot1)");
        headerDot1 = (TextView) v0;
        View v1 = v.findViewById(R.id.headerDot2);
        v8.e_2.g(v1, "root.findViewById(R.id.headerDot2)");
        headerDot2 = (TextView) v1;
        View v2 = v.findViewById(R.id.headerDot3);
        v8.e_2.g(v2, "root.findViewById(R.id.headerDot3)");
        headerDot3 = (TextView) v2;
        View v3 = v.findViewById(R.id.headerLl);
        v8.e_2.g(v3, "root.findViewById(R.id.headerLl)");
        setHeaderLl((LinearLayout) v3);
        View v4 = v.findViewById(R.id.noMoreTv);
        v8.e_2.g(v4, "root.findViewById(R.id.noMoreTv)");
        setNoMoreTv((TextView) v4);
        // Each dot scales on X and Y together over five keyframes spread evenly across a 1000 ms
        // cycle that repeats forever. The value lists shift by one keyframe per dot. Dot1 is full
        // size at the cycle's start, dot2 a quarter in and dot3 half-way, while dot1 is smallest
        // (0.4) half-way, so the peak travels from dot1 to dot3.
        AnimatorSet animatorSet0 = headerAnimator;
        TextView textView0 = headerDot1;
        // Each field is re-read and null-checked before use. The throwing branches at the bottom
        // are reached only if one of them is null.
        if (textView0 != null) {
            ObjectAnimator objectAnimator0 = ObjectAnimator.ofFloat(textView0, "scaleX", 1F, 0.7F, 0.4F, 0.7F, 1F);
            objectAnimator0.setDuration(1000L);
            objectAnimator0.setRepeatCount(ObjectAnimator.INFINITE);
            TextView textView1 = headerDot1;
            if (textView1 != null) {
                ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(textView1, "scaleY", 1F, 0.7F, 0.4F, 0.7F, 1F);
                objectAnimator1.setDuration(1000L);
                objectAnimator1.setRepeatCount(ObjectAnimator.INFINITE);
                TextView textView2 = headerDot2;
                if (textView2 != null) {
                    ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(textView2, "scaleX", 0.7F, 1F, 0.7F, 0.4F, 0.7F);
                    objectAnimator2.setDuration(1000L);
                    objectAnimator2.setRepeatCount(ObjectAnimator.INFINITE);
                    TextView textView3 = headerDot2;
                    if (textView3 != null) {
                        ObjectAnimator objectAnimator3 = ObjectAnimator.ofFloat(textView3, "scaleY", 0.7F, 1F, 0.7F, 0.4F, 0.7F);
                        objectAnimator3.setDuration(1000L);
                        objectAnimator3.setRepeatCount(ObjectAnimator.INFINITE);
                        TextView textView4 = headerDot3;
                        if (textView4 != null) {
                            ObjectAnimator objectAnimator4 = ObjectAnimator.ofFloat(textView4, "scaleX", 0.4F, 0.7F, 1F, 0.7F, 0.4F);
                            objectAnimator4.setDuration(1000L);
                            objectAnimator4.setRepeatCount(ObjectAnimator.INFINITE);
                            TextView textView5 = headerDot3;
                            if (textView5 != null) {
                                ObjectAnimator objectAnimator5 = ObjectAnimator.ofFloat(textView5, "scaleY", 0.4F, 0.7F, 1F, 0.7F, 0.4F);
                                objectAnimator5.setDuration(1000L);
                                objectAnimator5.setRepeatCount(ObjectAnimator.INFINITE);
                                // playTogether ties the six animators into one unit, so a single
                                // start or cancel on headerAnimator drives all three dots.
                                animatorSet0.playTogether(objectAnimator0, objectAnimator1, objectAnimator2, objectAnimator3, objectAnimator4, objectAnimator5);
                                return;
                            }
                            v8.e_2.t("headerDot3");
                            throw null;
                        }
                        v8.e_2.t("headerDot3");
                        throw null;
                    }
                    v8.e_2.t("headerDot2");
                    throw null;
                }
                v8.e_2.t("headerDot2");
                throw null;
            }
            v8.e_2.t("headerDot1");
            throw null;
        }
        v8.e_2.t("headerDot1");
        throw null;
    }

    /**
     * Passes the argument to v8.e_2.h and then stores it. initViews assigns headerLl through this
     * setter.
     */
    public final void setHeaderLl(LinearLayout linearLayout) {
        v8.e_2.h(linearLayout, "<set-?>");
        headerLl = linearLayout;
    }

    public final void setNoMoreTv(TextView textView) {
        v8.e_2.h(textView, "<set-?>");
        noMoreTv = textView;
    }

    /**
     * NoMoreRefreshHeader overrides this to swap its views and return true.
     */
    @Override
    public boolean setNoMoreData(boolean z) {
        return false;
    }

    @Override
    public void onInitialized(com.scwang.smart.refresh.layout.api.RefreshKernel kernel, int i, int i1) {
        v8.e_2.h(kernel, "kernel");
    }

    /**
     * Horizontal drag is reported as unsupported, matching the empty onHorizontalDrag.
     */
    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public com.scwang.smart.refresh.layout.constant.SpinnerStyle getSpinnerStyle() {
        return com.scwang.smart.refresh.layout.constant.SpinnerStyle.FixedBehind;
    }

    /**
     * The refresh layout uses this FrameLayout itself as the header or footer view.
     */
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        v8.e_2.h(colors, "colors");
    }

    @Override
    public void onMoving(boolean z, float f, int i, int i1, int i2) {
    }

    @Override
    public void onReleased(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout, int i, int i1) {
        v8.e_2.h(refreshLayout, "refreshLayout");
    }

    @Override
    public void onStateChanged(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout, com.scwang.smart.refresh.layout.constant.RefreshState oldState, com.scwang.smart.refresh.layout.constant.RefreshState newState) {
        v8.e_2.h(refreshLayout, "refreshLayout");
        v8.e_2.h(oldState, "oldState");
        v8.e_2.h(newState, "newState");
        // The check uses newState's position in the RefreshState enum, so it depends on that
        // enum's declaration order; oldState plays no part.
        int ordinal = newState.ordinal();
        // the dot animation runs only for the first two refresh states
        if(ordinal == 0 || ordinal == 1) {
            headerAnimator.start();
        }
    }

    @Override
    public void onHorizontalDrag(float f, int i, int i1) {
    }

    @Override
    public int onFinish(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout, boolean z) {
        v8.e_2.h(refreshLayout, "refreshLayout");
        // Stops the dots when the refresh ends. The 200 returned is the finish duration in
        // milliseconds that the interface asks for.
        headerAnimator.cancel();
        return 200;
    }

    @Override
    public void onStartAnimator(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout, int i, int i1) {
        v8.e_2.h(refreshLayout, "refreshLayout");
    }

    @Override
    public boolean autoOpen(int duration, float dragRate, boolean animationOnly) {
        // This header does not open itself.
        return false;
    }
}
