/*
 * A LinearLayout that can re-place its child with id layout_font_move so it is centred on a stored
 * point after each normal layout pass. The drag listeners call setReLayout on finger lift, so a
 * dragged child keeps its spot instead of returning to its LinearLayout position.
 * setNoIntercept(true) makes it take every touch from its children but report none as handled.
 */
package com.qh.half.activity.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.qh.imin.R;

public class NoRefreshLinLayout extends LinearLayout{
	int reLayoutX=0;
	int reLayoutY=0;
	boolean noIntercept=false;
	/**
	 * Once set, nothing in this class clears it, so every later layout pass keeps re-centring the
	 * child on the last stored point.
	 */
	boolean needReLayout=false;
	
	public void setNoIntercept(boolean noIntercept){
		this.noIntercept=noIntercept;
	}
	
	public void setReLayout(int x,int y){
		this.reLayoutX=x;
		this.reLayoutY=y;
		needReLayout=true;
	}
	
	public NoRefreshLinLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
		// Runs after super.onLayout so the stored point overrides the position LinearLayout just
		// gave the child.
		if(needReLayout){
	        int childCount = this.getChildCount();
	        for (int i = 0; i < childCount; i++) {
	            View childView = this.getChildAt(i);
	            if(childView.getId()==R.id.layout_font_move){
		            int width = childView.getMeasuredWidth();
		            int height = childView.getMeasuredHeight();
		            // Centred using integer halves, keeping the measured size: a 101 px wide child
		            // at x=200 spans 150..251.
		            childView.layout(reLayoutX-width/2, reLayoutY-height/2, reLayoutX-width/2+width, reLayoutY-height/2+height);
	            }
	        }
		}
    }
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev){
		// Intercepting here keeps children from getting the gesture, and onTouchEvent then returns
		// false, so this layout does not handle it either.
		if(noIntercept)return true;
		else return super.onInterceptTouchEvent(ev);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent ev){
		if(noIntercept)return false;
		else return super.onTouchEvent(ev);
	}
}
