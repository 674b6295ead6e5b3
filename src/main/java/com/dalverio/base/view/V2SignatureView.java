/*
 * Captures freehand strokes from touch input and redraws all of them on each pass. A touch-down
 * starts a new Path and a new Paint built from the current width and color, and appends both to
 * parallel lists. Moves and the lift then extend that path with quadratic segments. onDraw pairs
 * paths and paints by list index, so each stroke keeps the width and color it started with, and
 * the setters affect only later strokes.
 */
package com.dalverio.base.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.ViewCompat;

import java.util.ArrayList;
import java.util.List;

public final class V2SignatureView extends View {
    /**
     * Stays the same length as paths, because both are appended together on each touch-down.
     */
    public final List<Paint> paints;
    public final List<Path> paths;
    public float lastX;
    public float lastY;
    public Paint currentPaint=new Paint();
    public Path currentPath=new Path();
    public float paintWidth=10.0f;
    public int paintColor=ViewCompat.MEASURED_STATE_MASK;

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        // Stops ancestors such as scrolling containers from taking the gesture mid-stroke.
        getParent().requestDisallowInterceptTouchEvent(true);
        int action=event.getAction();
        if(action==0){
            float x=event.getX();
            float y=event.getY();
            this.lastX=x;
            this.lastY=y;
            Path path=new Path();
            this.currentPath=path;
            path.moveTo(x,y);
            Paint paint=new Paint();
            this.currentPaint=paint;
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(this.paintWidth);
            paint.setColor(this.paintColor);
            this.paths.add(this.currentPath);
            this.paints.add(this.currentPaint);
        }else if(action==1){
            float x=event.getX();
            float y=event.getY();
            float prevX=this.lastX;
            float prevY=this.lastY;
            // The previous point becomes the control point and the midpoint to the new point
            // becomes the end. Example: last (10,10) and touch (20,30) give control (10,10) and
            // end (15,20).
            this.currentPath.quadTo(prevX,prevY,(x+prevX)/2.0f,(y+prevY)/2.0f);
            this.lastX=x;
            this.lastY=y;
        }else if(action==2){
            float x=event.getX();
            float y=event.getY();
            float prevX=this.lastX;
            float prevY=this.lastY;
            // Ignore moves shorter than 3 px to smooth the stroke.
            if(Math.abs(x-prevX)>=3.0f||Math.abs(y-prevY)>=3.0f){
                // lastX and lastY stay unchanged below the threshold, so small moves add up until
                // the finger is 3 px from the last kept point on either axis.
                this.currentPath.quadTo(prevX,prevY,(x+prevX)/2.0f,(y+prevY)/2.0f);
                this.lastX=x;
                this.lastY=y;
            }
        }
        postInvalidate();
        // Returning true keeps the move and up events of this gesture coming to this view.
        return true;
    }

    public V2SignatureView(Context context,AttributeSet attrs) {
        super(context,attrs);
        this.paths=new ArrayList<>();
        this.paints=new ArrayList<>();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int i=0;
        for(Path path:this.paths){
            int nextIndex=i+1;
            canvas.drawPath(path,this.paints.get(i));
            i=nextIndex;
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w,h,oldw,oldh);
        postInvalidate();
    }

    public final void setPaintColor(int paintColor) {
        this.paintColor=paintColor;
    }

    public final void setPaintWidth(float paintWidth) {
        this.paintWidth=paintWidth;
    }
}
