/*
 * Each show call builds a new Dialog with the msg_dialog style from view_dialog_with_search_album,
 * loads path into its img view, and wires cancel and ok to listener classes; path and isDownload
 * are passed through to the ok listener.
 */
package com.qh.half.utils;

import android.app.Dialog;
import android.content.Context;
import android.plus.ImageLoadUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.qh.imin.R;

import unnamed.SearchAlbumCancelClickListener;
import unnamed.SearchDownloadClickListener;

/**
 * Preview of a picked album or search picture: cancel closes it, ok hands the picture to the camera
 * (isDownload says whether it must be downloaded first).
 */
public class InitDialogWithSearchAndAlbum {

	public InitDialogWithSearchAndAlbum() {
	}

	public void show(Context context, String path, boolean isDownload) {
		Dialog dialog = new Dialog(context, R.style.msg_dialog);
		// Inflated with a null parent because the dialog only gets its root when setContentView
		// runs below.
		View view = LayoutInflater.from(context).inflate(R.layout.view_dialog_with_search_album, null);
		ImageLoadUtil.show(context, path, (ImageView) view.findViewById(R.id.img));
		view.findViewById(R.id.txt_cancel).setOnClickListener(new SearchAlbumCancelClickListener(this, dialog));
		view.findViewById(R.id.txt_ok).setOnClickListener(new SearchDownloadClickListener(this, dialog, context, path, isDownload));
		dialog.setContentView(view);
		dialog.show();
	}
}
