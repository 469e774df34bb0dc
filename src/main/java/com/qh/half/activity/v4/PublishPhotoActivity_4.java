/*
 * Publishes the composed photo at a fixed external-storage path, either as a new left photo or as
 * a reply (right) half to someone else's left photo, chosen by the IS_CREATE_LEFT extra. onCreate
 * fills the preview and reply header from shared preferences and, when enabled, starts the
 * application's shared location client, whose fix in location adds coordinates and address to the
 * upload. onClick routes taps to upload, album save, Sina share, navigation or the discard dialog;
 * save and share first show a preview dialog and post a delayed task. Static accessors and call*
 * bridges expose private members to listener classes in another package. Pause and destroy detach
 * the location callback and stop the client, and resume restarts it while no fix is held.
 */
package com.qh.half.activity.v4;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.plus.ImageLoadUtil;
import android.plus.JsonTask;
import android.plus.Log4Trace;
import android.plus.SM;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.androidquery.callback.BitmapAjaxCallback;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.qh.half.HalfApplication;
import com.qh.half.model.LeftPhoto;
import com.qh.half.share.ShareComment;
import com.qh.half.utils.ApiSite;
import com.qh.half.utils.HalfShapeView;
import com.qh.half.utils.SwitchButton;
import com.qh.half.utils.Utils;
import com.qh.imin.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import unnamed.FinishAfterDismissListener;
import unnamed.DismissDialogListener;
import unnamed.LocationUpdateListener;
import unnamed.NotifyCallback;
import unnamed.PublishResultCallback;
import unnamed.ShareOrSaveRunnable;
import unnamed.UploadPhotoCallback;

public class PublishPhotoActivity_4 extends Activity implements View.OnClickListener
{

	/**
	 * Aliases the activity itself, so it serves both as a Context and, cast, as the Activity for
	 * screen measurement.
	 */
	public Context context = this;
	ShareComment shareComment;
	/**
	 * One share service per activity; shareToSina sets its text and image each time before passing
	 * it to shareComment.
	 */
	final UMSocialService shareService = UMServiceFactory.getUMSocialService("com.umeng.share");
	/**
	 * The composed image sent as the "photo" parameter by both uploads; onCreate always points it
	 * at pic_final.jpg.
	 */
	File picFile;
	/**
	 * True for a new left photo, false for a reply; it picks the hidden layout part, the preview
	 * sources and the upload endpoint.
	 */
	boolean createLeft;
	private int shapeType;
	LeftPhoto leftPhoto;
	public TextView uploadText;
	/**
	 * Not assigned within this class; while null, uploads carry no location fields and onResume
	 * restarts a stopped client.
	 */
	public BDLocation location;
	public LinearLayout goonLayout;
	private LocationClient locationClient;
	private EditText messageEdit;
	private TextView addressText;
	public Dialog dialog;
	/**
	 * When true, back and txt_back finish at once instead of asking; nothing in this class sets
	 * it.
	 */
	public boolean published = false;
	HalfShapeView shapeView ;

	// Accessors used by the listener classes in another package
	public static TextView getAddressText(PublishPhotoActivity_4 activity) {
		return activity.addressText;
	}

	public static EditText getMessageEdit(PublishPhotoActivity_4 activity) {
		return activity.messageEdit;
	}

	public static LocationClient getLocationClient(PublishPhotoActivity_4 activity) {
		return activity.locationClient;
	}

