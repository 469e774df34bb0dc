/*
 * Loads more entries for one main pager tab when its grid footer asks for them. It passes that
 * tab's view holder, grid adapter and tag id to adapter.loadDatas.
 */
package unnamed;

import android.plus.GridViewWithAutoLoad;

import com.qh.half.adapter.v4.MainViewPagerAdapater_v4;

public class MainFootViewListener implements GridViewWithAutoLoad.FootViewListener {

	final MainViewPagerAdapater_v4 adapter;
	private final MainViewPagerAdapater_v4.MainViewPagerViewHolder viewHolder;
	/**
	 * This index selects both gridAdapters and utags, so those two lists must line up tab by tab.
	 */
	private final int position;

	public MainFootViewListener(MainViewPagerAdapater_v4 adapter, MainViewPagerAdapater_v4.MainViewPagerViewHolder viewHolder, int position) {
		this.adapter = adapter;
		this.viewHolder = viewHolder;
		this.position = position;
	}

	@Override
	public void callback() {
		adapter.loadDatas(viewHolder, adapter.gridAdapters.get(position), adapter.utags.get(position).getUtag_id());
	}

}
