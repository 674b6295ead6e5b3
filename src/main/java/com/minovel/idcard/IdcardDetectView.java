/*
 * Draws a detected card outline over the camera preview and dims everything outside it. onDraw
 * reads isDetected and the four corner points at draw time; when a card is detected it strokes the
 * quadrilateral and fills four shaded regions between the quadrilateral and the canvas edges, and
 * otherwise it draws nothing.
 */
package com.minovel.idcard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.dalverio.survey.R;

public class IdcardDetectView extends View{

	public Paint mPaint;
	public Paint mLintPaint;
	public Path mFramePath;
	public Path mTopPath;
	public Path mLeftPath;
	public Path bottomPath;
	public Path rightPath;
	public boolean isDetected = false;
	public int width = 0;
	public int height = 0;
	public int spareCount = 0; 
	/**
	 * Corners are joined in order 0 to 3; the shading paths treat 0 as top-left, 1 as top-right, 2
	 * as bottom-right and 3 as bottom-left.
	 */
	public int[] xPoints = new int[4];
	public int[] yPoints = new int[4];
	
	
	public IdcardDetectView(Context context, AttributeSet attrs) {
		super(context, attrs, -1);
		float mLintWidth = getResources().getDimension(R.dimen.camera_rect_lint_width);

		//设置提示框外的阴影属性
		mPaint = new Paint();
		
		//设置身份证边框线的属性
		mLintPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		mLintPaint.setColor(-10890031);
		mLintPaint.setStrokeWidth(mLintWidth);
		mLintPaint.setStyle(Paint.Style.STROKE);
	}
	
	@Override
	public void onDraw(Canvas canvas) {
		// The canvas size is captured on each draw so the shaded regions reach the current edges.
		width = canvas.getWidth();
		height = canvas.getHeight();

		//检测到身份证时画出边框，并给边框外区域加阴影
		if (isDetected) {
			mFramePath = new Path();
			mFramePath.moveTo(xPoints[0], yPoints[0]);
			mFramePath.lineTo(xPoints[1], yPoints[1]);
			mFramePath.lineTo(xPoints[2], yPoints[2]);
			mFramePath.lineTo(xPoints[3], yPoints[3]);
			mFramePath.close();
			canvas.drawPath(mFramePath, mLintPaint);
			
			// Each shaded region joins one edge of the card to the matching canvas edge; together
			// the four regions cover everything outside the outline.
			mPaint.setColor(-2013265920);
			mTopPath = new Path();
			mTopPath.moveTo(0, 0);
			mTopPath.lineTo(width, 0);
			mTopPath.lineTo(xPoints[1], yPoints[1]);
			mTopPath.lineTo(xPoints[0], yPoints[0]);
			mTopPath.close();
			canvas.drawPath(mTopPath, mPaint);
			
			mLeftPath = new Path();
			mLeftPath.moveTo(0, 0);
			mLeftPath.lineTo(xPoints[0], yPoints[0]);
			mLeftPath.lineTo(xPoints[3], yPoints[3]);
			mLeftPath.lineTo(0, height);
			mLeftPath.close();
			canvas.drawPath(mLeftPath, mPaint);
			
			rightPath = new Path();
			rightPath.moveTo(xPoints[1], yPoints[1]);
			rightPath.lineTo(width, 0);
			rightPath.lineTo(width, height);
			rightPath.lineTo(xPoints[2], yPoints[2]);
			rightPath.close();
			canvas.drawPath(rightPath, mPaint);
			
			bottomPath = new Path();
			bottomPath.moveTo(0, height);
			bottomPath.lineTo(xPoints[3], yPoints[3]);
			bottomPath.lineTo(xPoints[2], yPoints[2]);
			bottomPath.lineTo(width, height);
			bottomPath.close();
			canvas.drawPath(bottomPath, mPaint);
		} else {
			// The paths are reset but nothing is drawn, so the view shows no outline and no
			// shading.
			mFramePath = new Path();
			mTopPath = new Path();
			mLeftPath = new Path();
			rightPath = new Path();
		}
	}
}
