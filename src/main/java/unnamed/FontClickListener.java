/*
 * Handles a click on a font row. A font already on disk is saved as the selected font path and the
 * screen closes; a missing font goes to the adapter's download dialog instead.
 */
package unnamed;

import android.app.Activity;
import android.plus.SM;
import android.view.View;

import com.qh.half.adapter.FontAdapter;
import com.qh.half.model.FontData;

public class FontClickListener implements android.view.View.OnClickListener {

	final FontAdapter adapter;
	private final FontData data;

	public FontClickListener(FontAdapter adapter, FontData data) {
		this.adapter = adapter;
		this.data = data;
	}

	@Override
	public void onClick(View v) {

		if (data.isHas()) {
			// This path must match the file FontDownloadDialogListener downloads to.
			SM.spSaveString(adapter.context, "select_font", "/sdcard/yiban/font/" + data.getName() + adapter.extension);
			((Activity) adapter.context).finish();
		} else {
			adapter.showDownloadDialog(data);
		}

	}

}
