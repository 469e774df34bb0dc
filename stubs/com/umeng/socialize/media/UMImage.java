// Stand-in for the Umeng social SDK's UMImage: the picture attached to a share.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

public class UMImage {
	private Bitmap bitmap;

	public UMImage(Context context, Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	/**
	 * The file is ignored, unlike the SDK, which loads the picture.
	 */
	public UMImage(Context context, File file) {
	}

	public UMImage(Context context, int drawableRes) {
	}

	public UMImage(Context context, String url) {
	}

	public Bitmap getBitmap() {
		return bitmap;
	}
}
