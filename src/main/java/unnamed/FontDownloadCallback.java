/*
 * Receives the result of a font download started by FontDownloadDialogListener. On status 200 it
 * shows a success toast, marks the font as present and refreshes the list; any other code shows a
 * failure toast.
 */
package unnamed;

import android.plus.SM;
import android.widget.Toast;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.qh.half.model.FontData;

import java.io.File;

class FontDownloadCallback extends AjaxCallback<File> {

	final FontDownloadDialogListener owner;
	private final FontData data;

	FontDownloadCallback(FontDownloadDialogListener owner, FontData data) {
		super();
		this.owner = owner;
		this.data = data;
	}

	@Override
	public void callback(String url, File file, AjaxStatus status) {
		onFontDownloaded(url, file, status);
	};

	public void onFontDownloaded(String url, File file, AjaxStatus status) {
		super.callback(url, file, status);
		if (status.getCode() == 200) {
			SM.toast(owner.adapter.context, "下载成功到/sdcard/yiban/font/", Toast.LENGTH_LONG);
			// After this, a click on the row in FontClickListener selects the font instead of
			// offering the download again.
			data.setHas(true);
			owner.adapter.notifyDataSetChanged();
		} else {
			SM.toast(owner.adapter.context, "字体下载失败，请再试一次");
		}
	}

}
