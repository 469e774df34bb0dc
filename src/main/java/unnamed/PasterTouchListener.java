/*
 * Rotates and resizes a sticker by dragging. On every event it finds the move layout's centre; on
 * down it highlights the image and records the touch distance from that centre; on move it rotates
 * the layout and scales the image by the ratio of new to old distance; on up it restores the
 * background. The radius saved on each move is the baseline for the next, so scaling builds up
 * step by step. It returns false, so the event is not consumed.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.qh.half.activity.camera.InitFilterPaster;
import com.qh.imin.R;

/**
 * 贴纸触摸事件
 */
public class PasterTouchListener implements View.OnTouchListener{
	final InitFilterPaster paster;

	public PasterTouchListener(InitFilterPaster paster) {
		this.paster = paster;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// 获取触摸动作
		final int action = event.getAction();

		// 获取按钮上下左右位置
		int centerX = InitFilterPaster.getMoveLayout(paster).getLeft()
				+ InitFilterPaster.getMoveLayout(paster).getWidth() / 2;
		int centerY = InitFilterPaster.getMoveLayout(paster).getTop()
				+ InitFilterPaster.getMoveLayout(paster).getHeight() / 2;

		// The angle from the centre to the bottom-right corner is recomputed on each event and
		// subtracted later, so the corner direction maps to zero rotation; a square layout gives
		// 45 degrees.
		int right = InitFilterPaster.getMoveLayout(paster).getRight();
		int bottom = InitFilterPaster.getMoveLayout(paster).getBottom();
		// 获取角度
		InitFilterPaster.setFontAngle(paster, (float) Math.toDegrees(
				Math.atan2(bottom - centerY, right - centerX)));

		switch (action) {
		case MotionEvent.ACTION_DOWN:
			// /初始化
			InitFilterPaster.getPasterImage(paster).setBackgroundResource(
					R.drawable.shape_edit_font_bg_blue);

			// 记录起点
			InitFilterPaster.setFontRadius(paster,
					InitFilterPaster.getDistanceFromCenter(paster,event, centerX, centerY));

			break;

		case MotionEvent.ACTION_UP:

			InitFilterPaster.getPasterImage(paster).setBackgroundResource(
					R.drawable.shape_edit_font_bg);

			break;

		case MotionEvent.ACTION_MOVE:

			// Rotation is the touch's angle around the centre minus that corner angle, with no
			// snapping.
			float angle = InitFilterPaster.getAngleFromCenter(paster,event, centerX, centerY)
					- InitFilterPaster.getFontAngle(paster);

			InitFilterPaster.getMoveLayout(paster).setRotation(angle);

			// 获取改变后的坐标，与上次改变的距离
			float newRadius = InitFilterPaster.getDistanceFromCenter(paster,event, centerX, centerY);
			// The new size scales the current height by newRadius/oldRadius; for example, height
			// 200 with the radius going from 100 to 110 gives 220.
			float fontSize = InitFilterPaster.getPasterImage(paster).getLayoutParams().height
					* newRadius / InitFilterPaster.getFontRadius(paster);

			// Sizes outside the open range from defaultWidth to defaultHeight keep the current
			// height, and width is set to the same value, so the image stays square.
			if (fontSize > paster.defaultWidth && fontSize < paster.defaultHeight) {
				// 大小改变
			} else {
				fontSize = InitFilterPaster.getPasterImage(paster).getLayoutParams().height;
			}
			InitFilterPaster.getPasterImage(paster).getLayoutParams().height = (int) fontSize;
			InitFilterPaster.getPasterImage(paster).getLayoutParams().width = (int) fontSize;

			// 更改点击半径
			InitFilterPaster.setFontRadius(paster,newRadius);
			InitFilterPaster.getContainer(paster).setReLayout(centerX, centerY);
			InitFilterPaster.getDeleteImage(paster).setVisibility(View.GONE);
			InitFilterPaster.getDeleteImage(paster).setVisibility(View.VISIBLE);

			break;
		}
		return false;
	}
}
