/*
 * Text watcher for the country list: on every change, deletions included, the whole current text
 * goes to LetterWithCountryListActivity.filterCountries; the before and after callbacks are left
 * empty.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.qh.half.activity.v3.LetterWithCountryListActivity;

public class CountrySearchWatcher implements TextWatcher {
	final LetterWithCountryListActivity activity;

	public CountrySearchWatcher(LetterWithCountryListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		LetterWithCountryListActivity.filterCountries(activity, s.toString());
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void afterTextChanged(Editable s) {

	}
}
