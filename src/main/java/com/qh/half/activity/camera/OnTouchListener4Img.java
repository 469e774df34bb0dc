/*
 * Drags targetView by the finger in raw screen coordinates, moving it by the change since the last
 * event and clamping it so at most half of it leaves the parentWidth by parentHeight area. On lift
 * it stores the view's centre in container through setReLayout, so later layout passes keep the
 * view where it was dropped.
 */
package com.qh.half.activity.camera;

import android.view.MotionEvent;
import android.view.View;

/**
 * 和OnTouchListener4Txt相仿（参照说明）
 */
public class OnTouchListener4Img implements View.OnTouchListener {
	int downX;             //DOWN事件时触摸点的横坐标
	int downY;             //DOWN事件时触摸点的纵坐标
	View targetView;       //被移动的控件
	boolean notMoved = false; //是否未移动
	long downTime = 0;     //按下时按下时间
	NoRefreshLinLayout container;
	int parentWidth;       //最外层布局的宽度
	int parentHeight;      //最外层布局的高度

	public OnTouchListener4Img(int parentWidth,int parentHeight,View targetView,NoRefreshLinLayout container){
		this.parentWidth=parentWidth;
		this.parentHeight=parentHeight;
		this.targetView=targetView;
		this.container=container;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		View view = this.targetView;
		switch(event.getAction()){

			//手指按压时事件
			//注：首先是这个层（该监听器所在控件）的DOWN事件，之后依次是子孙监听器的DOWN事件
			case MotionEvent.ACTION_DOWN:
				notMoved=true;
				downTime = event.getEventTime();
				downX = (int)event.getRawX();
				downY = (int)event.getRawY();
				break;

			//手指在图片上松开时事件
			//注：首先是这个层（该监听器所在控件）的UP事件，然后才是子孙监听器的UP事件
			case MotionEvent.ACTION_UP:
				//该层（该监听器所在的控件）在抬起事件中将中心位置保存进容器，以备重新布局时使用
				int centerX = view.getLeft()+view.getWidth()/2;
				int centerY = view.getTop()+view.getHeight()/2;
				// Without this, the container's next layout pass would put the view back where
				// LinearLayout placed it.
				container.setReLayout(centerX,centerY);
				break;

			//手指在图片上滑动事件
			//注：首先是这个层（该监听器所在控件）的MOVE事件，然后是子孙监听器的MOVE事件
			case MotionEvent.ACTION_MOVE:
				notMoved=false;
				//下面是对移动后的控件坐标进行矫正：水平、垂直方向
				int disX= (int)event.getRawX()-downX;
				int disY=(int)event.getRawY()-downY;

				int left=view.getLeft()+disX;
				int top=view.getTop()+disY;
				int right=view.getRight()+disX;
				int bottom=view.getBottom()+disY;

				//矫正
				if(left<-view.getWidth()/2){
					left=-view.getWidth()/2;
					right=view.getWidth()+left;
				}
				if(right>parentWidth+view.getWidth()/2){
					right=parentWidth+view.getWidth()/2;
					left=right-view.getWidth();
				}
				if(top<-view.getHeight()/2){
					top=-view.getHeight()/2;
					bottom=view.getHeight()+top;
				}
				if(bottom>parentHeight+view.getHeight()/2){
					bottom=parentHeight+view.getHeight()/2;
					top=bottom-view.getHeight();
				}


				//更新图片位置
				view.layout(left,top,right,bottom);
				downX= (int)event.getRawX();
				downY=(int)event.getRawY();
				break;
		}

		// Returning false lets the event keep passing to other handlers.
		return false;
	}
}
