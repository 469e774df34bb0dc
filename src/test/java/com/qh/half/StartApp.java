/*
 * Seeds the stub server with one user and three left photos under a tag, then opens the home
 * screen. After it waits for the content to appear, it prints the texts on screen and saves a
 * 480×800 rendering to target/screen.png.
 */
package com.qh.half;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.qh.half.activity.v4.MainActivity_v4;

import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The start: `mvn test -Dtest=StartApp` launches the home screen against the stub server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
	@Rule public HostRule host = new HostRule();

	@Test
	public void start() throws Exception {
		// native graphics set up on this thread before the image loader's threads decode anything
		java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
		Bitmap warm = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
		// A 2×2 ARGB_8888 bitmap has 2 × 2 × 4 = 16 bytes, so the buffer is the exact size.
		warm.copyPixelsToBuffer(java.nio.ByteBuffer.allocate(16));
		warm.compress(Bitmap.CompressFormat.PNG, 100, png);
		android.graphics.BitmapFactory.decodeByteArray(png.toByteArray(), 0, png.size());
		// Registering and posting go straight to the server before the activity starts, so its
		// first load already finds the photos.
		String ann = Api.user(host, "Ann", "1"); // photos on the first tag's grid, as a user posts them
		for (String notes : new String[] {"山", "海", "花"}) Api.left(host, ann, "自拍", notes);
		MainActivity_v4 activity = Robolectric.buildActivity(MainActivity_v4.class).setup().get();
		View root = activity.getWindow().getDecorView();
		// Waits up to 10 seconds for more than three texts, the sign that server answers have
		// filled the screen.
		HostRule.waitFor(() -> false == activity.isFinishing() && HostRule.texts(root).size() > 3);
		// This condition never holds, so it always idles the looper for the full 10 seconds and
		// lets slower loads finish.
		HostRule.waitFor(() -> false);
		System.out.println("Texts on screen: " + HostRule.texts(root));
		// The layout is forced to exactly 480×800 so that it matches the bitmap drawn below.
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 800);
		Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// Writes under the working directory's target folder, which must already exist, or the
		// open throws.
		FileOutputStream out = new FileOutputStream(System.getProperty("user.dir") + "/target/screen.png");
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("Screen saved as target/screen.png");
	}
}
