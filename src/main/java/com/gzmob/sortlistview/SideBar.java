/*
 * Draws the 27 entries of letters evenly down the view, the chosen one in white and the rest in
 * gray. Touch events map the finger's y to an index. Each change of index calls the listener and
 * updates the hint TextView, and lifting or cancelling clears the choice and hides the hint.
 */
package com.gzmob.sortlistview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/** Vertical A-Z index: touching or dragging over a letter reports it and shows it in the hint TextView. */
public class SideBar extends View {

	public interface OnTouchingLetterChangedListener {
		void onTouchingLetterChanged(String s);
	}

	public static String[] letters = { "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N",
			"O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#" };
	private OnTouchingLetterChangedListener listener;
	private int chosenIndex = -1;
	private Paint paint = new Paint();
	private TextView textView;

	public SideBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setTextView(TextView textView) {
		this.textView = textView;
	}

	public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int height = getHeight();
		int width = getWidth();
		int singleHeight = height / letters.length;
		paint.setAntiAlias(true);
		// The text is two thirds of a slot, with a minimum of 1: a 540px view gives 20px slots and
		// 13px text.
		paint.setTextSize(Math.max(singleHeight * 2 / 3, 1));
		for (int i = 0; i < letters.length; i++) {
			paint.setColor(i == chosenIndex ? Color.WHITE : Color.GRAY);
			float x = width / 2 - paint.measureText(letters[i]) / 2;
			// Each letter's baseline sits at the bottom of its slot.
			float y = singleHeight * i + singleHeight;
			canvas.drawText(letters[i], x, y, paint);
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// A y of 100 in a 540px view gives 100/540*27 = 5, the letter F. An index outside 0 to 26
		// is ignored, and moving within the same slot does not fire again, since index then equals
		// chosenIndex.
		int index = (int) (event.getY() / getHeight() * letters.length);
		if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			chosenIndex = -1;
			if (textView != null) {
				textView.setVisibility(View.INVISIBLE);
			}
		} else if (index != chosenIndex && index >= 0 && index < letters.length) {
			if (listener != null) {
				listener.onTouchingLetterChanged(letters[index]);
			}
			if (textView != null) {
				textView.setText(letters[index]);
				textView.setVisibility(View.VISIBLE);
			}
			chosenIndex = index;
		}
		invalidate();
		return true;
	}
}
