/*
 * Starts a font download once the user confirms the download dialog. It dismisses that dialog and
 * calls Utils.checkHalfPath, then builds a horizontal progress dialog titled with the font name
 * and size. Finally it has AQuery download the font file into the font folder, and
 * FontDownloadCallback handles the result.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.androidquery.AQuery;
import com.qh.half.adapter.FontAdapter;
import com.qh.half.model.FontData;
import com.qh.half.utils.Utils;

import java.io.File;

public class FontDownloadDialogListener implements android.content.DialogInterface.OnClickListener {

	final FontAdapter adapter;
	private final FontData data;

	public FontDownloadDialogListener(FontAdapter adapter, FontData data) {
		this.adapter = adapter;
		this.data = data;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();

		Utils.checkHalfPath(adapter.context);

		ProgressDialog pd = new ProgressDialog(adapter.context);
		pd.setIcon(android.R.drawable.stat_sys_download);
		pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		pd.setIndeterminate(false);
		pd.setTitle(data.getName() + " （大小" + data.getSize() + "）");
		// Not cancelable, so the user cannot back out of the progress dialog.
		pd.setCancelable(false);

		new AQuery(adapter.context).progress(pd).download(data.getFile(), new File("/sdcard/yiban/font/" + data.getName() + adapter.extension), new FontDownloadCallback(this, data));
	}

}
