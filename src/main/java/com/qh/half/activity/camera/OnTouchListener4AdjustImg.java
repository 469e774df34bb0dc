package com.qh.half.activity.camera;

import android.annotation.SuppressLint;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.plus.Log4Trace;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

@SuppressLint("NewApi")
public class OnTouchListener4AdjustImg implements View.OnTouchListener{

	private static final int MODE_DRAG = 1;   //非双指拖拽模式
	private static final int MODE_ZOOM = 2;   //双指拖拽模式
	private PointF startPoint = new PointF(); //移动过程中出现第一根手指按下的位置
	private int mode = 0;                     //模式状态 
	private float oldDistance;                //双指按下后才有，定义双指间开始的距离
	private PointF midPoint;                  //双指按下后才有，定义双指间中点的位置
	private Matrix currentMatrix = new Matrix();//当前对应于图片坐标变换的Matrix
	private Matrix savedMatrix = new Matrix();  //存储图片当前的Matrix
	private float oldRotation = 0;              //用于暂存双指按下时两手指间构成直线的角度（用于控制图片跟手旋转）
	private ImageView imageView;                //触摸的图片

	public OnTouchListener4AdjustImg(ImageView imageView){
		this.imageView=imageView;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// The mask strips the pointer index, so a second finger arrives as ACTION_POINTER_DOWN
		// rather than an indexed action value.
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
			//单点按下
			case MotionEvent.ACTION_DOWN:
				mode = MODE_DRAG;
				// Drag offsets are applied to a copy of the matrix captured here. Each MOVE
				// replaces the previous offset instead of adding to it.
				savedMatrix.set(imageView.getImageMatrix());
				startPoint.set(event.getX(), event.getY());
				currentMatrix.set(savedMatrix);
				break;

			//多点按下
			case MotionEvent.ACTION_POINTER_DOWN:
				oldDistance = spacing(event);
				//双指触控之间距离必须大于10
				if (oldDistance > 10f) {
					// A pinch starts only when the fingers are more than 10 px apart, with its own
					// midpoint and start angle. Otherwise the drag mode stays.
					mode = MODE_ZOOM;
					midPoint = midPointOf(event);
					savedMatrix.set(imageView.getImageMatrix());
					//得到触摸点相对于中点的角度（用于之后构建正确的转角）
					oldRotation = rotation(event,(int)midPoint.x,(int)midPoint.y);
				}
				break;

			case MotionEvent.ACTION_POINTER_UP:
			case MotionEvent.ACTION_UP:
				// Lifting any finger ends both modes. The remaining finger does not drag again
				// until a new ACTION_DOWN.
				mode = 0;
				break;

			//手指在图像上滑动，或移动一根或移动两根
			case MotionEvent.ACTION_MOVE:
				if (mode == MODE_DRAG) {
					float dx = event.getX() - startPoint.x; // 得到x轴的移动距离  
					float dy = event.getY() - startPoint.y; // 得到y轴的移动距离  
					currentMatrix.set(savedMatrix);
					currentMatrix.postTranslate(dx, dy); // 在当前的位置的基础上移动图片  
				} else if (mode == MODE_ZOOM) {

					float newDistance = spacing(event);
					//触控的两点间距离大于10f
					if (newDistance > 10f) {
						//交接后新距离与原距离之比即是缩放倍数（<　1缩小，等于1大小不变，>1放大）
						float scale = newDistance / oldDistance;
						// Scale is relative to the pinch start. Fingers 100 px apart at start and
						// 150 px now give 1.5 about midPoint.
						currentMatrix.set(savedMatrix);

						//用交接后的新距离与原距离之比更新当前图片的缩放倍数，基于当前缩放中点midPoint缩放
						currentMatrix.postScale(scale, scale, midPoint.x, midPoint.y);


						//根据旋转前后的角度差绕midPoint旋转
						float x=midPoint.x;			  //中位点midPoint横坐标
						float y=midPoint.y;			  //中位点midPoint纵坐标
						float newRotation=rotation(event,(int)x,(int)y);
						// A start angle of 30° and a current angle of 75° rotate by 45°. Crossing
						// ±180° gives a difference of about 360°, which is a full turn and leaves
						// the image unchanged.
						currentMatrix.postRotate(newRotation-oldRotation,x,y);
					}
				}
				break;
			default:
				break;
		}
		// Applied on every event, including DOWN and UP, which reapply the unchanged matrix.
		imageView.setImageMatrix(currentMatrix);
		// Returning true keeps later MOVE and POINTER events of this gesture coming to this
		// listener.
		return true; // 处理了触摸信息，消息不再传递  

	}

	/**
	 *得到双指距离的大小（被onTouch函数调用）
	 * @param event
	 * @return
	 */
	private float spacing(MotionEvent event) {
		//防止下列语句报索引越界异常
		float x=0;float y=0;
		// With fewer than two pointers getX(1) throws. The exception is logged, the distance
		// becomes 0, and the 10 px checks fail.
		try{
			 x=event.getX(1)-event.getX(0);
			 y=event.getY(1)-event.getY(0);
		}catch(Exception ex){
			Log4Trace.show(ex);
		}
		return (float) Math.sqrt(x*x+y*y);
	}

	/**
	 * 得到中间位置midPoint（被onTouch函数调用）
	 * 
	 * @param event
	 * @return midPoint x,y
	 */
	private PointF midPointOf(MotionEvent event) {
		//防止下列语句报索引越界异常
		float x=0;float y=0;
		// Falls back to (0,0) when the second pointer is missing.
		try{
			x = (event.getX(1)+event.getX(0))/2;
			y = (event.getY(1)+event.getY(0))/2;
		}catch(Exception ex){
			Log4Trace.show(ex);
		}
		return new PointF(x,y);
	}

	/**
	 * 得到触摸点相对于(x,y)的角度
	 * @param event
	 * @return degress
	 */
	private float rotation(MotionEvent event,int x,int y){
		// The touch point is in the view's coordinates, as the midpoint is.
		double touchX = event.getX();
		// atan2 takes y first and returns radians in -π..π, which becomes -180..180 degrees.
		double touchY = event.getY();
		double radians = Math.atan2(touchY-y, touchX-x);
		double degrees=Math.toDegrees(radians);
		return (float)(degrees);
	}
}
