package android.plus;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.GridView;

/**
 * A GridView that loads more when scrolled to its end: after showFootView, reaching the last item
 * calls the FootViewListener once, until the caller shows or removes the foot again. A
 * ScrollStopListener hears when scrolling starts and stops.
 */
public class GridViewWithAutoLoad extends GridView implements AbsListView.OnScrollListener {

	public interface FootViewListener {
		void callback();
	}

	public interface ScrollStopListener {
		void callback(boolean scroll_end, boolean scroll_is_up);
	}

	private FootViewListener footViewListener;
	private ScrollStopListener scrollStopListener;
	private boolean footShown;
	private boolean loading;
	private int lastFirstItem;
	private boolean scrollIsUp;

	public GridViewWithAutoLoad(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnScrollListener(this);
	}

	public void setFootViewListener(FootViewListener footViewListener) {
		this.footViewListener = footViewListener;
	}

	public void setScrollStopListener(ScrollStopListener scrollStopListener) {
		this.scrollStopListener = scrollStopListener;
	}

	public void showFootView() {
		footShown = true;
		loading = false;
	}

	public void removeFootView() {
		footShown = false;
		loading = false;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollStopListener != null) {
			scrollStopListener.callback(scrollState == SCROLL_STATE_IDLE, scrollIsUp);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Content moving up (the finger swiping up) brings later items into view.
		if (firstVisibleItem != lastFirstItem) {
			scrollIsUp = firstVisibleItem > lastFirstItem;
			lastFirstItem = firstVisibleItem;
		}
		if (footShown && !loading && footViewListener != null && totalItemCount > 0
				&& firstVisibleItem + visibleItemCount >= totalItemCount) {
			loading = true;
			footViewListener.callback();
		}
	}
}
