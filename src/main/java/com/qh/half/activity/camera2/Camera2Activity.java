/*
 * Runs a portrait camera screen that captures one half of a two-part split photo. shapeType (0 to
 * 3) picks the split side, and a stored flag picks the left or right role. onCreate reads both
 * from preferences, sizes the overlays to a screen-width square and, for the right role, shows the
 * stored left photo on one side. onResume either handles a pending search result or opens the
 * camera through startCameraPreview and getCameraInstance; onPause and finish release it. A shot
 * hands its JPEG to PhotoTakenCallback, and gotoNext passes a path, type, role and camera flag to
 * ChoosePicShapeActivity before closing this screen.
 */
package com.qh.half.activity.camera2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.plus.ImageLoadUtil;
import android.plus.Log4Trace;
import android.plus.SM;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.qh.half.activity.camera.CameraPreview;
import com.qh.half.activity.camera.ChoosePicShapeActivity;
import com.qh.half.activity.v3.AlbumLoadActivity;
import com.qh.half.activity.v3.SearchPicActivity;
import com.qh.half.utils.Utils;
import com.qh.imin.R;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

import unnamed.ImageDownloadCallback;
import unnamed.LightSeekBarListener;
import unnamed.PhotoTakenCallback;
import unnamed.ShowTipsRunnable;

/**
 * 上下左右分离的相机，二人换
 * 
 */
public class Camera2Activity extends Activity implements View.OnClickListener {
	/**
	 * Both mContext and context refer to this activity, and both are set before onCreate runs.
	 */
	public Context mContext = this;
	public Context context = this;
	private TextView searchText, albumText, lightTv, shotTv, bgText;
	private SeekBar lightSeekBar;
	private RelativeLayout previewLayout;
	private ImageView rightImage, topImage, bottomImage, leftImage, takePicImage, typeImage1,
			typeImage2, typeImage3, typeImage4, closeTypeImage;
	private Camera mCamera;
	private CameraPreview cameraPreview;
	private ProgressBar loadingBar;

	private LinearLayout controlLayout, horizontalLayout;
	private int screenWidth;
	/**
	 * 相机预览框
	 */
	private FrameLayout preview;
	private RelativeLayout typeLayout;

	/**
	 * switchCamera flips this between 0 and 1; gotoNext sends is_font true only for 1.
	 */
	private int cameraId = 0;// 前后置变量

	private LinearLayout verticalLayout;
	/**
	 * Read from the TYPE preference in onCreate and replaced by the four type buttons; values 0 to
	 * 3 name the split side.
	 */
	private int shapeType = 0;
	/**
	 * Read from the IS_CREATE_LEFT preference; true means this screen creates the left part, false
	 * means the left photo already exists and is shown on one side.
	 */
	private boolean createLeft = true;// 判断左还是右

	/**
	 * 拍照
	 */
	private Camera.PictureCallback mPicture = new PhotoTakenCallback(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_camera2);
		// The stored TYPE must parse as an integer once trimmed, or onCreate throws
		// NumberFormatException.
		shapeType = Integer.parseInt(SM.spLoadString(mContext, "TYPE")
				.trim());
		createLeft = SM.spLoadBoolean(mContext, "IS_CREATE_LEFT");
		screenWidth = SM.getScreenWidth((Activity) mContext);

		preview = (FrameLayout) findViewById(R.id.camaraPreView);// 预览

		controlLayout = (LinearLayout) findViewById(R.id.ly_camer_main);

