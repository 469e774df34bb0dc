/*
 * On each text change the whole field text goes to LetterWithRegionListActivity.filterRegions, so
 * the list follows every keystroke and deletion; the other two callbacks are empty.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.qh.half.activity.v3.LetterWithRegionListActivity;

public class RegionSearchWatcher implements TextWatcher {
	final LetterWithRegionListActivity activity;

	public RegionSearchWatcher(LetterWithRegionListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		LetterWithRegionListActivity.filterRegions(activity, s.toString());
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void afterTextChanged(Editable s) {

	}
}
