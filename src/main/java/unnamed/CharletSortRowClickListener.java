/*
 * Click handler for one row, bound to that row's CharletSortData; it reaches into the adapter's
 * updataListener, which must be set before a click or the callback throws NullPointerException.
 */
package unnamed;

import android.view.View;

import com.qh.half.adapter.CharletListViewAdapter;
import com.qh.half.model.CharletSortData;
import com.qh.imin.R;

public class CharletSortRowClickListener implements android.view.View.OnClickListener {

	final CharletListViewAdapter adapter;
	private final CharletSortData data;

	public CharletSortRowClickListener(CharletListViewAdapter adapter, CharletSortData data) {
		this.adapter = adapter;
		this.data = data;
	}

	@Override
	public void onClick(View v) {
		// Rows are refreshed first. Then the clicked view gets its highlight and the listener
		// receives the chosen sort.
		adapter.notifyDataSetChanged();
		v.setBackgroundResource(R.drawable.icon_charlet2);
		adapter.updataListener.callback(data);
	}

}
