package android.plus;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxStatus;
import com.androidquery.callback.BitmapAjaxCallback;

/**
 * Loads an image from a URL or a local path ("/...") into an ImageView with AQuery. Local files
 * are not memory-cached, since the app rewrites them under the same names.
 */
public class ImageLoadUtil {

	public static void show(Context context, String url, ImageView imageView) {
		show(context, url, imageView, 0);
	}

	public static void show(Context context, String url, ImageView imageView, int size) {
		new AQuery(context).id(imageView).image(url, !isLocal(url), true, size, 0);
	}

	public static void showWithViewPager(Context context, String url, ImageView imageView) {
		new AQuery(context).id(imageView).image(url, !isLocal(url), true, 0, 0, null, AQuery.FADE_IN);
	}

	/**
	 * Shows one half of the image: type 0 the left half, 1 the top, 2 the right, 3 the bottom.
	 */
	public static void showHalf(Context context, String url, ImageView imageView, final int type) {
		new AQuery(context).id(imageView).image(url, !isLocal(url), true, 0, 0, new BitmapAjaxCallback() {
			@Override
			protected void callback(String url, ImageView iv, Bitmap bm, AjaxStatus status) {
				if (bm != null) {
					iv.setImageBitmap(half(bm, type));
				}
			}
		});
	}

	private static Bitmap half(Bitmap bm, int type) {
		int w = bm.getWidth(), h = bm.getHeight();
		switch (type) {
		case 0:
			return Bitmap.createBitmap(bm, 0, 0, w / 2, h);
		case 1:
			return Bitmap.createBitmap(bm, 0, 0, w, h / 2);
		case 2:
			return Bitmap.createBitmap(bm, w / 2, 0, w - w / 2, h);
		case 3:
			return Bitmap.createBitmap(bm, 0, h / 2, w, h - h / 2);
		}
		return bm;
	}

	private static boolean isLocal(String url) {
		return url != null && url.startsWith("/");
	}
}
