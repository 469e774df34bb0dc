/*
 * On click, hides the soft keyboard for the clicked view and asks the main pager adapter to load
 * more entries into its tag list adapter for the held view holder.
 */
package unnamed;

import android.plus.SM;
import android.view.View;

import com.qh.half.adapter.v4.MainViewPagerAdapater_v4;

public class MainLoadMoreClickListener implements android.view.View.OnClickListener {

	final MainViewPagerAdapater_v4 adapter;
	private final MainViewPagerAdapater_v4.MainViewPagerViewHolder viewHolder;

	public MainLoadMoreClickListener(MainViewPagerAdapater_v4 adapter, MainViewPagerAdapater_v4.MainViewPagerViewHolder viewHolder) {
		this.adapter = adapter;
		this.viewHolder = viewHolder;
	}

	@Override
	public void onClick(View v) {
		SM.goneKeyboard(v);
		adapter.loadDatasWithMore(viewHolder, adapter.tagListAdapter);
	}

}
