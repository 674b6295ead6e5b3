/*
 * Extends the library photo container so that its touch interception can look at the parent's
 * private drag helper and vertical flag, which it reads by reflection. On each intercept call it
 * finds the current ViewPager page's PhotoView. It then decides whether the vertical drag gesture
 * should take the event, while multi-touch moves are always passed through to the child.
 */
package com.dalverio.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.customview.widget.ViewDragHelper;

import com.dalverio.survey.R;
import com.blankj.utilcode.util.ReflectUtils;
import com.lxj.xpopup.photoview.PhotoView;
import com.lxj.xpopup.widget.PhotoViewContainer;

public final class AVICPhotoViewContainer extends PhotoViewContainer {
    /**
     * This caches the parent's helper once reflection succeeds. While it stays null, reflection is
     * retried on each intercept.
     */
    public ViewDragHelper viewDragHelper;
    
    public AVICPhotoViewContainer(Context context,AttributeSet attr) {
        super(context,attr,0);
    }
    //通过反射获取父类的 dragHelper
    private ViewDragHelper getDragHelper(){
        ViewDragHelper  dragHelper;
        try {
            // The parent's private field "dragHelper" is read by reflection. Any failure yields
            // null and does not throw.
            dragHelper = (ViewDragHelper) ReflectUtils.reflect(this).field("dragHelper").get();
        } catch (Exception e) {
            return null;
        }
        return dragHelper;
    }
    
    public final boolean isVertical(){
        boolean isVertical;
        try {
            // The parent's private flag "isVertical" is read on each call, because it can change
            // between events. If reflection fails, the answer is false.
            isVertical= (boolean) ReflectUtils.reflect(this).field("isVertical").get();
        } catch (Exception e) {
            return false;
        }
        return isVertical;
    }
    
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        //通过反射获取 dragHelper
        if(viewDragHelper==null){
            ViewDragHelper drag = getDragHelper();
           if(drag!=null){
               viewDragHelper = drag;
           }
        }
        // Without a helper the container intercepts every event and handles it itself.
        if(viewDragHelper!=null){
            // The helper is asked first so that it sees every event, including the multi-touch
            // moves rejected just below. Its answer is used only at the end.
            boolean shouldIntercept = viewDragHelper.shouldInterceptTouchEvent(ev);
            //去掉多点触控
            if (ev.getPointerCount() > 1 && ev.getAction() == MotionEvent.ACTION_MOVE) {
                return false;
            }
            PhotoView photoView = getCurrentPhotoView();
            // Once the photo is scrolled to its top or bottom edge, vertical drags belong to the
            // container. A missing PhotoView counts as not at an edge.
            boolean canVerticalSrcoll = photoView != null && (photoView.attacher.isTopEnd
                    || photoView.attacher.isBottomEnd);
            if (canVerticalSrcoll && isVertical()) {
                return true;
            }
            // Otherwise the container intercepts only when the helper wants the event and the
            // gesture is vertical.
            return shouldIntercept && isVertical();
        }else {
            //自己处理
            return true;
        }
    }
    
    //取 ViewPager 当前页中的 PhotoView
    private PhotoView getCurrentPhotoView(){
        PhotoView photoView = null;
        if(viewPager!=null){
            // The child laid out for the current page is looked up by its position. The result may be null.
            int current = viewPager.getCurrentItem();
            // The loop stops at the first child whose page position matches, or at the end of the
            // children.
            for (int i = 0; i < viewPager.getChildCount() && photoView == null; i++) {
                View view = viewPager.getChildAt(i);
                if(view!=null && isPageAt(view, current)){
                   photoView = view.findViewById(R.id.photoView);
                }
            }
        }
        return photoView;
    }

    private boolean isPageAt(View child, int position){
        try {
            // The "position" field of the pager's layout params is read by reflection. A failure
            // counts as no match.
            int childPosition = (int) ReflectUtils.reflect(child.getLayoutParams()).field("position").get();
            return childPosition == position;
        } catch (Exception e) {
            return false;
        }
    }
}
