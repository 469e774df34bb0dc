/*
 * Two ImageViews are added once in the constructor and reused. Each show call sets orientation and
 * weights for the shape, picks which child holds which photo, loads the left one whole or as a
 * half, and clears the right one before loading it. onMeasure forces a square.
 */
package com.qh.half.utils;

import android.content.Context;
import android.graphics.Color;
import android.plus.ImageLoadUtil;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * A square pair picture: the kept half of the left photo beside the right photo, placed by the
 * shape code ("0" right photo on the right, "1" at the bottom, "2" on the left, "3" at the top).
 * An empty right path leaves its half blank. size is the load width of the photos (0 = full size).
 */
public class HalfShapeView extends LinearLayout {
	private final ImageView firstView, secondView;

	public HalfShapeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		firstView = addHalf(context);
		secondView = addHalf(context);
	}

	private ImageView addHalf(Context context) {
		ImageView view = new ImageView(context);
		view.setScaleType(ImageView.ScaleType.CENTER_CROP);
		view.setBackgroundColor(Color.LTGRAY);
		// Placeholder params; show replaces them, giving each child weight 1 so the two halves
		// split the square evenly.
		addView(view, new LayoutParams(0, 0, 1));
		return view;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The width is used for both dimensions as EXACTLY, so a 1080 px wide view measures 1080
		// by 1080.
		int size = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY);
		super.onMeasure(size, size);
	}

	public void showView(String shapeType, String leftPath, String rightPath, int size) {
		show(shapeType, leftPath, rightPath, size, false);
	}

	public void showViewWithLeftPhotoIsHalf(String shapeType, String leftUrl, String rightPath, int size) {
		show(shapeType, leftUrl, rightPath, size, true);
	}

	private void show(String shapeType, String leftPath, String rightPath, int size, boolean leftIsHalf) {
		// shapeType must be a number after trimming; null throws NullPointerException and text
		// like "a" throws NumberFormatException before anything changes.
		int type = Integer.parseInt(shapeType.trim());
		// Only 0 and 2 lay the halves side by side; every other value, including ones outside 0 to
		// 3, stacks them.
		boolean horizontal = type == 0 || type == 2;
		setOrientation(horizontal ? HORIZONTAL : VERTICAL);
		for (int i = 0; i < 2; i++) {
			getChildAt(i).setLayoutParams(horizontal ? new LayoutParams(0, LayoutParams.MATCH_PARENT, 1) : new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		}
		// The left photo's half comes first for types 0 and 1, second for types 2 and 3.
		ImageView leftView = type < 2 ? firstView : secondView;
		ImageView rightView = type < 2 ? secondView : firstView;
		if (leftIsHalf) {
			ImageLoadUtil.show(getContext(), leftPath, leftView, size);
		} else {
			// size is not passed on this path; showHalf receives the shape type instead.
			ImageLoadUtil.showHalf(getContext(), leftPath, leftView, type);
		}
		// Cleared first because the view is reused, so no picture from an earlier call stays
		// behind.
		rightView.setImageDrawable(null);
		if (rightPath != null && !rightPath.equals("")) {
			ImageLoadUtil.show(getContext(), rightPath, rightView, size);
		}
	}
}
