/*
 * Click listener for one charlet grid cell that holds the item itself rather than a position, so a
 * click always shows the item it was built with.
 */
package unnamed;

import android.view.View;

import com.qh.half.adapter.CharletGridViewAdapter;
import com.qh.half.model.CharletListData;

/**
 * The bound item goes to adapter.showBigCharletDialog when the cell is clicked.
 */
public class CharletItemClickListener implements android.view.View.OnClickListener {

	final CharletGridViewAdapter adapter;
	private final CharletListData data;

	public CharletItemClickListener(CharletGridViewAdapter adapter, CharletListData data) {
		this.adapter = adapter;
		this.data = data;
	}

	@Override
	public void onClick(View v) {
		adapter.showBigCharletDialog(data);
	}

}
