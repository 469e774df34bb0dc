/*
 * Click listener whose onClick is empty; it keeps the adapter and the message it was built with
 * but uses neither.
 */
package unnamed;

import android.view.View;

import com.qh.half.adapter.SystemMessageAdapter;
import com.qh.half.model.SystemMessageData;

public class SystemMessageNoopClickListener implements android.view.View.OnClickListener {

	final SystemMessageAdapter adapter;
	private final SystemMessageData data;

	public SystemMessageNoopClickListener(SystemMessageAdapter adapter, SystemMessageData data) {
		this.adapter = adapter;
		this.data = data;
	}

	@Override
	public void onClick(View v) {

	}

}