		previewLayout = (RelativeLayout) findViewById(R.id.previewLayout);
		loadingBar = (ProgressBar) findViewById(R.id.load_camer);
		horizontalLayout = (LinearLayout) findViewById(R.id.orLayout);
		verticalLayout = (LinearLayout) findViewById(R.id.veLayout);

		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) verticalLayout
				.getLayoutParams();
		// The same params object goes to both horizontalLayout and verticalLayout, so both become
		// screenWidth tall (a square as wide as the screen), and a later edit to one changes the other.
		layoutParams.height = screenWidth;
		horizontalLayout.setLayoutParams(layoutParams);
		verticalLayout.setLayoutParams(layoutParams);

		RelativeLayout.LayoutParams pbLayoutParams = (RelativeLayout.LayoutParams) loadingBar.getLayoutParams();
		// This puts the bar's top at half the square less 45; e.g. screenWidth = 1080 gives a top
		// margin of 495.
		pbLayoutParams.setMargins(0, screenWidth / 2 - 45, 0, 0);
		loadingBar.setLayoutParams(pbLayoutParams);
		RelativeLayout.LayoutParams llParams = (RelativeLayout.LayoutParams) controlLayout.getLayoutParams();
		// This places controlLayout just below the square area by a top margin equal to the screen width.
		llParams.setMargins(0, screenWidth, 0, 0);
		controlLayout.setLayoutParams(llParams);

		takePicImage = (ImageView) findViewById(R.id.img_take_pic);
		typeLayout = (RelativeLayout) findViewById(R.id.ly_type);
		typeImage1 = (ImageView) findViewById(R.id.img_type1);
		typeImage2 = (ImageView) findViewById(R.id.img_type2);
		typeImage3 = (ImageView) findViewById(R.id.img_type3);
		typeImage4 = (ImageView) findViewById(R.id.img_type4);

		leftImage = (ImageView) findViewById(R.id.img_left1);
		rightImage = (ImageView) findViewById(R.id.img_right1);
		topImage = (ImageView) findViewById(R.id.img_top1);
		bottomImage = (ImageView) findViewById(R.id.img_botton1);

		closeTypeImage = (ImageView) findViewById(R.id.img_close_type);

		lightSeekBar = (SeekBar) findViewById(R.id.progress_seek_bar);
		searchText = (TextView) findViewById(R.id.tv_search);
		albumText = (TextView) findViewById(R.id.tv_album);

		shotTv = (TextView) findViewById(R.id.txt_shot);// 拍摄
		lightTv = (TextView) findViewById(R.id.txt_light);
		bgText = (TextView) findViewById(R.id.tyxt_bg);

		takePicImage.setOnClickListener(this);
		typeImage4.setOnClickListener(this);
		typeImage3.setOnClickListener(this);
		typeImage2.setOnClickListener(this);
		typeImage1.setOnClickListener(this);
		closeTypeImage.setOnClickListener(this);
		searchText.setOnClickListener(this);
		albumText.setOnClickListener(this);

		// The listener is given the activity so it can reach the camera and labels through the
		// static accessors below.
		lightSeekBar.setOnSeekBarChangeListener(new LightSeekBarListener(this));
		// 初始化左右IV
		if (!createLeft) {
			// The right role starts with the right side unlit before one side shows the stored
			// left photo.
			rightImage.setBackgroundResource(R.color.transparent);
			ImageView sideImage = null;
			// shapeType 0 to 3 maps to left, top, right, bottom. initOtherPic lights the opposite side
			// for the same shapeType, e.g. shapeType 0 lights the right.
			switch (shapeType) {
			case 0:
				sideImage = leftImage;
				break;
			case 1:
				sideImage = topImage;
				break;
			case 2:
				sideImage = rightImage;
				break;
			case 3:
				sideImage = bottomImage;
				break;
			default:
				break;
			}
			if (sideImage != null) {
				// "no_value" marks an unset preference. With a process id set the full image is
				// shown; otherwise only the half chosen by shapeType.
				if (!SM.spLoadString(mContext, "beau_task_process_id")
						.equals("no_value")) {
					ImageLoadUtil.show(mContext,
							SM.spLoadString(mContext, "left_photo_URL"),
							sideImage);
				} else {
					ImageLoadUtil.showHalf(mContext,
							SM.spLoadString(mContext, "left_photo_URL"),
							sideImage, shapeType);
				}
			}
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("相机页面");
		MobclickAgent.onResume(this);
		// The event name depends on which part this screen creates.
		if (createLeft) {
			MobclickAgent.onEvent(this, "add_left_android");
		} else {
			MobclickAgent.onEvent(this, "add_riht_android");
		}
		// 兼容search返回地址
		if (!SM.spLoadString(mContext, "search_result").equals(
				"no_value")) {
			// When a download is wanted, the search URL is saved to a fixed file and
			// ImageDownloadCallback handles the result. In this branch neither the camera opens
			// nor search_result is reset here.
			if (SM.spLoadBoolean(mContext, "isWantDownload")) {
				// Runs before the download writes under /sdcard/yiban/images.
				Utils.checkHalfPath(mContext);
				new AQuery(mContext).download(
						SM.spLoadString(mContext, "search_result"),
						new File("/sdcard/yiban/images/pic_search.jpg"),
						new ImageDownloadCallback(this)
					);
			} else {
				// Otherwise search_result is used directly as the picture path.
				gotoNext(SM.spLoadString(mContext, "search_result"));
				// Resetting to no_value lets a later onResume open the camera again. This still
				// runs after gotoNext, because finish does not end the current method.
				SM.spSaveString(mContext, "search_result",
						"no_value");
			}
		} else {
			startCameraPreview();// 打开相机
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("相机页面");
		MobclickAgent.onPause(this);
		// Other apps may use the camera while this screen is away; onResume opens it again with a
		// new preview, so the old one goes with the released camera.
		if (cameraPreview != null && cameraPreview.getParent() != null) {
			((ViewGroup) cameraPreview.getParent()).removeView(cameraPreview);
		}
		releaseCamera();
	}

	@Override
	public void finish() {
		super.finish();
		// A finish before onPause releases the camera here.
		releaseCamera();// 释放相机
	}

	/**
	 * 进入下一个界面
	 */
	public void gotoNext(String path) {
		// Passes the role, the current shapeType, the path and whether the front camera index (1)
		// was in use, then closes this screen. The finish override also releases the camera.
		Intent intent = new Intent(mContext, ChoosePicShapeActivity.class);
		intent.putExtra("IS_CREATE_LEFT", createLeft);
		intent.putExtra("TYPE", shapeType);
		intent.putExtra("path_pic", path);

		if (cameraId == 1) {
			intent.putExtra("is_font", true);
		} else {
			intent.putExtra("is_font", false);
		}

		startActivity(intent);
		finish();
	}

	/**
	 * 打开预览
	 */
	private void startCameraPreview() {
		// Without a camera feature this returns silently, leaving mCamera null, so the shutter
		// button does nothing.
		if (!hasCameraFeature()) {
			return;
		}
		// getCameraInstance releases any camera already held before opening this one.
		mCamera = getCameraInstance(cameraId);
		if (mCamera == null) {
			SM.toast(mContext, getResources().getString(R.string.camer_erro));
			return;
		}
		// A failure while adjusting focus is only logged; the preview is still attached below.
		try {
			Camera.Parameters params = mCamera.getParameters();
			params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
			mCamera.cancelAutoFocus();
		} catch (Exception e) {
			Log4Trace.show(e);
		}
		// The new preview goes into the FrameLayout; switchCamera instead rebuilds previewLayout.
		cameraPreview = new CameraPreview(this, mCamera);
		preview.addView(cameraPreview);

	}

	/** 判断是否有相机功能 */
	private boolean hasCameraFeature() {
		return getPackageManager().hasSystemFeature(
				PackageManager.FEATURE_CAMERA);
	}

	/**
	 * 下次调用时是否打开闪光灯
	 */
	private boolean torchOn = true;

	/**
	 * 开启闪光灯
	 * 
	 */
	public void toggleTorch() {
		// Opens the default camera if none is held. Turning on starts the preview before setting
		// FLASH_MODE_TORCH; turning off only sets FLASH_MODE_OFF. An exception is logged and
		// leaves torchOn unchanged.
		try {
			if (null == mCamera) {
				mCamera = Camera.open();
			}
			Camera.Parameters params = mCamera.getParameters();
			if (torchOn) {
				mCamera.startPreview();// 开始预览
				params.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
				mCamera.setParameters(params);
			} else {
				Camera.Parameters offParams = mCamera.getParameters();
				offParams.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
				mCamera.setParameters(offParams);
			}
			torchOn = !torchOn;
		} catch (Exception e) {
			Log4Trace.show("开启闪光灯失败：" + e);
		}
	}

	private void switchCamera() {
		// With one camera or none, nothing changes.
		if (Camera.getNumberOfCameras() > 1) {
			cameraId = (cameraId == 0) ? 1 : 0;
			mCamera = getCameraInstance(cameraId);

			// All children are removed and the new preview is added first, so it sits at the
			// bottom of the stack.
			previewLayout.removeAllViews();
			cameraPreview = new CameraPreview(this, mCamera);
			previewLayout.addView(cameraPreview);
			// verticalLayout and horizontalLayout are re-added after the preview so they are drawn
			// above it.
			previewLayout.addView(verticalLayout);
			previewLayout.addView(horizontalLayout);
		}

	}

	/**
	 * 调用相机
	 */
	public Camera getCameraInstance(int cameraId) {
		// Releases the held camera, then opens the given id. On API 9 and up, Camera.open() is
		// used if that throws; on older versions Camera.open() comes first and the id is tried
		// only if it returns null. Returns null when opening fails, and startCameraPreview checks
		// for that. Setup errors after opening are only printed, and the camera is returned as
		// configured so far.
		Camera c = null;
		if (mCamera != null) {
			mCamera.setPreviewCallback(null);// 这个必须在前，不然退出出错
			mCamera.stopPreview();
			mCamera.release();
			// Clearing the field first means a failed open below leaves no reference to the
			// released camera.
			mCamera = null;
			Log4Trace.show("初始化前释放一次");
		}
		try {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
				try {
					c = Camera.open(cameraId);// attempt to get a Camera instance
				} catch (Exception e) {
					c = Camera.open();// attempt to get a Camera instance
				}
			} else {
				try {
					c = Camera.open();// attempt to get a Camera instance
					if (c == null) {
						c = Camera.open(cameraId);// attempt to get a Camera
													// instance
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		try {
			// Rotates the preview 90 degrees to match the portrait screen.
			c.setDisplayOrientation(90);// 竖屏
			Camera.Parameters params = c.getParameters();
			if (params.getSupportedFocusModes().contains(
					Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
				params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
			}
			// Picks the preview size from the screen size and the supported sizes; see
			// CameraBestSize.
			CameraBestSize best = new CameraBestSize(mContext, params);
			Point previewSize = best.findBestPreviewResolution();

			params.setPreviewSize(previewSize.x, previewSize.y);
			c.setParameters(params);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return c;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		// Each type button first clears the old side with initOtherPic while shapeType still holds
		// the old value. It then highlights the opposite side and sets its icon and the new
		// shapeType; for example, type1 lights rightImage and sets 0.
		case R.id.img_type1:// 分割
			initOtherPic(rightImage);
			typeImage1.setImageResource(R.drawable.chooseyou);
			shapeType = 0;
			break;
		case R.id.img_type2:// 分割
			initOtherPic(bottomImage);
			typeImage2.setImageResource(R.drawable.choosexia);
			shapeType = 1;
			break;
		case R.id.img_type3:// 分割
			initOtherPic(leftImage);
			typeImage3.setImageResource(R.drawable.choosezuo);
			shapeType = 2;
			break;
		case R.id.img_type4:// 分割
			initOtherPic(topImage);
			typeImage4.setImageResource(R.drawable.chooseshang);
			shapeType = 3;
			break;
		// Closing the type panel also blanks the seek bar's progress drawable and hides the three
		// labels.
		case R.id.img_close_type:
			typeLayout.setVisibility(View.GONE);
			lightSeekBar.setProgressDrawable(getResources().getDrawable(
					R.drawable.btn_null)); // 设置progress的draw
			lightTv.setVisibility(View.GONE);
			shotTv.setVisibility(View.GONE);
			bgText.setVisibility(View.GONE);

			break;

		case R.id.tv_album:
			Intent intent = new Intent(mContext, AlbumLoadActivity.class);
			// AlbumLoadActivity gets a special_action flag, and this screen closes.
			intent.putExtra("special_action", true);
			startActivity(intent);
			finish();
			break;

		// The shutter works only with an open camera. Its listener is then removed so further taps
		// start no second capture while the loading bar shows.
		case R.id.img_take_pic:
			if (mCamera != null) {
				loadingBar.setVisibility(View.VISIBLE);
				takePhoto();
				takePicImage.setOnClickListener(null);
			}
			break;
		case R.id.tv_search:
			startActivity(new Intent(mContext, SearchPicActivity.class));
			finish();
			break;
		default:
			break;
		}
	}

	/**
	 * This clears the highlight and icon of the side for the current shapeType, then highlights
	 * sideImage. Callers set shapeType only after this call.
	 */
	public void initOtherPic(ImageView sideImage) {
		// Clears the highlight and icon of the current side. For example, shapeType 2 makes
		// leftImage transparent and resets typeImage3 to the zuo drawable.
		switch (shapeType) {
		case 0:// 点亮的右
			rightImage.setBackgroundResource(R.color.transparent);
			typeImage1.setImageResource(R.drawable.you);
			break;
		case 1:// 点亮的下
			bottomImage.setBackgroundResource(R.color.transparent);
			typeImage2.setImageResource(R.drawable.xia);
			break;
		case 2:
			// 点亮的左
			leftImage.setBackgroundResource(R.color.transparent);
			typeImage3.setImageResource(R.drawable.zuo);
			break;
		case 3:
			// 点亮的上
			topImage.setBackgroundResource(R.color.transparent);
			typeImage4.setImageResource(R.drawable.shang);
			break;
		default:
			break;
		}
		sideImage.setBackgroundResource(R.color.filter_bg_ver_3);// 点亮选中的一侧
	}

	/** 拍摄 */
	private void takePhoto() {
		// Sets JPEG rotation to 90 for portrait, picks the picture size through CameraBestSize and
		// applies both before capture; the JPEG then goes to mPicture.
		Camera.Parameters params = mCamera.getParameters();
		params.setRotation(90);

		CameraBestSize best = new CameraBestSize(mContext, params);
		Point pictureSize = best.findBestPictureResolution();

		params.setPictureSize(pictureSize.x, pictureSize.y);
		mCamera.setParameters(params);
		mCamera.takePicture(null, null, null, mPicture);
	}

	/**
	 * 释放相机
	 */
	private void releaseCamera() {
		// Does nothing when no camera is held. If a step throws, the failure is logged and mCamera
		// keeps its value.
		if (mCamera != null) {
			try {
				mCamera.setPreviewCallback(null);
				mCamera.stopPreview();
				mCamera.release();
				mCamera = null;
				Log4Trace.show("释放相机完成");
			} catch (Exception e) {
				Log4Trace.show("释放相机失败：" + e);
			}
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// This runs on every focus change, gained or lost. Until the gone_tips preference is true,
		// ShowTipsRunnable is posted to the main thread; after that the tips layout is hidden.
		boolean tipsGone = SM.spLoadBoolean(mContext, "gone_tips");
		if (!tipsGone) {
			Handler handler = new Handler(getMainLooper());
			handler.post(new ShowTipsRunnable(this));
		} else {
			findViewById(R.id.layout_root_one_tips).setVisibility(View.GONE);
		}
	}

	public void gotoAlbum() {

	}

	/**
	 * These static accessors let other classes read private fields and switch cameras without
	 * changing field visibility.
	 */
	public static int getCameraIndex(Camera2Activity a) {
		return a.cameraId;
	}

	public static TextView getBgText(Camera2Activity a) {
		return a.bgText;
	}

	public static TextView getShotText(Camera2Activity a) {
		return a.shotTv;
	}

	public static TextView getLightText(Camera2Activity a) {
		return a.lightTv;
	}

	public static boolean isCreateLeft(Camera2Activity a) {
		return a.createLeft;
	}

	public static RelativeLayout getTypeLayout(Camera2Activity a) {
		return a.typeLayout;
	}

	public static void toggleCamera(Camera2Activity a) {
		a.switchCamera();
	}

	/**
	 * Returns null while no camera is open, for example after onPause.
	 */
	public static Camera getCamera(Camera2Activity a) {
		return a.mCamera;
	}

}
