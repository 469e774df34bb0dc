/*
 * Starts a fresh search on click: page 1, an empty data list, getSearchList, then the search
 * button goes to SM.goneKeyboard.
 */
package unnamed;

import android.plus.SM;
import android.view.View;

import com.qh.half.activity.camera.AtActivity;

import java.util.ArrayList;

public class AtSearchClickListener implements View.OnClickListener {
	final AtActivity activity;

	public AtSearchClickListener(AtActivity atActivity) {
		this.activity = atActivity;
	}

	@Override
	public void onClick(View v) {
		activity.adapter.setPage(1);
		// Clearing the data keeps rows from the earlier query out of the new results.
		activity.adapter.setDatas(new ArrayList<>());
		activity.getSearchList();
		SM.goneKeyboard(AtActivity.getSearchButton(activity));
	}
}
