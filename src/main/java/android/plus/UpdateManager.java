/*
 * The constructor does the whole check: it compares the server version with the installed one.
 * Only when the server's is higher does it show a dialog whose confirm button starts download().
 * The download goes through AQuery, with a non-cancelable progress dialog, into a time-stamped apk
 * file in saveDir. Its callback opens the installer, or shows a failure toast when no file came
 * back.
 */
package android.plus;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import java.io.File;

/**
 * When the server's version is newer than the installed one, asks with a dialog, downloads the apk
 * into saveDir and hands it to the installer.
 */
public class UpdateManager {

	private final Context context;
	private final String apkUrl;
	private final String saveDir;

	public UpdateManager(Context context, String version, String title, String content, String apkUrl, String saveDir) {
		this.context = context;
		this.apkUrl = apkUrl;
		this.saveDir = saveDir;
		if (isNewer(version, SM.getLocVersionName(context))) {
			new AlertDialog.Builder(context).setTitle(title).setMessage(content)
					.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							download();
						}
					}).setNegativeButton("以后再说", null).show();
		}
	}

	/** Compares dotted version numbers part by part. */
	private static boolean isNewer(String server, String local) {
		String[] serverParts = server.split("\\.");
		// String.valueOf turns a null local version into "null", which reads as 0 once non-digits
		// are stripped.
		String[] localParts = String.valueOf(local).split("\\.");
		for (int i = 0; i < Math.max(serverParts.length, localParts.length); i++) {
			// Parts are compared as numbers, with missing parts read as 0: "1.10" beats "1.9"
			// since 10 > 9, and "1.0" equals "1", so no update is offered.
			if (part(serverParts, i) != part(localParts, i)) return part(serverParts, i) > part(localParts, i);
		}
		return false;
	}

	private static int part(String[] parts, int i) {
		// Non-digits are dropped, so a part such as "2b" reads as 2.
		String digits = i < parts.length ? parts[i].replaceAll("\\D", "") : "";
		return digits.length() == 0 ? 0 : Integer.parseInt(digits);
	}

	private void download() {
		new File(saveDir).mkdirs();
		File apk = new File(saveDir, "half_" + System.currentTimeMillis() + ".apk");
		ProgressDialog progress = new ProgressDialog(context);
		progress.setMessage("正在下载新版本...");
		progress.setCancelable(false);
		new AQuery(context).progress(progress).download(apkUrl, apk, new AjaxCallback<File>() {
			@Override
			public void callback(String url, File file, AjaxStatus status) {
				if (file == null) {
					SM.toast(context, "下载失败，请稍后再试");
					return;
				}
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
				// NEW_TASK lets the installer start even when context is not an activity.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			}
		});
	}
}
