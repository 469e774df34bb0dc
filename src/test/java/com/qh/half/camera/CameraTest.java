/*
 * Drives the camera flow under Robolectric: a shadowed two-camera device, the camera screen built
 * from the intent that Utils.takePhoto starts, and then the shape screen that the captured picture
 * leads to. Helpers build the camera screen, release a SeekBar the way a finger would, and craft
 * one- or two-pointer MotionEvents. These events go either straight at a view or through the
 * activity window. The tests read the crop view's image matrix through value, which turns pans,
 * pinches, flips and turns into numbers they can compare. They also check that the camera is
 * released on pause and taken again on resume.
 */
package com.qh.half.camera;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.plus.*;
import android.view.*;
import android.widget.*;

import com.qh.half.Api;
import com.qh.half.HostRule;
import com.qh.half.activity.camera.*;
import com.qh.half.activity.camera2.Camera2Activity;
import com.qh.half.model.PhotoDetailLeftData;
import com.qh.half.utils.Utils;
import com.qh.imin.R;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class CameraTest {
	/**
	 * JUnit makes a new test instance for each test, so each test gets a fresh HostRule, with its
	 * context and its server.
	 */
	@Rule public HostRule host = new HostRule();

	/** The device's two cameras, and the camera screen as a tag screen enters it. */
	private ActivityController<Camera2Activity> startCamera() {
		// This is set before the camera screen is built, so the camera feature is already present
		// when that screen is created.
		shadowOf(host.context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
		// Registers camera ids 0 and 1, each facing equal to its id, which are CAMERA_FACING_BACK
		// and CAMERA_FACING_FRONT, so switching has a second camera to open.
		for (int i = 0; i < 2; i++) {
			Camera.CameraInfo info = new Camera.CameraInfo();
			info.facing = i;
			ShadowCamera.addCameraInfo(i, info);
		}
		Activity from = Robolectric.buildActivity(Activity.class).setup().get();
		Utils.takePhoto(from, "自拍");
		// The intent that takePhoto started from the plain activity is read back from its shadow,
		// so the camera screen gets the same extras as in the app.
		return Robolectric.buildActivity(Camera2Activity.class, shadowOf(from).getNextStartedActivity()).setup();
	}

	/**
	 * Progress is set first, then start and stop tracking are fired on the bar's own listener, so
	 * code that acts on release sees the new value. setProgress alone reaches only
	 * onProgressChanged.
	 */
	private static void release(SeekBar bar, int progress) {
		bar.setProgress(progress);
		shadowOf(bar).getOnSeekBarChangeListener().onStartTrackingTouch(bar);
		shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
	}

	/**
	 * Sends one event straight to the view: pointer 0 at x0 and pointer 1 at x1, both at y 0. A
	 * negative x1 makes it a one-pointer event, so only the first entry of each array is used.
	 * ids[0] keeps the default id 0.
	 */
	private static void touch(View v, int action, float x0, float x1) {
		MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
		MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
		ids[1].id = 1;
		at[0].x = x0;
		at[1].x = x1;
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x1 < 0 ? 1 : 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
	}

	/** Fingers through the window, at (x, y) pairs in the view's coordinates. */
	private static void fingers(Activity a, View v, int action, float... xy) {
		// Adds the view's window location because the event goes to the activity, which routes it
		// by window coordinates. For example, a view at (0, 120) turns (100, 100) into (100, 220).
		int[] at = new int[2];
		v.getLocationInWindow(at);
		// Each (x, y) pair becomes one pointer whose id is its index; an odd trailing value is
		// dropped by the division.
		MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[xy.length / 2];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xy.length / 2];
		for (int i = 0; i < ids.length; i++) {
			ids[i] = new MotionEvent.PointerProperties();
			ids[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = at[0] + xy[2 * i];
			coords[i].y = at[1] + xy[2 * i + 1];
		}
		a.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, ids.length, ids, coords, 0, 0, 1, 1, 0, 0, 0, 0));
	}

	/** The shape screen for the picture at path, as the camera screen starts it. */
	private static ChoosePicShapeActivity shape(String path) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChoosePicShapeActivity.class).putExtra("path_pic", path);
		return Robolectric.buildActivity(ChoosePicShapeActivity.class, intent.putExtra("IS_CREATE_LEFT", true).putExtra("TYPE", 0)).setup().get();
	}

	/**
	 * Picks one of the nine entries by its Matrix index constant, such as MTRANS_X or MSCALE_X.
	 */
	private static float value(ImageView v, int i) {
		float[] m = new float[9];
		v.getImageMatrix().getValues(m);
		return m[i];
	}

	@Test
	public void takesPhotoThenAdjustsItInItsHalf() throws Exception {
		Camera2Activity a = startCamera().get();
		assertEquals(90, shadowOf(Camera2Activity.getCamera(a)).getDisplayOrientation());
		// The focus callback is called by hand before the tips layout is awaited.
		a.onWindowFocusChanged(true);
		assertTrue(HostRule.waitFor(() -> a.findViewById(R.id.layout_one_tips).getVisibility() == View.VISIBLE));
		a.findViewById(R.id.layout_root_one_tips).performClick();
		assertEquals(View.GONE, a.findViewById(R.id.layout_root_one_tips).getVisibility());
		SeekBar bar = (SeekBar) a.findViewById(R.id.progress_seek_bar);
		release(bar, 50);
		assertEquals(View.VISIBLE, a.findViewById(R.id.ly_type).getVisibility());
		a.findViewById(R.id.img_type3).performClick();
		// Two releases at 5 toggle the flash from torch to off, so the flash state is kept between
		// releases.
		release(bar, 5);
		assertEquals("torch", Camera2Activity.getCamera(a).getParameters().getFlashMode());
		release(bar, 5);
		assertEquals("off", Camera2Activity.getCamera(a).getParameters().getFlashMode());
		// A release at 95 switches to camera index 1 and the bar comes back to 50, so an end of
		// the bar acts once and then returns to the middle.
		release(bar, 95);
		assertEquals(1, Camera2Activity.getCameraIndex(a));
		assertEquals(50, bar.getProgress());
		a.findViewById(R.id.img_take_pic).performClick();
		// the device answers takePicture with the JPEG
		Camera camera = Camera2Activity.getCamera(a);
		((Camera.PictureCallback) ReflectionHelpers.getField(camera, "mJpegCallback")).onPictureTaken(Api.jpeg(640, 480), camera);
		assertTrue(a.isFinishing());
		Intent next = shadowOf(a).getNextStartedActivity();
		// The camera screen hands TYPE 2 and is_font true on to the shape screen, which is built
		// from this very intent.
		assertEquals(2, next.getIntExtra("TYPE", -1));
		assertTrue(next.getBooleanExtra("is_font", false));

		ChoosePicShapeActivity shape = Robolectric.buildActivity(ChoosePicShapeActivity.class, next).setup().get();
		ImageView main = (ImageView) shape.findViewById(R.id.img_main);
		// Both the drawable and the touch listener are awaited, since the matrix reads and the
		// gestures below need them.
		assertTrue(HostRule.waitFor(() -> main.getDrawable() != null && shadowOf(main).getOnTouchListener() != null));
		float x = value(main, Matrix.MTRANS_X), scale = value(main, Matrix.MSCALE_X);
		touch(main, MotionEvent.ACTION_DOWN, 10, -1);
		touch(main, MotionEvent.ACTION_MOVE, 40, -1);
		touch(main, MotionEvent.ACTION_UP, 40, -1);
		// A one-finger drag from x 10 to x 40 moves the translation by exactly 30.
		assertEquals(x + 30, value(main, Matrix.MTRANS_X), 0.01);
		touch(main, MotionEvent.ACTION_DOWN, 50, -1);
		// The second finger lands at x 150, 100 away from the first, with its pointer index 1
		// shifted into the action's index bits.
		touch(main, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 50, 150);
		touch(main, MotionEvent.ACTION_MOVE, 50, 250); // fingers 100 apart, then 200: twice the size
		assertEquals(2 * scale, value(main, Matrix.MSCALE_X), 0.01);
		shape.findViewById(R.id.txt_overturn_01).performClick();
		// The flip negates the horizontal scale, so 2 * scale becomes -2 * scale.
		assertEquals(-2 * scale, value(main, Matrix.MSCALE_X), 0.01);
		shape.findViewById(R.id.img_type_04).performClick();
		shape.findViewById(R.id.txt_next).performClick();
		Intent filter = shadowOf(shape).getNextStartedActivity();
		assertEquals(CarmerFilterActivity.class.getName(), filter.getComponent().getClassName());
		// After shape img_type_04 is picked, next opens the filter screen with TYPE 3 and leaves
		// the cropped picture in ImageCache under LEFT_PIC.
		assertEquals(3, filter.getIntExtra("TYPE", -1));
		assertNotNull(ImageCache.getInstance().get("LEFT_PIC"));
		// The shape screen stays open after next and finishes only on the close broadcast.
		Utils.sendBroadcast_ChoosePicShapeActivity_close(shape);
		assertTrue(HostRule.waitFor(() -> shape.isFinishing()));
	}

	@Test
	public void answerModeShowsPartnersHalf() throws Exception {
		PhotoDetailLeftData left = new PhotoDetailLeftData();
		left.setLeft_photo_url(host.server.root() + "res/red.png");
		left.setLeft_photo_shape("2");
		Activity detail = Robolectric.buildActivity(Activity.class).setup().get();
		// Passing a left half makes takePhoto start the camera in answer mode, where the partner's
		// half is shown in img_right1.
		Utils.takePhoto(detail, left, "自拍");
		// a web picture that cannot be fetched, as the search screen hands it over
		SM.spSaveString(host.context, "search_result", "http://127.0.0.1:1/none.jpg");
		// With isWantDownload set, the screen tries to fetch the picture stored under
		// search_result, so the failure toast is expected.
		SM.spSaveBoolean(host.context, "isWantDownload", true);
		Camera2Activity a = Robolectric.buildActivity(Camera2Activity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
		ImageView half = (ImageView) a.findViewById(R.id.img_right1);
		assertTrue(HostRule.waitFor(() -> half.getDrawable() != null));
		assertEquals(32, half.getDrawable().getIntrinsicWidth());
		assertEquals(64, half.getDrawable().getIntrinsicHeight());
		release((SeekBar) a.findViewById(R.id.progress_seek_bar), 50); // no shape to choose for a right half
		assertEquals(View.GONE, a.findViewById(R.id.ly_type).getVisibility());
		assertTrue(HostRule.waitFor(() -> "图片下载失败，请再试一次".equals(ShadowToast.getTextOfLatestToast())));
	}

	@Test
	public void cameraIsLetGoWhileTheScreenIsAway() {
		ActivityController<Camera2Activity> c = startCamera();
		// The camera is kept before the pause, so its release can be checked on the same object.
		Camera held = Camera2Activity.getCamera(c.get());
		c.pause();
		assertTrue(shadowOf(held).isReleased());
		c.resume();
		assertFalse(shadowOf(Camera2Activity.getCamera(c.get())).isReleased());
		// There is exactly one preview child after resume, so resuming replaces the preview rather
		// than adding a second one.
		assertEquals(1, ((ViewGroup) c.get().findViewById(R.id.camaraPreView)).getChildCount());
	}

	@Test
	public void pinchTurnsAndSizesThePictureWithTheFingers() throws Exception {
		// A 640x480 JPEG is written to a file and the shape screen is opened on its path, with no
		// camera involved.
		ChoosePicShapeActivity s = shape(Api.write("/sdcard/yiban/images/pic_take_photo.jpg", Api.jpeg(640, 480)).getPath());
		ImageView main = (ImageView) s.findViewById(R.id.img_main);
		assertTrue(HostRule.waitFor(() -> shadowOf(main).getOnTouchListener() != null));
		// The matrix is copied so that the equality check below compares against the state before
		// the gestures, not against the same object.
		Matrix before = new Matrix(main.getImageMatrix());
		float scale = value(main, Matrix.MSCALE_X);
		// a second finger lands next to the first and they spread: no pinch, the picture stays
		fingers(s, main, MotionEvent.ACTION_DOWN, 100, 100);
		fingers(s, main, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 105, 100);
		fingers(s, main, MotionEvent.ACTION_MOVE, 100, 100, 200, 100);
		fingers(s, main, MotionEvent.ACTION_UP, 100, 100);
		assertEquals(before, main.getImageMatrix());
		// fingers 100 apart turn a quarter round their midpoint and spread to 200
		fingers(s, main, MotionEvent.ACTION_DOWN, 100, 150);
		fingers(s, main, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 150, 200, 150);
		fingers(s, main, MotionEvent.ACTION_MOVE, 150, 50, 150, 250);
		// The fingers go from (100,150),(200,150) to (150,50),(150,250). That is a turn of 90
		// degrees with the distance doubled, so MSCALE_X = 2·scale·cos 90 = 0 and MSKEW_Y =
		// 2·scale·sin 90 = 2·scale.
		assertEquals(0, value(main, Matrix.MSCALE_X) / scale, 0.01);
		assertEquals(2, value(main, Matrix.MSKEW_Y) / scale, 0.01);
	}
}
