/*
 * Drags targetView by the finger in the same way as the image listener, clamping it to half
 * outside the parent bounds and storing its centre in container on lift. A lift also counts as a
 * tap when there was no move or the press lasted under 200 ms. A tap shows the edit and overlay
 * layouts found in the hosting Activity, focuses the EditText and asks for the soft keyboard.
 * Because it always returns false, the event continues to other handlers.
 */
package com.qh.half.activity.camera;

import android.app.Activity;
import android.content.Context;
import android.plus.Log4Trace;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.qh.imin.R;

/**
 * 本监听器用于可移动控件的移动功能
 * 此监听器继承View.OnTouchListener（类似回调函数），可重写onTouch函数实现回调（实现共用思想）
 * 本函数为public boolean onTouch(View v, MotionEvent event)，第一个参数为触摸的控件，第二个参数为触摸事件类型
 * onTouch回调事件会在ViewGroup所有子孙控件的事件处理前被调用（有些子孙控件，如EditText等已经消费处理，无法执行到该处）
 */
public class OnTouchListener4Txt implements View.OnTouchListener {
	int downX;                        //DOWN事件时触摸点的横坐标
	int downY;                        //DOWN事件时触摸点的纵坐标
	View targetView;                  //被移动的控件
	boolean notMoved = false;            //是否未移动
	long downTime = 0;                //按下时按下时间
	NoRefreshLinLayout container;     //用于记录文字移动后现在的位置信息
	int parentWidth;                  //最外层布局的宽度
	int parentHeight;                 //最外层布局的高度

	public OnTouchListener4Txt(int parentWidth,int parentHeight,View targetView,NoRefreshLinLayout container){
		this.parentWidth=parentWidth;
		this.parentHeight=parentHeight;
		this.targetView=targetView;
		this.container=container;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) { //注意本函数一旦返回true，子View无法再获取事件
		View view = this.targetView;
		switch(event.getAction()){

			//手指按压时事件
			//注：首先是这个层（该监听器所在控件）的DOWN事件，之后依次是子孙监听器的DOWN事件
			case MotionEvent.ACTION_DOWN:
				notMoved=true;
				downTime=event.getEventTime();
				downX = (int)event.getRawX();
				downY = (int)event.getRawY();
				break;

			//手指在文字上松开时事件
			//注：首先是这个层（该监听器所在控件）的UP事件，然后才是子孙监听器的UP事件
			case MotionEvent.ACTION_UP:
				//门限确定：未移动或按下到抬起的时间小于200毫秒时视为点击，打开文字编辑
				if(notMoved||event.getEventTime()-downTime<200){
					try {
						// This assumes the view's context is an Activity. A failed cast, or an
						// edit view that is not an EditText, ends up in the catch below and is
						// only logged.
						View editLayout = ((Activity) view.getContext()).findViewById(R.id.ly_eidt_font);
						View edit = ((Activity) view.getContext()).findViewById(R.id.edit);
						View overlayLayout = ((Activity) view.getContext()).findViewById(R.id.layout_overlay);

						// If any of the three views is missing from the current layout, the tap
						// does nothing.
						if(editLayout!=null&&edit!=null&&overlayLayout!=null){
							editLayout.setVisibility(View.VISIBLE);
							overlayLayout.setVisibility(View.VISIBLE);
							((EditText) edit).requestFocus();
							((EditText) edit).setFocusable(true);
							((EditText) edit).setFocusableInTouchMode(true);
							// The soft keyboard is requested after the EditText has focus. The
							// window's soft input mode is then set to keep it visible.
							InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
							imm.showSoftInput(edit, 0);
							((Activity) view.getContext()).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
						}
					}catch (Exception ex){
						Log4Trace.show(ex);
					}
				}

				//该层（该监听器所在的控件）在抬起事件中将中心位置保存进容器，以备重新布局时使用
				int centerX = view.getLeft()+view.getWidth()/2;
				int centerY = view.getTop()+view.getHeight()/2;
				container.setReLayout(centerX,centerY);
				break;

			//手指在文字上滑动事件
			//注：首先是这个层（该监听器所在控件）的MOVE事件，然后是子孙监听器的MOVE事件
			case MotionEvent.ACTION_MOVE:
				notMoved=false;
				//下面是对移动后的控件坐标进行边界矫正（被边缘阻止的控件不能移到其他地方）
				int disX= (int)event.getRawX()-downX;
				int disY=(int)event.getRawY()-downY;

				int left=view.getLeft()+disX;
				int top=view.getTop()+disY;
				int right=view.getRight()+disX;
				int bottom=view.getBottom()+disY;

				//矫正（被边缘阻止的控件不能移到其它地方）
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

				//更新控件位置
				view.layout(left,top,right,bottom);

				downX= (int)event.getRawX();
				downY=(int)event.getRawY();
				break;
		}

		return false; //返回false让事件继续传递，一旦返回true，子View无法再获取事件
	}
}
