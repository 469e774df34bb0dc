/*
 * Click handler for one chartlet type tab. It clears the grid, selects the tapped type and shows
 * the sort bar.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.qh.half.model.CharletListData;
import com.qh.half.model.CharletTypeData;
import com.qh.imin.R;

import java.util.ArrayList;

class ChartletTypeClickListener implements View.OnClickListener {

	private final CharletTypeData data;
	final ChartletTypeJsonCallback parent;

	ChartletTypeClickListener(ChartletTypeJsonCallback parent, CharletTypeData data) {
		this.parent = parent;
		this.data = data;
	}


	@Override
	public void onClick(View v) {
		// Emptying the grid, setPart(1) and the switch to three columns all run before the null
		// check, so a tab with null data still clears the grid.
		parent.activity.adapter.setData(new ArrayList<CharletListData>());
		parent.activity.adapter.setPart(1);
		parent.activity.gridView.setNumColumns(3);
		if (data != null) {
			parent.activity.selectType(data);
			v.setBackgroundResource(R.drawable.icon_chartlet1);
			((TextView) v).setTextColor(Color.WHITE);
			if (parent.activity.sortLayout.getVisibility() == View.GONE) parent.activity.sortLayout.setVisibility(View.VISIBLE);
		}
	}
}
