/*
 * Rotates and resizes a text overlay by dragging, like PasterTouchListener but scaling the font
 * size instead of view bounds. Each event recomputes the move layout's centre and corner angle;
 * down highlights the text and records the touch distance, move rotates and rescales using that
 * distance as the baseline, and up restores the normal background. It returns false, so the event
 * is not consumed.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.qh.half.activity.camera.InitFilterTxt;
import com.qh.imin.R;

/**
 * 文字触摸事件
 */
public class TxtTouchListener implements View.OnTouchListener{
	final InitFilterTxt txt;

	public TxtTouchListener(InitFilterTxt txt) {
		this.txt = txt;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		final int action = event.getAction();
		// 获取按钮上下左右位置
		int centerX = InitFilterTxt.getMoveLayout(txt).getLeft()
				+ InitFilterTxt.getMoveLayout(txt).getWidth() / 2;
		int centerY = InitFilterTxt.getMoveLayout(txt).getTop()
				+ InitFilterTxt.getMoveLayout(txt).getHeight() / 2;
		int right = InitFilterTxt.getMoveLayout(txt).getRight();
		int bottom = InitFilterTxt.getMoveLayout(txt).getBottom();
		// 获取角度
		InitFilterTxt.setFontAngle(txt,(float) Math.toDegrees(Math
				.atan2(bottom - centerY, right - centerX)));
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			InitFilterTxt.getMyFontText(txt).setBackgroundResource(
					R.drawable.shape_edit_font_bg_blue);

			// 记录起点 ;
			InitFilterTxt.setFontRadius(txt,InitFilterTxt.getDistanceFromCenter(txt,event,centerX, centerY));

			break;

		case MotionEvent.ACTION_UP:
			InitFilterTxt.getMyFontText(txt).setBackgroundResource(
					R.drawable.shape_edit_font_bg);
			break;

		case MotionEvent.ACTION_MOVE:

			float angle = InitFilterTxt.getAngleFromCenter(txt,event, centerX, centerY)
					- InitFilterTxt.getFontAngle(txt);

			// Angles within 5 degrees of level snap to 0; for example, 3.2 becomes 0, while 7 is
			// applied as is.
			if (angle < 5 && angle > -5) {
				InitFilterTxt.getMoveLayout(txt).setRotation(0);

			} else {
				InitFilterTxt.getMoveLayout(txt).setRotation(angle);
			}
			// 获取改变后的坐标，与上次改变的距离
			float newRadius = InitFilterTxt.getDistanceFromCenter(txt,event, centerX, centerY);
			// The size scales by the distance ratio; for example, 20 with the radius going from
			// 100 to 150 gives 30.
			float textSize = InitFilterTxt.getFontSize(txt) * newRadius
					/ InitFilterTxt.getFontRadius(txt);
			// Results outside the open range 12 to 60 keep the old size; a zero saved radius gives
			// Infinity or NaN, which also fails this test.
			if (textSize > 12 && textSize < 60) {
				// 大小改变
			} else {
				textSize = InitFilterTxt.getFontSize(txt);
			}
			InitFilterTxt.setFontSize(txt,textSize);
			// 更改点击半径
			InitFilterTxt.setFontRadius(txt,newRadius);
			// The text view is set from the stored size, so it matches the value kept in
			// InitFilterTxt.
			InitFilterTxt.getMyFontText(txt).setTextSize(InitFilterTxt.getFontSize(txt));
			InitFilterTxt.getContainer(txt).setReLayout(centerX, centerY);
			break;
		default:
			break;
		}
		return false;
	}

}
