/*
 * Tab click handler created by ChartletSortJsonCallback with the parsed sort list; it drives the
 * callback's activity and restyles the tapped tab. A null or empty list makes clicks do nothing.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.qh.half.model.CharletSortData;
import com.qh.imin.R;

import java.util.ArrayList;

class ChartletSortTabClickListener implements View.OnClickListener {

	private final ArrayList<CharletSortData> list;
	final ChartletSortJsonCallback parent;

	ChartletSortTabClickListener(ChartletSortJsonCallback parent, ArrayList<CharletSortData> list) {
		this.parent = parent;
		this.list = list;
	}


	@Override
	public void onClick(View v) {
		if (list != null && list.size() > 0) {
			// Page 1 makes the next list response replace the grid data rather than append to it.
			parent.activity.adapter.setPage(1);
			// The group id comes from the view tag set when the sort bar was built.
			parent.activity.selectSort(v, String.valueOf(v.getTag()));
			// After the highlight the view is cast to TextView, so this handler must only be set
			// on TextView tabs.
			v.setBackgroundResource(R.drawable.shape_chartlet_left);
			((TextView) v).setTextColor(Color.WHITE);
		}
	}
}
