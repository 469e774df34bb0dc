/*
 * Lets the normal measure pick the width, then replaces the height using the drawable's aspect
 * ratio.
 */
package android.plus;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView whose height follows its width by the image's aspect ratio.
 */
public class ReHeightImageView extends ImageView {

	public ReHeightImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		Drawable d = getDrawable();
		if (d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
			int width = getMeasuredWidth();
			// Integer arithmetic multiplies first: a width of 300 with a 400x200 drawable gives
			// 300*200/400 = 150.
			setMeasuredDimension(width, width * d.getIntrinsicHeight() / d.getIntrinsicWidth());
		}
	}
}
