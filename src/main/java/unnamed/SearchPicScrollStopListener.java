/*
 * Switches the search picture adapter into fast mode while the grid scrolls and back to normal
 * mode once scrolling stops, then refreshes the grid.
 */
package unnamed;

import android.plus.GridViewWithAutoLoad;

import com.qh.half.adapter.SearchPicAdapter;

public class SearchPicScrollStopListener implements GridViewWithAutoLoad.ScrollStopListener {

	final private SearchPicAdapter adapter;
	
	public SearchPicScrollStopListener(SearchPicAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	@Override
	public void callback(boolean scroll_end, boolean scroll_is_up) {
		if (scroll_end){
			// Refresh the grid so cells bound while fast mode was on are bound again.
			adapter.setFast(false);
			adapter.notifyDataSetChanged();
		}
		else{
			adapter.setFast(true);
		}
	}

}
