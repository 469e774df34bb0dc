/*
 * Builds a footer row of a small spinner and a loading label, added by showFootView and taken out
 * by removeFootView. footShown stops the footer from being added or removed twice. loading is set
 * when the listener fires and cleared by either show or remove call, so onScroll calls the
 * listener only once per load.
 */
package android.plus;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A ListView with a "loading more" footer: while the footer is shown, scrolling it into view calls
 * the FootViewListener once, until the caller shows or removes the footer again.
 */
public class ListViewWithAutoLoad extends ListView implements AbsListView.OnScrollListener {

	public interface FootViewListener {
		void callback();
	}

	private FootViewListener footViewListener;
	private final LinearLayout footView;
	private boolean footShown;
	private boolean loading;

	public ListViewWithAutoLoad(Context context, AttributeSet attrs) {
		super(context, attrs);
		footView = new LinearLayout(context);
		footView.setGravity(Gravity.CENTER);
		int pad = SM.dip2px(context, 10);
		footView.setPadding(pad, pad, pad, pad);
		footView.addView(new ProgressBar(context, null, android.R.attr.progressBarStyleSmall));
		TextView text = new TextView(context);
		text.setText("正在加载...");
		text.setPadding(pad, 0, 0, 0);
		footView.addView(text);
		setOnScrollListener(this);
	}

	public void setFootViewListener(FootViewListener footViewListener) {
		this.footViewListener = footViewListener;
	}

	public void showFootView() {
		if (!footShown) {
			// Passing false makes the footer row not selectable, so taps on it are not treated as
			// item clicks.
			addFooterView(footView, null, false);
			footShown = true;
		}
		loading = false;
	}

	public void removeFootView() {
		if (footShown) {
			removeFooterView(footView);
			footShown = false;
		}
		loading = false;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// totalItemCount includes the footer, so with 20 rows plus the footer, a first visible
		// item of 15 and 6 visible items give 21 >= 21, which fires. The > 0 check keeps an empty
		// list from firing.
		if (footShown && !loading && footViewListener != null && totalItemCount > 0
				&& firstVisibleItem + visibleItemCount >= totalItemCount) {
			loading = true;
			footViewListener.callback();
		}
	}
}
