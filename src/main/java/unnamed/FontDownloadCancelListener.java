/*
 * DialogInterface button handler built with a FontAdapter; whichever button it is set on, the
 * which value is ignored.
 */
package unnamed;

import android.content.DialogInterface;

import com.qh.half.adapter.FontAdapter;

public class FontDownloadCancelListener implements android.content.DialogInterface.OnClickListener {

	final FontAdapter adapter;

	public FontDownloadCancelListener(FontAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Cancel action: closes the dialog and starts no download.
		dialog.dismiss();
	}

}
