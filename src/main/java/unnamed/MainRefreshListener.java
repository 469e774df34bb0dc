/*
 * Handles a pull-to-refresh on one main pager tab. It resets that tab's grid adapter to page 1 and
 * reloads it through adapter.loadDatas with the tab's tag id.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

import com.qh.half.adapter.v4.MainViewPagerAdapater_v4;

public class MainRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

	final MainViewPagerAdapater_v4 adapter;
	private final int position;
	private final MainViewPagerAdapater_v4.MainViewPagerViewHolder viewHolder;

	public MainRefreshListener(MainViewPagerAdapater_v4 adapter, int position, MainViewPagerAdapater_v4.MainViewPagerViewHolder viewHolder) {
		this.adapter = adapter;
		this.position = position;
		this.viewHolder = viewHolder;
	}

	@Override
	public void onRefresh() {
		// Page 1 makes TagGridJsonCallback replace the grid's items instead of appending to them.
		adapter.gridAdapters.get(position).setPage(1);
		adapter.loadDatas(viewHolder, adapter.gridAdapters.get(position), adapter.utags.get(position).getUtag_id());
	}

}
