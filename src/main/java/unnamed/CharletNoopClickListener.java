/*
 * Click listener whose onClick does nothing; it only holds the adapter it was built with.
 */
package unnamed;

import android.view.View;

import com.qh.half.adapter.CharletGridViewAdapter;

public class CharletNoopClickListener implements android.view.View.OnClickListener {

	final CharletGridViewAdapter adapter;

	public CharletNoopClickListener(CharletGridViewAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
	}

}
