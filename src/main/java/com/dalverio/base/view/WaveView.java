/*
 * Draws a filled sine wave that animates itself. Each onDraw builds the path, fills it, schedules
 * another draw 25 ms later and moves the phase back by π/18 (10 degrees). The fill runs from the
 * curve to the top edge when the direction attribute is 1, and to the bottom edge otherwise.
 * Color, frequency and starting phase come from styled attributes.
 */
package com.dalverio.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import app.api.ResourceIds;
import com.dalverio.survey.R;

public final class WaveView extends View {
    public Path wavePath;
    public Paint wavePaint;
    public int waveColor;
    public float waveFrequency;
    public boolean waveDirectionUp;
    public double wavePhase;


    public WaveView(Context context,AttributeSet attrs) {
        super(context,attrs,0);
        this.wavePath=new Path();

        TypedArray typedArray=context.obtainStyledAttributes(attrs, R.styleable.WaveView);

        this.waveColor=typedArray.getColor(0,Color.parseColor("#AAA3E3EC"));
        boolean fromTop=false;
        // The direction attribute defaults to 2, so without it the wave fills downward from the
        // curve to the bottom edge.
        if(typedArray.getInt(1,2)==1){
            fromTop=true;
        }
        this.waveDirectionUp=fromTop;
        this.waveFrequency=typedArray.getFloat(2,0.75f);
        this.wavePhase=(double)typedArray.getInt(3,0);
        Paint paint=new Paint(1);
        this.wavePaint=paint;
        paint.setStrokeWidth(1.0f);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(this.waveColor);

        typedArray.recycle();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.wavePath.reset();
        if(this.waveDirectionUp){
            this.wavePath.moveTo(0.0f,0.0f);
        }else{
            this.wavePath.moveTo(0.0f,((float)getHeight())+1.0f);
        }
        int width=getWidth();
        // Sample the sine wave every 20 px across the view.
        for(int i=0;i<=width;i+=20){
            // The angle runs from 0 to 2π across the width, so the default frequency of 0.75 draws
            // three quarters of a cycle.
            double angle=i*1.0f/getWidth()*2*3.141592653589793d;
            // Amplitude is height/12 and the centre line is height/2, both in integer math; a
            // height of 120 gives y values between 50 and 70.
            double amplitude=(double)(getHeight()/12);
            double y=(amplitude*Math.sin((angle*this.waveFrequency)+this.wavePhase))+((double)(getHeight()/2));

            this.wavePath.lineTo((float) i, (float) y);
        }
        // Sampling stops at the last multiple of 20 not above the width, so this closing point
        // also finishes the curve: a width of 110 samples up to 100, then jumps to (110, edge).
        if(this.waveDirectionUp){
            this.wavePath.lineTo((float)getWidth(),0.0f);
        }else{
            this.wavePath.lineTo((float)getWidth(),(float)(getHeight()+1));
        }

        if(canvas!=null){
            canvas.drawPath(this.wavePath,this.wavePaint);
        }
        postInvalidateDelayed(25);
        // The phase only decreases here, so the wrap below keeps it from growing without bound
        // during a long animation.
        double nextPhase=this.wavePhase+-0.17453292519943295d;
        this.wavePhase=nextPhase;

        // Keep the phase within one full turn in either direction.
        if(nextPhase > 6.283185307179586){
            this.wavePhase=nextPhase-6.283185307179586;
        }else if(nextPhase<-6.283185307179586d){
            this.wavePhase=nextPhase+6.283185307179586;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height=0;
        int width=0;
        // Integer.MIN_VALUE is AT_MOST and 1073741824 is EXACTLY. Exact specs use their size,
        // AT_MOST reuses the current laid-out size (0 before the first layout), and UNSPECIFIED
        // leaves 0; height follows the same rule.
        int widthMode=View.MeasureSpec.getMode(widthMeasureSpec);
        if(widthMode!=Integer.MIN_VALUE){
            if(widthMode==1073741824){
                width= MeasureSpec.getSize(widthMeasureSpec);
            }
        }else{
            width=getWidth();
        }
        int heightMode=View.MeasureSpec.getMode(heightMeasureSpec);
        if(heightMode!=Integer.MIN_VALUE){
            if(heightMode==1073741824){
                height=MeasureSpec.getSize(heightMeasureSpec);
            }
        }else{
            height=getHeight();
        }

        setMeasuredDimension(width,height);

    }
}