	public static int getShapeType(PublishPhotoActivity_4 activity) {
		return activity.shapeType;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_upload_v4);
		shapeView = (HalfShapeView) findViewById(R.id.halfShapeView);
		addressText = (TextView) findViewById(R.id.txt_address);
		messageEdit = (EditText) findViewById(R.id.edit_message);
		uploadText = (TextView) findViewById(R.id.txt_upload);
		goonLayout = (LinearLayout) findViewById(R.id.ly_goon);
		SwitchButton switchButton = (SwitchButton) findViewById(R.id.switchButton);
		switchButton.setChecked(true);
		// The upload button takes half the screen width, e.g. 360 px on a 720 px wide screen.
		uploadText.getLayoutParams().width = SM.getScreenWidth((Activity) context) / 2;
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		// Absent keys read as false and 0, so a missing IS_CREATE_LEFT opens reply mode with shape
		// 0.
		createLeft = bundle.getBoolean("IS_CREATE_LEFT");
		shapeType = bundle.getInt("TYPE");
		if (createLeft) {
			findViewById(R.id.layout_left_photo_info).setVisibility(View.GONE);
		} else {
			// Reply mode hides the location row and fills the header with the recipient's avatar,
			// sex icon, name and note from shared preferences.
			findViewById(R.id.layout_location).setVisibility(View.GONE);
			messageEdit.setHint("写下你想对Ta说的话...");
			ImageLoadUtil.show(context,SM.spLoadString(context, "to_headimgurl"),(ImageView) findViewById(R.id.img_head),100);
			// Only the stored value "1" gives sex_1; any other value gets sex_0.
			if (SM.spLoadString(context, "left_photo_user_sex").equals("1")) {
				((ImageView)findViewById(R.id.img_sex)).setBackgroundResource(R.drawable.sex_1);
			}else {
				((ImageView)findViewById(R.id.img_sex)).setBackgroundResource(R.drawable.sex_0);
			}
			((TextView)findViewById(R.id.txt_name)).setText(SM.spLoadString(context, "to_username"));
			((TextView)findViewById(R.id.txt_content)).setText(SM.spLoadString(context, "left_photo_notes"));
		}
		shareComment = new ShareComment(this);
		picFile = new File("/sdcard/yiban/images/pic_final.jpg");
		// The same file path is reused for every composition, so the image library's bitmap cache
		// is cleared before the preview loads it.
		BitmapAjaxCallback.clearCache();
		// A stored beau_task_process_id other than "no_value" selects the half-photo preview with
		// last argument 0; otherwise left mode shows pic_final.jpg alone and reply mode shows the
		// left photo URL beside it, both with 100.
		if (!SM.spLoadString(context, "beau_task_process_id").equals("no_value")) {
			shapeView.showViewWithLeftPhotoIsHalf(String.valueOf(shapeType),SM.spLoadString(context, "left_photo_URL"),"/sdcard/yiban/images/pic_final.jpg",0);
		} else {
			if (createLeft) {
				shapeView.showView(String.valueOf(shapeType),"/sdcard/yiban/images/pic_final.jpg","",100);
			} else {
				shapeView.showView(String.valueOf(shapeType),SM.spLoadString(context, "left_photo_URL"),"/sdcard/yiban/images/pic_final.jpg",100);
				
			}
		}
		// When this returns false, locationClient stays null and every lifecycle guard skips
		// location handling.
		if (Utils.isOpenBaiduMap()) {
			locationClient = ((HalfApplication)getApplication()).locationClient;
			LocationClientOption option = new LocationClientOption();
			option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 设置定位模式
			option.setCoorType("bd09ll");
			// Address details are requested so province, city, city code and district can be sent
			// with the upload.
			option.setIsNeedAddress(true);
			locationClient.setLocOption(option);
			((HalfApplication)getApplication()).setLocationCallBack(new LocationUpdateListener(this));// 注册监听函数
			locationClient.start();
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.save_album: // 保存到相册
			SM.goneKeyboard(messageEdit);
			SM.goneKeyboard(messageEdit);
			// Saving and sharing both go through the preview dialog, which carries the tapped view
			// id as shareTarget.
			dialogWithPicDraw(context,R.id.save_album);
			break;
		case R.id.txt_back:
			// 返回
			SM.goneKeyboard(messageEdit);
			// Leaving before publishing needs confirmation through showDiscardDialog; after publishing,
			// back closes at once.
			if(published){
				finish();
			}else{
				showDiscardDialog("取消发表这张图片？", "");
			}
			break;
		case R.id.txt_close:
			SM.goneKeyboard(messageEdit);
			finish();
			break;
		case R.id.txt_goon:
			SM.goneKeyboard(messageEdit);
			// The chat list opens on top; this activity is not finished.
			Intent intent = new Intent(context,ChatListActivity_v4.class);
			startActivity(intent);
			break;
		case R.id.txt_upload:
			// 上传
			SM.goneKeyboard(messageEdit);
			// Left and reply uploads log separate analytics events before posting to separate
			// endpoints.
			if (createLeft) {
				System.out.println("左图============");
				MobclickAgent.onEvent(this, "upload_left_android");
				uploadLeftPhoto();
			} else {
				System.out.println("右图===========");
				MobclickAgent.onEvent(this, "upload_riht_android");
				uploadRightPhoto();
			}
			break;
		case R.id.img_sina: // 分享到新浪微博
			SM.goneKeyboard(messageEdit);
			dialogWithPicDraw(context, R.id.img_sina);
			((ImageView)findViewById(R.id.img_sina)).setImageResource(R.drawable.ltboy_wb_on_2x);
			MobclickAgent.onEvent(this, "ShareToSINA_android");
			break;
		}
	}

	/**
	 * Static bridge so code outside this class can trigger the private share.
	 */
	public static void callShareToSina(PublishPhotoActivity_4 activity) {
		activity.shareToSina();
	}

	private void shareToSina() {
		// Text falls back in order: typed message, saved "sharetxt", then the share_info string
		// resource.
		String msg = messageEdit.getText().toString();
		if (msg.equals("")) {
			msg = SM.spLoadString(this, "sharetxt");
			if (msg.equals("")) {
				msg = getResources().getString(R.string.share_info);
			}
		}
		if (SM.spLoadString(this, "title").equals("")) {
		}
		shareService.setShareContent(msg);
		// Shares pic_share_or_save.jpg, a separate file from the uploaded pic_final.jpg; this
		// class never writes it.
		shareService.setShareImage(new UMImage(context, new File("/sdcard/yiban/images/pic_share_or_save.jpg")));
		shareComment.share(SHARE_MEDIA.SINA, shareService);
		
	}

	public static void callSaveImageToAlbum(PublishPhotoActivity_4 activity) {
		activity.saveImageToAlbum();
	}

	private void saveImageToAlbum(){
		Utils.checkHalfPath(context);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
		String picTimeName = sdf.format(new Date());
		// Names the copy IMG_yyyyMMdd_HHmmss.jpg under myCollect from the current time.
		File output = new File("/sdcard/yiban/myCollect/" + "IMG_" + picTimeName + ".jpg");
		try {
			SM.copyFile(new File("/sdcard/yiban/images/pic_share_or_save.jpg"), output);
			SM.toast(this, "图片已保存至/sdcard/yiban/myCollect/", Toast.LENGTH_LONG);
		} catch (IOException e) {
			e.printStackTrace();
			// An IOException from the copy shows a failure toast instead of the saved-path toast.
			SM.toast(this, "图片保存失败");
		}
	}
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("上传图片页面");
		MobclickAgent.onResume(this);
		// A pause before the first fix stopped the location client: start it again.
		if (locationClient != null && location == null && !locationClient.isStarted()) {
			((HalfApplication)getApplication()).setLocationCallBack(new LocationUpdateListener(this));
			locationClient.start();
		}
	}

	/**
	 * Clearing the application-level callback before stopping keeps updates from reaching a paused
	 * activity; onResume registers a fresh one.
	 */
	@Override
	protected void onPause() {
		// 移除位置监听函数
		if (locationClient != null && locationClient.isStarted()) {
			((HalfApplication)getApplication()).setLocationCallBack(null);
			locationClient.stop();
		}
		super.onPause();
		MobclickAgent.onPageEnd("上传图片页面");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onDestroy() {
		// 移除位置监听函数
		if (locationClient != null && locationClient.isStarted()) {
			((HalfApplication)getApplication()).setLocationCallBack(null);
			locationClient.stop();
		}
		super.onDestroy();
	}

	private void uploadLeftPhoto(){
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("pass_key", ApiSite.pass_key);
		params.put("photo", picFile);
		params.put("user_id",Utils.get_user_id(this));
		// Notes are trimmed here, while the reply upload sends them as typed.
		params.put("notes", messageEdit.getText().toString().trim());
		params.put("shape",shapeType+"");
		if (location != null) {
			params.put("longitude", String.valueOf(location.getLongitude()));
			params.put("latitude", String.valueOf(location.getLatitude()));
			params.put("province", String.valueOf(location.getProvince()));
			params.put("city_name", String.valueOf(location.getCity()));
			params.put("city_code", String.valueOf(location.getCityCode()));
			params.put("district", String.valueOf(location.getDistrict()));
		}
		params.put("utag_name", SM.spLoadString(this, "utag_name"));
		// UploadPhotoCallback receives the activity, so the response can reach its public fields
		// and methods.
		JsonTask task = new JsonTask(this, Utils.get_url_root_v4(this)+ ApiSite.half_upload_left_v4, new UploadPhotoCallback(this), 1, "正在上传图片...");
		task.asyncJson(params, true);
	}
	private void uploadRightPhoto(){
		// Both left ids come from shared preferences and go to the request and to
		// PublishResultCallback alike.
		String left_photo_user_id = SM.spLoadString(this, "left_photo_userID");
		String left_photo_id = SM.spLoadString(this, "left_photo_id");
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("pass_key", ApiSite.pass_key);
		params.put("photo", picFile);
		params.put("user_id",Utils.get_user_id(this));
		params.put("notes", messageEdit.getText().toString());
		params.put("shape",shapeType+"");
		params.put("left_user_id", left_photo_user_id);
		params.put("left_photo_id", left_photo_id);
		if (location != null) {
			params.put("longitude", String.valueOf(location.getLongitude()));
			params.put("latitude", String.valueOf(location.getLatitude()));
			params.put("province", String.valueOf(location.getProvince()));
			params.put("city_name", String.valueOf(location.getCity()));
			params.put("city_code", String.valueOf(location.getCityCode()));
			params.put("district", String.valueOf(location.getDistrict()));
		}
		JsonTask task = new JsonTask(this, Utils.get_url_root_v4(this)+ ApiSite.half_upload_right_v4, new PublishResultCallback(this, left_photo_user_id, left_photo_id), 1, "正在上传图片...");
		task.asyncJson(params, true);
	}
	/**
	 * Public and not called in this class; posts the new right photo id with its left photo and
	 * owner to half_push_right, using different key names (userid, right_photoid) from the
	 * uploads.
	 */
	public void notifyRightPhoto(String right_photo_id,String left_photo_id, String left_user_id) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("pass_key", ApiSite.pass_key);
		params.put("userid",Utils.get_user_id(this));
		params.put("right_photoid", right_photo_id);
		params.put("left_photoid", left_photo_id);
		params.put("left_userid", left_user_id);
		JsonTask task = new JsonTask(this, Utils.get_url_root_v4(this)+ ApiSite.half_push_right, new NotifyCallback(this), 1);
		task.asyncJson(params, true);
	}
		
	public void showDiscardDialog(String title, String message) {
		// Kept in the public field so the button listeners, which receive the activity, can reach
		// the dialog.
		dialog = new Dialog(this, R.style.msg_dialog);
		dialog.setContentView(R.layout.dialog_alertmsg);
		dialog.show();

		TextView msg_title = (TextView) dialog.findViewById(R.id.msg_title);
		TextView msg = (TextView) dialog.findViewById(R.id.msg_msg);
		// The message view is hidden, so the message argument is never displayed.
		msg.setVisibility(View.GONE);
		msg_title.setText(title);
		msg.setText(message);

		Button cancelButton = (Button) dialog.findViewById(R.id.Button_closeok);
		Button confirmButton = (Button) dialog.findViewById(R.id.Button_cancleok);

		// Button_cancleok is the confirming button (FinishAfterDismissListener); Button_closeok
		// only gets DismissDialogListener.
		confirmButton.setOnClickListener(new FinishAfterDismissListener(this));
		cancelButton.setOnClickListener(new DismissDialogListener(this));

	}
	@Override
	public void onBackPressed() {
		// Same rule as txt_back: unpublished work needs confirmation before leaving.
		if(published){
			finish();
		}else{
			showDiscardDialog("取消发表这张图片？", "");
		}
	}
	/**
	 * 显示本地图出dialog
	 * 
	 */
	public void dialogWithPicDraw(Context mContext, int shareTarget) {
		// A local dialog and a local shapeView shadow the fields, so this preview leaves the
		// discard dialog and the on-screen preview untouched.
		Dialog dialog = new Dialog(mContext);
		Window window = dialog.getWindow();
		window.setGravity(Gravity.CENTER);
		window.setBackgroundDrawable(new ColorDrawable());
		LayoutInflater inflater = LayoutInflater.from(mContext);
		View v = inflater.inflate(R.layout.view_dialog_with_pic_draw, null);
		HalfShapeView shapeView = (HalfShapeView) v.findViewById(R.id.halfShapeView);
		
		// Same source selection as onCreate, but the last argument is always 0.
		if (!SM.spLoadString(mContext, "beau_task_process_id").equals("no_value")) {
			shapeView.showViewWithLeftPhotoIsHalf(String.valueOf(shapeType),SM.spLoadString(mContext, "left_photo_URL"),"/sdcard/yiban/images/pic_final.jpg",0);
		} else {
			if (createLeft) {
				shapeView.showView(String.valueOf(shapeType),"/sdcard/yiban/images/pic_final.jpg","",0);
			} else {
				shapeView.showView(String.valueOf(shapeType),SM.spLoadString(mContext, "left_photo_URL"),"/sdcard/yiban/images/pic_final.jpg",0);
			}
		}
		window.setContentView(v);
		
		v.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.umeng_socialize_shareboard_animation_in));
		dialog.setCancelable(true);
		// On API 14 and later the framework title divider is looked up by name and made
		// transparent; lookup failures are logged, not thrown.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			try
	        {
	            int titleDividerId = mContext.getResources().getIdentifier("android:id/titleDivider", null, null);
	            View titleDivider = dialog.findViewById(titleDividerId);
	            if(titleDivider != null) {
	            	titleDivider.setBackgroundColor(Color.parseColor("#00000000"));
	            	
	            }
	        } catch (Exception e)
	        {
	            Log4Trace.show(e);
	        }
		}
		dialog.show();
		
		// On the main looper, 1500 ms after the dialog shows, the runnable gets the activity, the
		// preview view, the dialog and the target id.
		new Handler(getMainLooper()).postDelayed(new ShareOrSaveRunnable(this, shapeView, dialog, shareTarget), 1500);
		
		
	}

	
	
}
