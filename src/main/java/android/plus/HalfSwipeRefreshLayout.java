/*
 * Adds no behaviour: both constructors pass straight to SwipeRefreshLayout, so it can be built in
 * code or inflated from XML.
 */
package android.plus;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

/**
 * The app's pull-to-refresh layout.
 */
public class HalfSwipeRefreshLayout extends SwipeRefreshLayout {

	public HalfSwipeRefreshLayout(Context context) {
		super(context);
	}

	public HalfSwipeRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
