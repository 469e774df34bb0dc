/*
 * Draws itself entirely in onDraw from isChecked, so setChecked calls invalidate to repaint after
 * each change; with setClickable set, CompoundButton toggles the state on click.
 */
package com.qh.half.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.CompoundButton;

/**
 * An on/off switch: a rounded track with a round knob on the left (off) or right (on).
 */
public class SwitchButton extends CompoundButton {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public SwitchButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setClickable(true);
	}

	@Override
	public void setChecked(boolean checked) {
		super.setChecked(checked);
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float d = getResources().getDisplayMetrics().density;
		// Asks for 50 by 30 dp, e.g. 100 by 60 px at density 2, while resolveSize keeps the
		// parent's limits.
		setMeasuredDimension(resolveSize((int) (50 * d), widthMeasureSpec), resolveSize((int) (30 * d), heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float w = getWidth(), h = getHeight(), r = h / 2;
		paint.setColor(isChecked() ? 0xFF4CD964 : 0xFFDDDDDD);
		canvas.drawRoundRect(new RectF(0, 0, w, h), r, r, paint);
		paint.setColor(Color.WHITE);
		// The knob's centre sits r from the left or right end, and its radius r - 2 leaves a 2 px
		// rim of track.
		canvas.drawCircle(isChecked() ? w - r : r, r, r - 2, paint);
	}
}
