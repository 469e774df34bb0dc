/*
 * Gathers static helpers the app calls from anywhere: default shared preferences, toasts and
 * dialogs, the soft keyboard, screen size and dp conversion, phone checks, bitmap release, file
 * and stream copying, EXIF rotation, navigation and the system crop screen. Missing string
 * settings read back as "no_value", which callers such as JsonTask compare against.
 * toConformBitmap and deleteFile are instance methods, so they need an SM object.
 */
package android.plus;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;

/**
 * App-wide helpers: settings, toasts, dialogs, keyboard, screen metrics, files and images.
 */
public class SM {

	public static String spLoadString(Context context, String key) {
		// An absent key returns the marker "no_value" rather than null, so callers test for that
		// string.
		return PreferenceManager.getDefaultSharedPreferences(context).getString(key, "no_value");
	}

	public static boolean spLoadBoolean(Context context, String key) {
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, false);
	}

	public static void spSaveString(Context context, String key, String value) {
		// commit() writes to storage before returning, so the saved value is in place before, for
		// example, an activity finishes.
		PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).commit();
	}

	public static void spSaveBoolean(Context context, String key, boolean value) {
		PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).commit();
	}

	public static void toast(Context context, String text) {
		toast(context, text, Toast.LENGTH_SHORT);
	}

	public static void toast(Context context, String text, int duration) {
		Toast.makeText(context, text, duration).show();
	}

	public static void dialog(Context context, String msg) {
		new AlertDialog.Builder(context).setMessage(msg).setPositiveButton("确定", null).show();
	}

	public static void goneKeyboard(View view) {
		InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	public static int getScreenWidth(Activity activity) {
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		return dm.widthPixels;
	}

	public static int getScreenHeight(Activity activity) {
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		return dm.heightPixels;
	}

	public static int dip2px(Context context, int dip) {
		// Adding 0.5 before truncating rounds to the nearest pixel: 3dp at density 1.5 gives
		// 4.5+0.5 = 5px, and at density 2.0 gives 6px.
		return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	/** Mainland mobile number: 11 digits starting with 1. Shows its own toast when wrong. */
	public static boolean checkPhone(Context context, String phone) {
		if (phone == null || phone.length() == 0) {
			toast(context, "手机号码不能为空");
			return false;
		}
		// matches() needs the whole string to fit, so exactly 11 digits with a leading 1 pass,
		// such as "12345678901", while a 10-digit string or one with a "+" prefix fails with a
		// toast.
		if (!phone.matches("1\\d{10}")) {
			toast(context, "请输入正确的手机号码");
			return false;
		}
		return true;
	}

	public static void clearBitmap(Bitmap bitmap) {
		// Skips null and already recycled bitmaps, so calling this twice on one bitmap is
		// harmless.
		if (bitmap != null && !bitmap.isRecycled()) {
			bitmap.recycle();
		}
	}

	public static void releaseImageViewResource(ImageView imageView) {
		if (imageView == null) return;
		Drawable drawable = imageView.getDrawable();
		// The drawable is detached before its bitmap is recycled, so the view never draws a
		// recycled bitmap.
		imageView.setImageDrawable(null);
		if (drawable instanceof BitmapDrawable) {
			clearBitmap(((BitmapDrawable) drawable).getBitmap());
		}
	}

	/** Copies an asset file to the sdcard path unless it is already there. */
	public static void copyAssetsToSdcard(Context context, String assetName, String sdPath) {
		File out = new File(sdPath);
		// An existing file is kept as it is, even if the asset has changed; IO failures are only
		// logged.
		if (out.exists()) return;
		try {
			out.getParentFile().mkdirs();
			copyStream(context.getAssets().open(assetName), new FileOutputStream(out));
		} catch (IOException e) {
			Log4Trace.show(e);
		}
	}

	public static void copyFile(File src, File dst) throws IOException {
		copyStream(new FileInputStream(src), new FileOutputStream(dst));
	}

	private static void copyStream(InputStream in, OutputStream out) throws IOException {
		try {
			byte[] buf = new byte[8192];
			int n;
			// Copies in 8 KB chunks until read returns -1 at end of stream. The finally block
			// closes both streams whether or not the copy fails, so callers hand the streams over
			// to this method.
			while ((n = in.read(buf)) > 0) {
				out.write(buf, 0, n);
			}
		} finally {
			in.close();
			out.close();
		}
	}

	public static String getFormatMinDigits(double value) {
		// Always two decimals: 3 gives "3.00" and 0.5 gives "0.50".
		return new DecimalFormat("0.00").format(value);
	}

	public static String getLocVersionName(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (Exception e) {
			Log4Trace.show(e);
			// A failed lookup returns an empty string, which UpdateManager's comparison reads as
			// version 0.
			return "";
		}
	}

	/** Rotation in degrees recorded in the image file's EXIF orientation. */
	public static int getRota(File file) {
		try {
			int orientation = new ExifInterface(file.getPath()).getAttributeInt(ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL);
			// Only the three plain rotations map to degrees; normal and mirrored orientations, and
			// unreadable files, give 0.
			switch (orientation) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				return 90;
			case ExifInterface.ORIENTATION_ROTATE_180:
				return 180;
			case ExifInterface.ORIENTATION_ROTATE_270:
				return 270;
			}
		} catch (IOException e) {
			Log4Trace.show(e);
		}
		return 0;
	}

	/** One character per line, for vertical labels. */
	public static String getVerticalText(String text) {
		if (text == null) return "";
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < text.length(); i++) {
			// A newline goes only between characters: "AB" becomes "A\nB", and an empty string
			// stays empty.
			if (i > 0) sb.append('\n');
			sb.append(text.charAt(i));
		}
		return sb.toString();
	}

	/** Back to the index screen, closing the screens above it. */
	public static void goToIndex(Context context, Class<?> indexClass) {
		Intent intent = new Intent(context, indexClass);
		// CLEAR_TOP closes the screens above an existing index screen, and SINGLE_TOP reuses it
		// instead of creating another. A non-activity context also needs NEW_TASK to start an
		// activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	public static boolean is64Bit() {
		return Build.SUPPORTED_64_BIT_ABIS.length > 0;
	}

	/** Re-encodes the image at src as a JPEG of the given quality at dst (src may equal dst). */
	public static void saveLowImage(String src, String dst, int quality) {
		Bitmap bitmap = BitmapFactory.decodeFile(src);
		// An undecodable src leaves dst untouched. The whole image is decoded before dst is
		// opened, so src and dst can be the same path.
		if (bitmap == null) return;
		try {
			new File(dst).getParentFile().mkdirs();
			FileOutputStream out = new FileOutputStream(dst);
			bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
			out.close();
		} catch (IOException e) {
			Log4Trace.show(e);
		}
		bitmap.recycle();
	}

	/**
	 * Opens the system crop screen on src; the crop (size wide, size * ratio high) is written to dst,
	 * which the caller looks for when it resumes.
	 */
	public static void useSystemCrop(Context context, String src, String dst, int size, double ratio, int requestCode) {
		// Deleting dst first means any file found there afterwards came from this crop.
		new File(dst).delete();
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(Uri.fromFile(new File(src)), "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 100);
		// The aspect is 100 by 100*ratio: ratio 0.75 with size 400 asks for a 400x300 crop. With
		// return-data false, the image goes only to dst.
		intent.putExtra("aspectY", (int) (100 * ratio));
		intent.putExtra("outputX", size);
		intent.putExtra("outputY", (int) (size * ratio));
		intent.putExtra("scale", true);
		intent.putExtra("return-data", false);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(dst)));
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
		((Activity) context).startActivityForResult(intent, requestCode);
	}

	/** Draws overlay, stretched to the base size, over base. */
	public Bitmap toConformBitmap(Bitmap base, Bitmap overlay) {
		if (base == null || overlay == null) return base;
		// The result has the base's size; the overlay is scaled into the full rectangle, so its
		// own aspect ratio is not kept.
		Bitmap result = Bitmap.createBitmap(base.getWidth(), base.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(result);
		canvas.drawBitmap(base, 0, 0, null);
		canvas.drawBitmap(overlay, null, new Rect(0, 0, base.getWidth(), base.getHeight()), null);
		return result;
	}

	/** Deletes everything inside the folder; the folder itself stays. */
	public void deleteFile(File dir) {
		File[] files = dir.listFiles();
		if (files == null) return;
		for (File f : files) {
			deleteFile(f);
			// Each child is emptied before it is deleted, since a folder that still has contents
			// cannot be deleted.
			f.delete();
		}
	}
}
