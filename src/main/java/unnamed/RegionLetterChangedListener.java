/*
 * Scrolls the region list to the first row for the letter touched on the side bar.
 */
package unnamed;

import com.gzmob.sortlistview.SideBar;
import com.qh.half.activity.v3.LetterWithRegionListActivity;

public class RegionLetterChangedListener implements SideBar.OnTouchingLetterChangedListener {

	final LetterWithRegionListActivity activity;

	public RegionLetterChangedListener(LetterWithRegionListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTouchingLetterChanged(String s) {
		// Only the first character of s is used, and -1 from getPositionForSection means no row
		// has that letter, so the list does not move.
		int position = LetterWithRegionListActivity.getAdapter(activity).getPositionForSection(s.charAt(0));
		if (position != -1) {
			activity.listView.setSelection(position);
		}
	}
}
