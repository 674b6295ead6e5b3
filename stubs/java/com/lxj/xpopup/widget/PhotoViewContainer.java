/*
 * Stand-in for XPopup's PhotoViewContainer (com.lxj.xpopup, served only from JitPack): the frame
 * around the image viewer's ViewPager. A vertical drag moves the pager; let go beyond a quarter of
 * the height it tells the drag listener to close, else it springs back. The drag helper and the
 * vertical-drag flag are the fields dragHelper and isVertical (the app reads them by name).
 */
package com.lxj.xpopup.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.customview.widget.ViewDragHelper;
import androidx.viewpager.widget.ViewPager;

public class PhotoViewContainer extends FrameLayout {
    public ViewPager viewPager;
    public OnDragChangeListener dragChangeListener;

    private ViewDragHelper dragHelper;
    private boolean isVertical;
    private float touchX;
    private float touchY;

    /**
     * Only onRelease here, while XPopup's listener also has onDragChange, which is called with the
     * offset, scale and fraction during a drag.
     */
    public interface OnDragChangeListener {
        void onRelease();
    }

    public PhotoViewContainer(Context context) {
        this(context, null);
    }

    public PhotoViewContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoViewContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                return child == viewPager && isVertical;
            }

            @Override
            public int getViewVerticalDragRange(View child) {
                return getHeight();
            }

            @Override
            public int clampViewPositionVertical(View child, int top, int dy) {
                return top;
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                if (Math.abs(releasedChild.getTop()) > getHeight() / 4 && dragChangeListener != null) {
                    dragChangeListener.onRelease();
                } else {
                    dragHelper.smoothSlideViewTo(releasedChild, 0, 0);
                    postInvalidateOnAnimation();
                }
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (viewPager == null) {
            for (int i = 0; i < getChildCount(); i++) {
                if (getChildAt(i) instanceof ViewPager) {
                    viewPager = (ViewPager) getChildAt(i);
                    break;
                }
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchX = ev.getX();
                touchY = ev.getY();
                isVertical = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - touchX);
                float dy = Math.abs(ev.getY() - touchY);
                isVertical = dy > dx && dy > dragHelper.getTouchSlop();
                break;
            default:
                break;
        }
        boolean intercept = dragHelper.shouldInterceptTouchEvent(ev);
        return intercept && isVertical;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        if (dragHelper.continueSettling(false)) {
            postInvalidateOnAnimation();
        }
    }
}
