/*
 * Loads a local image file into an ImageView by filling the two hooks LoadImageTask calls: the
 * decoder reads the file by its path, and the rotation comes from the file's EXIF orientation tag.
 */
package com.qh.half.localimage;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.widget.ImageView;

import java.io.File;
import java.io.IOException;

public class LoadImageFileTask extends LoadImageTask {

	private final File			file;

	public LoadImageFileTask(final ImageView imageView, File file) {
		super(imageView);
		this.file = file;
	}

	@Override
	protected Bitmap decode(BitmapFactory.Options bitmapOptions) {
		// The base class calls this twice, once for bounds only and once for pixels, so the path
		// is read again each time.
		return BitmapFactory.decodeFile(file.getAbsolutePath(), bitmapOptions);
	}

	@Override
	protected int getImageOrientation() throws IOException {
		int orientation = 0;
		ExifInterface exifReader = new ExifInterface(file.getAbsolutePath());
		// Only the three plain rotation tags map to degrees; a missing tag reads as normal, and
		// every other value gives 0.
		switch (exifReader.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
		case ExifInterface.ORIENTATION_ROTATE_90:
			orientation = 90;
			break;
		case ExifInterface.ORIENTATION_ROTATE_180:
			orientation = 180;
			break;
		case ExifInterface.ORIENTATION_ROTATE_270:
			orientation = 270;
			break;
		}
		return orientation;
	}

}
