/*
 * Forwards each edit's full current text to UserAddresstActivity_v4.filterRegions, so typing or
 * deleting refilters at once; beforeTextChanged and afterTextChanged do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.qh.half.activity.v4.UserAddresstActivity_v4;

public class RegionSearchTextWatcher implements TextWatcher {
	final UserAddresstActivity_v4 activity;

	public RegionSearchTextWatcher(UserAddresstActivity_v4 activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		UserAddresstActivity_v4.filterRegions(activity, s.toString());
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void afterTextChanged(Editable s) {

	}
}
