/*
 * A JUnit rule that starts a fresh stub server before each test and stops it afterwards. Before
 * the test, it points the app's saved url_root and url_host settings at the server and reports
 * OpenGL ES 2 on the shadow ActivityManager. Its static helpers drive the Robolectric main looper:
 * waitFor polls while idling the looper, and finger, touch and texts dispatch touches or read the
 * visible text through the activity window.
 */
package com.qh.half;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.plus.SM;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.androidquery.callback.AbstractAjaxCallback;
import com.qh.half.server.StubServer;
import com.qh.half.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

/** What the host does for every run: the stub server on loopback, the settings pointed at it, GLES 2. */
public class HostRule extends ExternalResource {
	public StubServer server;
	public Context context;

	@Override
	protected void before() throws Throwable {
		server = StubServer.start(0);
		// one request at a time, answered in the order sent, so a test's steps meet their answers in order
		AbstractAjaxCallback.setNetworkLimit(1);
		context = RuntimeEnvironment.getApplication();
		// Both settings get the same root, so whichever key the app reads, its requests reach the
		// stub server.
		SM.spSaveString(context, Utils.url_root, server.root());
		SM.spSaveString(context, "url_host", server.root());
		ConfigurationInfo info = new ConfigurationInfo();
		// reqGlEsVersion keeps the major version in the high 16 bits and the minor version in the
		// low 16 bits, so 0x20000 is 2.0.
		info.reqGlEsVersion = 0x20000;
		shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(info);
	}

	@Override
	protected void after() {
		// Runs after every test, so no server state carries over into the next one.
		server.stop();
	}

	/** Runs the main looper until the condition holds (network answers arrive on other threads). */
	public static boolean waitFor(BooleanSupplier condition) {
		// Gives up after 10 seconds; it returns false on timeout or on interrupt, and true as soon
		// as the condition holds.
		long end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < end) {
			// Idles the looper before each check, so answers posted to the main thread run and can
			// make the condition true.
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) return true;
			// Sleeps 20 ms so that network threads get time to post their results.
			try { Thread.sleep(20); } catch (InterruptedException e) { return false; }
		}
		return false;
	}

	/** A finger through the window: down on the view's centre, moved by (dx, dy) in steps, up there. */
	public static void finger(Activity a, View v, float dx, float dy) {
		int[] at = new int[2];
		v.getLocationInWindow(at);
		// The centre in window coordinates, because the events are sent to the activity and not to
		// the view.
		float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
		long t = SystemClock.uptimeMillis();
		a.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		// Four moves, each a quarter of the way: dx 100 gives x + 25, 50, 75 and 100, 100 ms
		// apart. With no offset, no move is sent and it is a plain tap.
		for (int i = 1; i <= 4 && (dx != 0 || dy != 0); i++)
			a.dispatchTouchEvent(MotionEvent.obtain(t, t + 100 * i, MotionEvent.ACTION_MOVE, x + dx * i / 4, y + dy * i / 4, 0));
		// UP comes at t + 500 ms, at the end point.
		a.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** One touch event through the window at the view's centre. */
	public static void touch(Activity a, View v, int action) {
		// Idles first, so pending layout has placed the view before its location is read.
		shadowOf(Looper.getMainLooper()).idle();
		int[] at = new int[2];
		v.getLocationInWindow(at);
		long t = SystemClock.uptimeMillis();
		a.dispatchTouchEvent(MotionEvent.obtain(t, t, action, at[0] + v.getWidth() / 2f, at[1] + v.getHeight() / 2f, 0));
	}

	/** The texts of the shown TextViews below a view, in order. */
	public static List<String> texts(View view) {
		List<String> out = new ArrayList<String>();
		// A view that is INVISIBLE or GONE hides its whole subtree, even children that are marked
		// visible.
		if (view.getVisibility() != View.VISIBLE) return out;
		// Empty texts are left out, so the list size counts only labels that show something.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
		return out;
	}
}
