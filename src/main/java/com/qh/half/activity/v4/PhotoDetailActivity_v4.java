/*
 * Shows one photo detail screen: a left photo with its poster, plus an optional set of right
 * photos in a ViewPager, each with its own poster and note. loadDatas posts the intent's
 * left_photo_id, and the reply reaches parseDetail through the static updateFromJson. parseDetail
 * fills photoData, leftUserId and the rightUser* fields, which onClick, the "more" dialog and the
 * confirm dialogs read later. They hold nothing useful until a reply with result "1" has been
 * parsed. The more dialog first captures the photo area as a bitmap, then offers delete, report or
 * shield depending on whether the viewer posted the left photo, the right photo, or neither.
 */
package com.qh.half.activity.v4;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.plus.HalfSwipeRefreshLayout;
import android.plus.ImageLoadUtil;
import android.plus.JsonTask;
import android.plus.Log4Trace;
import android.plus.RoundImageView;
import android.plus.SM;
import android.plus.ScreenShot;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.qh.half.adapter.v4.PhotoDetailViewPagerAdapter_v4;
import com.qh.half.model.PhotoDetailLeftData;
import com.qh.half.model.PhotoDetailRightData;
import com.qh.half.utils.ApiSite;
import com.qh.half.utils.LoginDialog;
import com.qh.half.utils.Utils;
import com.qh.imin.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.sso.UMSsoHandler;

import java.util.HashMap;

import org.json.JSONObject;

import unnamed.PhotoRefreshListener;
import unnamed.PhotoPageChangeListener;
import unnamed.LeftPhotoUserClickListener;
import unnamed.RightPhotoUserClickListener;
import unnamed.ZeroColorStyle;
import unnamed.SaveScreenshotClickListener;
import unnamed.DismissMoreDialogListener;
import unnamed.ReportUserClickListener;
import unnamed.LoginSuccessCallback;
import unnamed.ReportCallback;
import unnamed.DeletePhotoClickListener;
import unnamed.ReportPhotoClickListener;
import unnamed.CancelDialogListener;
import unnamed.PhotoDetailLoadCallback;
import unnamed.PhotoDetailTypeToken;
import unnamed.OpenLeftUserCenterListener;
import unnamed.OpenRightUserCenterListener;
import unnamed.SavePhotoClickListener;
import unnamed.ToggleToolbarLongClickListener;
import unnamed.PhotoSaveHandler;

/**
 * onClick sorts clicks by view id: back, more, the take-photo button (layout_bottom_01), greet
 * (layout_bottom_03) and share (layout_bottom_02).
 */
public class PhotoDetailActivity_v4 extends Activity implements OnClickListener {
	/**
	 * Points at this activity, so the cast to Activity in parseDetail holds, and every dialog here
	 * is built on this window.
	 */
	public Context context = this;
	/**
	 * Read from the "left_photo_id" extra in onCreate (null if the extra is absent) and sent as
	 * the only photo key in every detail request.
	 */
	String leftPhotoId = "";

	/**
	 * Read from the "lbstag_name" extra; used as the screen title and passed to Utils.takePhoto,
	 * which onClick only calls when this is non-null and non-empty.
	 */
	String tagName = "";
	/**
	 * utag头部控件
	 */
	public HalfSwipeRefreshLayout refreshLayout;
	/* 左边 */
	LinearLayout leftUserLayout;
	RoundImageView leftHeadImage;
	TextView leftNameText, leftTimeText;
	/* 右边 */
	LinearLayout rightUserLayout;
	public RoundImageView rightHeadImage;
	public TextView rightNameText, rightTimeText;
	/**
	 * utag中部控件
	 */
	/* 图片内容 */
	RelativeLayout photoLayout;
	/**
	 * The left photo; parseDetail loads left_photo_url into it on each successful parse.
	 */
	ImageView leftPhotoImage;

	/* 排列方式 */
	LinearLayout shapeLayout;
	/**
	 * Shows the right photos; parseDetail gives it a new adapter when right_photo is non-empty,
	 * and clears both adapter and page listener when it is empty.
	 */
	public ViewPager rightPhotoPager;
	/**
	 * Filler layouts toggled by applyShapeLayout: shapes 0 and 1 show the first, shapes 2 and 3
	 * the second.
	 */
	LinearLayout tempLayout1, tempLayout2;

	/* 页数 */
	TextView countRightBottomText, countLeftBottomText, countRightCenterText;
	/* 留言 */
	LinearLayout noteLayout;
	/**
	 * note01 shows the left photo's note; note02 shows the note of a right photo, first set from
	 * page 0 in parseDetail.
	 */
	LinearLayout note01Layout;
	TextView note01NameText, note01CommentText;
	LinearLayout note02Layout;
	TextView note02NameText, note02CommentText;
	/**
	 * utag底部控件
	 */
	LinearLayout bottom01Layout, bottom03Layout;
	/**
	 * Holds the greeting label "给<rightUserName>打招呼", set only when the viewer owns the left photo
	 * and right photos exist.
	 */
	public TextView bottom03Text;

	/**
	 * 数据
	 */
	public PhotoDetailLeftData photoData;
	/**
	 * Rebuilt on each successful parse that has right photos; PhotoSaveHandler is attached right
	 * after creation.
	 */
	public PhotoDetailViewPagerAdapter_v4 photoAdapter;
	/**
	 * Set from the parsed data, then compared with the logged-in id to decide ownership in
	 * dialogWithMore and MoreDialogClickListener.
	 */
	String leftUserId = "";
	/**
	 * Copied from the first right photo (index 0), not from the current page. They are only
	 * written when right_photo is non-empty, so after a reload with no right photos they keep
	 * their earlier values.
	 */
	public String rightUserName = "", rightUserHead = "", rightUserId = "";
	/**
	 * 通用dialog
	 */
	public Dialog moreDialog;
	/**
	 * Shown for any logged-in viewer and hidden when logged out; see parseDetail.
	 */
	ImageView moreImage;
	/**
	 * 判读界面是不是从后台拉到了前台，true，重新加载一边数据
	 */
	boolean hasResumed = false;
	/**
	 * 登录
	 * */
	public LoginDialog loginDialog;
	/**
	 * Created with the "com.umeng.login" key; shared by loginDialog and by onActivityResult, which
	 * passes SSO results back to it.
	 */
	final UMSocialService socialService = UMServiceFactory.getUMSocialService("com.umeng.login");

	/**
	 * Each finish(), including the back-button path in onClick, also calls SM.goToIndex with
	 * MainActivity_v4 after the framework finish.
	 */
	@Override
	public void finish() {
		super.finish();
		SM.goToIndex(context, MainActivity_v4.class);
	}

	/**
	 * The first onResume follows onCreate, which has already called loadDatas, so only later
	 * resumes reload. Example: create → resume (flag false → true, no load); pause → resume (flag
	 * true → loadDatas).
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if (hasResumed) {
			loadDatas();
		}
		hasResumed = true;
		// The page name must match the one passed to onPageEnd in onPause so the two calls pair
		// up.
		MobclickAgent.onPageStart("图片详情");
		MobclickAgent.onResume(this);
	};

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("图片详情");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_photo_detail_v4);
		// Both extras must be read before loadDatas runs at the end of onCreate, because the
		// request uses leftPhotoId.
		leftPhotoId = getIntent().getStringExtra("left_photo_id");
		tagName = getIntent().getStringExtra("lbstag_name");
		((TextView) findViewById(R.id.txt_title)).setText(tagName);

		/**
		 * 通用
		 */
		refreshLayout = (HalfSwipeRefreshLayout) findViewById(R.id.halfSwipeRefreshLayout);
		/** utag头部控件 */
		/* 左边 */
		leftUserLayout = (LinearLayout) findViewById(R.id.layout_left_user);
		leftHeadImage = (RoundImageView) findViewById(R.id.img_left_head);
		leftNameText = (TextView) findViewById(R.id.txt_left_name);
		leftTimeText = (TextView) findViewById(R.id.txt_left_time);
		/* 右边 */
		rightUserLayout = (LinearLayout) findViewById(R.id.layout_right_user);
		rightHeadImage = (RoundImageView) findViewById(R.id.img_right_head);
		rightNameText = (TextView) findViewById(R.id.txt_right_name);
		rightTimeText = (TextView) findViewById(R.id.txt_right_time);
		/** utag中部控件 */
		/* 图片内容 */
		photoLayout = (RelativeLayout) findViewById(R.id.layout_photo);
		leftPhotoImage = (ImageView) findViewById(R.id.leftPhoto);
		/* 排列方式 */
		shapeLayout = (LinearLayout) findViewById(R.id.layout_shape);
		rightPhotoPager = (ViewPager) findViewById(R.id.rightPhoto);
		tempLayout1 = (LinearLayout) findViewById(R.id.layout_temp_01);
		tempLayout2 = (LinearLayout) findViewById(R.id.layout_temp_02);
		/* 页数 */
		countRightBottomText = (TextView) findViewById(R.id.txt_count_right_bottom);
		countLeftBottomText = (TextView) findViewById(R.id.txt_count_left_bottom);
		countRightCenterText = (TextView) findViewById(R.id.txt_count_right_center);
		/* 留言 */
		noteLayout = (LinearLayout) findViewById(R.id.layout_note);
		note01Layout = (LinearLayout) findViewById(R.id.layout_note_01);
		note01NameText = (TextView) findViewById(R.id.txt_note_01_name);
		note01CommentText = (TextView) findViewById(R.id.txt_note_01_comment);
		note02Layout = (LinearLayout) findViewById(R.id.layout_note_02);
		note02NameText = (TextView) findViewById(R.id.txt_note_02_name);
		note02CommentText = (TextView) findViewById(R.id.txt_note_02_comment);
		/* 底部按钮 */
		bottom01Layout = (LinearLayout) findViewById(R.id.layout_bottom_01);
		bottom03Layout = (LinearLayout) findViewById(R.id.layout_bottom_03);
		bottom03Text = (TextView) findViewById(R.id.txt_bottom_03);

		moreImage = (ImageView) findViewById(R.id.img_more);

		/**
		 * 监听
		 */
		refreshLayout.setOnRefreshListener(new PhotoRefreshListener(this));
		// Uses socialService, which is already set when onCreate runs because field initializers
		// run in the constructor.
		loginDialog = new LoginDialog(context, socialService, new LoginSuccessCallback(this));

		// Called last, so every view field is bound before the callback can reach parseDetail.
		loadDatas();
	}

	/**
	 * 加载数据
	 */
	public void loadDatas() {
		// "no_value" is what Utils.get_user_id gives for a logged-out user, so user_id is added
		// only when someone is logged in.
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("pass_key", ApiSite.pass_key);
		params.put("left_photo_id", leftPhotoId);
		if (!Utils.get_user_id(context).equals("no_value"))
			params.put("user_id", Utils.get_user_id(context)); // 用户id
		// The reply is handed to PhotoDetailLoadCallback, which holds this activity;
		// updateFromJson is the public route into the private parseDetail.
		new JsonTask(context, Utils.get_url_root_v4(context) + ApiSite.half_utag_photo_detail_v4, new PhotoDetailLoadCallback(this), 1).asyncJson(params, true);
	}

	/**
	 * A static bridge so classes outside the activity can feed a JSON reply into the private
	 * parseDetail.
	 */
	public static void updateFromJson(PhotoDetailActivity_v4 activity, String json) {
		activity.parseDetail(json);
	}

	/**
	 * Only a reply whose "result" is "1" changes the screen; any other reply leaves the views as
	 * they were. In both cases, and when an Exception is thrown, the refresh spinner is stopped
	 * and the help check at the end still runs.
	 */
	private void parseDetail(String result) {
		try {
			JSONObject object = new JSONObject(result);
			if (object.getString("result").equals("1")) { // 当result等于1的时候显示布局
				// Gson builds the model from the "data" string using PhotoDetailTypeToken's type;
				// page is then reset to 0, so notes and the page counter start from the first
				// right photo.
				photoData = new Gson().fromJson(object.getString("data"), new PhotoDetailTypeToken(this).getType());
				photoData.setPage(0);
				// Runs with page 0, so the right-side check looks at the first right photo's note.
				updateNoteVisibility(photoData); // 留言判断

				// 设置左边用户显示
				leftNameText.setText(photoData.left_photo_user_name != null && !photoData.left_photo_user_name.equals("") ? photoData.left_photo_user_name.trim() : "未知");
				// Like the name above, which is trimmed and falls back to 未知 when null or empty,
				// the time falls back to 未知; the head image is loaded from left_photo_user_head.
				leftTimeText.setText(photoData.left_photo_time != null && !photoData.left_photo_time.equals("") ? photoData.getLeft_photo_time() : "未知");
				ImageLoadUtil.show(context, photoData.left_photo_user_head, leftHeadImage);
				leftUserId = photoData.getLeft_photo_user_id(); // 左边用户id
				leftUserLayout.setOnClickListener(new OpenLeftUserCenterListener(this));

				// 设置右边用户显示
				if (photoData.getRight_photo() != null && photoData.getRight_photo().size() > 0) {
					// The right header always shows the first right photo's user, whatever page
					// the pager is on later.
					rightUserLayout.setVisibility(View.VISIBLE);
					rightHeadImage.setVisibility(View.VISIBLE);
					rightNameText.setVisibility(View.VISIBLE);
					rightTimeText.setVisibility(View.VISIBLE);
					rightNameText.setText(String.valueOf(photoData.getRight_photo().get(0).getRight_photo_user_name()).trim());
					rightTimeText.setText(photoData.getRight_photo().get(0).getRight_photo_time());
					ImageLoadUtil.show(context, photoData.getRight_photo().get(0).getRight_photo_user_head(), rightHeadImage);
					rightUserName = photoData.getRight_photo().get(0).getRight_photo_user_name(); // 右边用户名保存供用户举报和招呼使用
					rightUserId = photoData.getRight_photo().get(0).getRight_photo_user_id(); // 右边的id保存供打招呼使用
					rightUserHead = photoData.getRight_photo().get(0).getRight_photo_user_head(); // 右边的头像保存
					rightUserLayout.setOnClickListener(new OpenRightUserCenterListener(this));// 点击右边头像进入右边用户中心
				} else {
					rightUserLayout.setVisibility(View.GONE);
					rightHeadImage.setVisibility(View.GONE);
					rightNameText.setVisibility(View.GONE);
					rightTimeText.setVisibility(View.GONE);
				}

				// Bottom buttons by case. Logged out: more hidden, take-photo shown, greet hidden.
				// Left owner with right photos: take-photo hidden, greet shown. Left owner with an
				// empty list: both hidden. Someone else's left photo: take-photo shown, greet
				// hidden. If right_photo is null, none of the inner branches touch the bottom
				// layouts, so they keep their current visibility.
				if (!Utils.get_user_id(context).equals("no_value")) { // 已登录

					if (photoData.getLeft_photo_user_id().equals(Utils.get_user_id(context))) { // 左边是自己
						moreImage.setVisibility(View.VISIBLE); // 显示更多按钮

						if (photoData.getRight_photo() != null && photoData.getRight_photo().size() > 0) { // 右边不是空显示打招呼
							bottom01Layout.setVisibility(View.GONE);
							bottom03Layout.setVisibility(View.VISIBLE);
							bottom03Text.setText("给" + rightUserName + "打招呼");
						}

						if (photoData.getRight_photo() != null && photoData.getRight_photo().size() == 0) { // 右边是空隐藏打招呼和照出来
							bottom01Layout.setVisibility(View.GONE);
							bottom03Layout.setVisibility(View.GONE); // 隐藏打招呼
						}
					} else { // 左边不是自己
						moreImage.setVisibility(View.VISIBLE); // 显示更多按钮

						if (photoData.getRight_photo() != null && photoData.getRight_photo().size() == 0) { // 右边是空，显示照出来
							bottom01Layout.setVisibility(View.VISIBLE);
							bottom03Layout.setVisibility(View.GONE);
						}

						if (photoData.getRight_photo() != null && photoData.getRight_photo().size() > 0) { // 右边不是空
							bottom01Layout.setVisibility(View.VISIBLE);
							bottom03Layout.setVisibility(View.GONE); // 隐藏打招呼
						}
					}

				} else { // 未登录
					moreImage.setVisibility(View.GONE); // 隐藏更多按钮
					bottom01Layout.setVisibility(View.VISIBLE); // 显示照出来
					bottom03Layout.setVisibility(View.GONE); // 隐藏打招呼
				}
				// Set on every successful parse; SavePhotoClickListener and
				// ToggleToolbarLongClickListener each receive only this activity.
				photoLayout.setOnClickListener(new SavePhotoClickListener(this));
				photoLayout.setOnLongClickListener(new ToggleToolbarLongClickListener(this));

				// Makes the photo area square. Example: on a 1080-pixel-wide screen the area is
				// 1080 × 1080 (width MATCH_PARENT, height 1080).
				DisplayMetrics dm = new DisplayMetrics();
				((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
				LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dm.widthPixels);
				photoLayout.setLayoutParams(linearParams);// 图片区域高度等于屏幕宽度

				// Runs after the square size is set; it also fills the page counter through
				// updatePageIndicator.
				applyShapeLayout(photoData);

				ImageLoadUtil.show(context, photoData.getLeft_photo_url(), leftPhotoImage); // 左边图片

				// The pager, note02 and the page listener are all set from the same list, so
				// note02 starts on page 0 to match the first page shown.
				if (photoData.right_photo != null && photoData.right_photo.size() > 0) {
					rightPhotoPager.setVisibility(View.VISIBLE); // 显示right
					photoAdapter = new PhotoDetailViewPagerAdapter_v4(context, photoData.getRight_photo()); // 右边图片
					rightPhotoPager.setAdapter(photoAdapter);
					updateRightNote(photoData.right_photo.get(0));
					photoAdapter.setSavePhotoListener(new PhotoSaveHandler(this));
					rightPhotoPager.setOnPageChangeListener(new PhotoPageChangeListener(this)); // 监听页码变化
				} else {
					// Clearing the adapter and the listener stops photos and page events from an
					// earlier load from surviving a reload that has none.
					rightPhotoPager.setVisibility(View.GONE); // 隐藏right
					rightPhotoPager.setAdapter(null);
					rightPhotoPager.setOnPageChangeListener(null);
					note02Layout.setVisibility(View.GONE);
				}

				// The left note is shown only when non-null and non-empty; the name label and a
				// name-plus-note line are then filled.
				if (photoData.getLeft_photo_notes() == null || photoData.getLeft_photo_notes().equals("")) { // 左边留言
					note01Layout.setVisibility(View.GONE);
				} else {
					note01Layout.setVisibility(View.VISIBLE);
					note01NameText.setText(photoData.left_photo_user_name);
					// Example: name "Amy", note "hi" → text "Amy hi", with setNameSpan styling
					// characters 0–3 ("Amy").
					setNameSpan(note01CommentText, photoData.left_photo_user_name + " " + photoData.left_photo_notes, photoData.left_photo_user_name.length());
					note01NameText.setOnClickListener(new LeftPhotoUserClickListener(this)); // 点击用户名进入用户中心
				}

			}

		} catch (Exception e) {
			Log4Trace.show(e);
		}
		// Runs after the try/catch, so pull-to-refresh stops whether parsing succeeded or threw an
		// Exception.
		refreshLayout.setRefreshing(false); // 停止刷新

		// Utils.dialogHelp(context, 4) is called after every parse unless SM.spLoadBoolean returns
		// true for "is_show_help_04".
		if (!SM.spLoadBoolean(context, "is_show_help_04"))
			Utils.dialogHelp(context, 4);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.txt_back: // 返回
			finish();
			break;
		/** 底部按钮 */
		case R.id.img_more: // 更多
			// Uses the photoData from the last successful parse; see dialogWithMore.
			dialogWithMore(context, photoData); // 更多dialog
			break;
		case R.id.layout_bottom_01:// 照出来

			// Logged-in users go straight to Utils.takePhoto with the current tag; logged-out
			// users get the login dialog instead.
			if (!Utils.get_user_id(context).equals("no_value")) { // 已登录
				if (tagName != null && !tagName.equals(""))
					Utils.takePhoto(context, photoData, tagName);
			} else {
				// 未登录
				if (loginDialog != null)
					loginDialog.dialogWithLogin();
			}

			break;
		case R.id.layout_bottom_03:// 打招呼,右边打招呼，连接到聊天界面
			// The chat target id is "hx" plus rightUserId. These right-user fields come from the
			// first right photo (see the field comment).
			Utils.goToChat(context, "hx" + rightUserId, false, rightUserName, rightUserName, rightUserHead, "");
			break;
		case R.id.layout_bottom_02:// 分享
			SM.toast(context, "分享");
			break;
		}
	}

	/**
	 * 保存截图
	 */
	public static Bitmap takeScreenshot(PhotoDetailActivity_v4 activity, PhotoDetailLeftData photoData) {
		// A static bridge to the private captureView, for callers outside the activity.
		return activity.captureView(photoData);
	}

	/**
	 * Order matters. The three page counters are hidden before the shot so they are not drawn into
	 * the bitmap. applyShapeLayout then restores the counter that belongs to the current shape and
	 * refreshes its text.
	 */
	private Bitmap captureView(PhotoDetailLeftData photoDetail) {
		countRightBottomText.setVisibility(View.GONE); // 截图前把页数隐藏
		countLeftBottomText.setVisibility(View.GONE);
		countRightCenterText.setVisibility(View.GONE);
		// The bitmap covers only photoLayout, the square photo area; dialogWithMore treats a null
		// result as failure.
		Bitmap bitmap = new ScreenShot().takeViewShot(photoLayout); // 截取屏幕
		applyShapeLayout(photoDetail);
		return bitmap;
	}

	/**
	 * left_photo_shape must be a decimal string. The shape picks the filler layout, the
	 * orientation and which counter shows. 0: horizontal, first filler, bottom-right counter. 1:
	 * vertical, first filler, bottom-right counter. 2: horizontal, second filler, bottom-left
	 * counter. 3: vertical, second filler, centre-right counter. Any other number matches no case
	 * and changes nothing before the page update.
	 */
	private void applyShapeLayout(PhotoDetailLeftData photoDetail) {
		switch (Integer.parseInt(photoDetail.left_photo_shape)) {
		case 0: // 左右右
			tempLayout1.setVisibility(View.VISIBLE);
			tempLayout2.setVisibility(View.GONE);
			shapeLayout.setOrientation(LinearLayout.HORIZONTAL);

			countRightBottomText.setVisibility(View.VISIBLE);
			countLeftBottomText.setVisibility(View.GONE);
			countRightCenterText.setVisibility(View.GONE);
			break;
		case 1: // 右，左右
			tempLayout1.setVisibility(View.VISIBLE);
			tempLayout2.setVisibility(View.GONE);
			shapeLayout.setOrientation(LinearLayout.VERTICAL);

			countRightBottomText.setVisibility(View.VISIBLE);
			countLeftBottomText.setVisibility(View.GONE);
			countRightCenterText.setVisibility(View.GONE);
			break;
		case 2: // 右左左
			tempLayout1.setVisibility(View.GONE);
			tempLayout2.setVisibility(View.VISIBLE);
			shapeLayout.setOrientation(LinearLayout.HORIZONTAL);

			countRightBottomText.setVisibility(View.GONE);
			countLeftBottomText.setVisibility(View.VISIBLE);
			countRightCenterText.setVisibility(View.GONE);
			break;
		case 3: // 左，右右
			tempLayout1.setVisibility(View.GONE);
			tempLayout2.setVisibility(View.VISIBLE);
			shapeLayout.setOrientation(LinearLayout.VERTICAL);

			countRightBottomText.setVisibility(View.GONE);
			countLeftBottomText.setVisibility(View.GONE);
			countRightCenterText.setVisibility(View.VISIBLE);
			break;
		}
		// Runs last so that, with one right photo or none, its hiding of all counters overrides
		// the VISIBLE set by the shape.
		updatePageIndicator(photoDetail);
	}

	/**
	 * 留言判断
	 */
	public void updateNoteVisibility(PhotoDetailLeftData photoData) {
		// A null left note hides the whole note block even if the right photo has one. An empty
		// left note hides it only when the current right page has no note either. Example: left ""
		// with page 0 note "nice" → shown; left "" with no right photos → hidden.
		if (photoData.getLeft_photo_notes() == null) {
			noteLayout.setVisibility(View.GONE);
		} else if (photoData.getLeft_photo_notes().equals("") && (photoData.getRight_photo() == null || photoData.getRight_photo().size() <= 0 || photoData.getRight_photo().get(photoData.getPage()).getRight_photo_notes() == null || photoData.getRight_photo().get(photoData.getPage()).getRight_photo_notes().equals(""))) {
			noteLayout.setVisibility(View.GONE);
		} else {
			noteLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 右边照片留言更新
	 */
	public void updateRightNote(PhotoDetailRightData photoData) {

		// Called with page 0 from parseDetail. The note line is the user name, a space, then the
		// note, with the name styled by setNameSpan.
		if (photoData.right_photo_notes == null || photoData.right_photo_notes.equals("")) {
			note02Layout.setVisibility(View.GONE);
		} else {
			note02Layout.setVisibility(View.VISIBLE);
			note02NameText.setText(photoData.right_photo_user_name);
			setNameSpan(note02CommentText, photoData.right_photo_user_name + " " + photoData.right_photo_notes, photoData.right_photo_user_name.length());
			note02NameText.setOnClickListener(new RightPhotoUserClickListener(this, photoData)); // 点击用户名进入其用户中心
		}

	}

	/**
	 * 页数更新
	 */
	public void updatePageIndicator(PhotoDetailLeftData photoData) {
		// Counters show text only with more than one right photo; the text is page + 1 over the
		// count. Example: page 1 of 3 → "2/3". This branch only sets text; visibility comes from
		// applyShapeLayout.
		if (photoData.getRight_photo() != null && photoData.getRight_photo().size() > 1) {
			String pageStr = String.valueOf(photoData.getPage() + 1) + "/" + String.valueOf(photoData.getRight_photo().size());

			countRightBottomText.setText(pageStr);
			countLeftBottomText.setText(pageStr);
			countRightCenterText.setText(pageStr);
		} else {
			// With zero or one right photo, all three counters are hidden, whatever the shape
			// chose.
			countRightBottomText.setVisibility(View.GONE);
			countLeftBottomText.setVisibility(View.GONE);
			countRightCenterText.setVisibility(View.GONE);
		}
	}

	/**
	 * Applies ZeroColorStyle to the first length characters of str. Callers pass the name's length
	 * for a string that starts with that name, so the end stays within str.
	 * SPAN_EXCLUSIVE_EXCLUSIVE keeps text typed at either edge unstyled.
	 */
	void setNameSpan(TextView textView, String str, int length) {
		SpannableString span = new SpannableString(str);
		span.setSpan(new ZeroColorStyle(this), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		textView.setText(span);
	}

	/**
	 * Dialog With Save
	 */
	@SuppressLint("InflateParams")
	public void dialogWithSave(final Bitmap bitmap) {

		// A bottom-anchored confirm sheet; SaveScreenshotClickListener gets the bitmap and the
		// dialog, and CancelDialogListener gets the dialog.
		final Dialog dialog = new Dialog(context);
		Window window = dialog.getWindow();
		window.setGravity(Gravity.BOTTOM);
		// A no-argument ColorDrawable has colour 0, which is transparent, so only the inflated
		// layout's own background shows.
		window.setBackgroundDrawable(new ColorDrawable());
		View view = LayoutInflater.from(context).inflate(R.layout.view_dialog_with_judge_choose, null);
		TextView titleText = (TextView) view.findViewById(R.id.txt_title);
		TextView btn01Text = (TextView) view.findViewById(R.id.txt_01);
		TextView btn02Text = (TextView) view.findViewById(R.id.txt_cancel);
		titleText.setText("你确定要保存此图片吗？");
		btn01Text.setOnClickListener(new SaveScreenshotClickListener(this, bitmap, dialog));
		btn02Text.setOnClickListener(new CancelDialogListener(this, dialog));// dismiss
		window.setContentView(view);
		view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.umeng_socialize_shareboard_animation_in));
		dialog.setCancelable(true);
		// From API 14 on, the title divider is looked up by name and made transparent.
		// getIdentifier gives 0 when the name is unknown, so the null check skips that case; any
		// exception is logged and the dialog is still shown.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			try {
				View divider = dialog.findViewById(context.getResources().getIdentifier("android:id/titleDivider", null, null));
				if (divider != null) {
					divider.setBackgroundColor(Color.parseColor("#00000000"));
				}
			} catch (Exception ex) {
				Log4Trace.show(ex);
			}
		}
		dialog.show();
	}

	/**
	 * A non-static inner listener that reads the outer leftUserId and context and calls the outer
	 * delPhoto, reportUser and shieldPhoto. One instance serves all three option buttons of the
	 * more dialog.
	 */
	class MoreDialogClickListener implements OnClickListener {
		private Dialog dialog;
		private PhotoDetailLeftData photoData;
		private Bitmap bitmap;

		MoreDialogClickListener(Dialog dialog, PhotoDetailLeftData photoData, Bitmap bitmap) {
			this.dialog = dialog;
			this.photoData = photoData;
			this.bitmap = bitmap;
		};

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			// Delete targets the left photo when the viewer posted it, and the right photo
			// otherwise. The action runs only if the dialog is still showing, and the dialog is
			// dismissed first.
			case R.id.txt_01:
				if (photoData != null && (leftUserId != null && leftUserId.equals(Utils.get_user_id(context)))) { // 左图发布者本人
					if (dialog != null && dialog.isShowing()) {
						dialog.dismiss();
						delPhoto(photoData, true); // 删除左边

					}
				} else {
					if (dialog != null && dialog.isShowing()) { // 不是左图发布者本人，则删除右图
						dialog.dismiss();
						delPhoto(photoData, false);
					}
				}

				break;
			// Report goes to the left user only when right_photo is non-null and empty; a
			// non-empty list, or a null one, goes to "report_right".
			case R.id.txt_02:
				if (photoData != null && (photoData.getRight_photo() != null && photoData.getRight_photo().size() == 0)) { // 右图空
					if (dialog != null && dialog.isShowing()) {
						dialog.dismiss();
						reportUser(photoData, "report_left"); // 举报左边
					}
				} else {
					if (dialog != null && dialog.isShowing()) {
						dialog.dismiss();
						reportUser(photoData, "report_right"); // 举报右边
					}
				}
				break;
			// Shield is offered only when right photos exist; with an empty or null list this
			// button does nothing.
			case R.id.txt_03:
				if (photoData != null && (photoData.getRight_photo() != null && photoData.getRight_photo().size() > 0)) { // 右图不为空
					if (dialog != null && dialog.isShowing()) {
						dialog.dismiss();
						shieldPhoto(photoData);// 屏蔽图片
					}
				}
				break;
			}
		};

	}

	/**
	 * Dialog With More
	 */
	@SuppressLint("InflateParams")
	public void dialogWithMore(Context context, PhotoDetailLeftData photoData) {
		// The bitmap is captured before the dialog is built, and a null result stops here with a
		// toast and no dialog. The bitmap is handed to MoreDialogClickListener.
		Bitmap bitmap = captureView(photoData);
		if (bitmap == null) {
			SM.toast(context, "抱歉跳转失败，请稍后再试");
			return;
		}
		// Kept in a field, unlike the other dialogs here; DismissMoreDialogListener receives only
		// the activity.
		moreDialog = new Dialog(context);
		Window window = moreDialog.getWindow();
		window.setGravity(Gravity.BOTTOM);
		window.setBackgroundDrawable(new ColorDrawable());
		View view = LayoutInflater.from(context).inflate(R.layout.view_dialog_with_more, null);
		TextView titleText = (TextView) view.findViewById(R.id.txt_title);
		TextView btn01Text = (TextView) view.findViewById(R.id.txt_01); // 删除布局
		TextView btn02Text = (TextView) view.findViewById(R.id.txt_02); // 举报布局
		TextView btn03Text = (TextView) view.findViewById(R.id.txt_03); // 屏蔽布局
		TextView btnCancelText = (TextView) view.findViewById(R.id.txt_cancel);
		TextView lineText01 = (TextView) view.findViewById(R.id.txt_line1);
		TextView lineText02 = (TextView) view.findViewById(R.id.txt_line2);

		// Options by viewer. Left owner: delete, report and shield when right photos exist; delete
		// alone when the list is empty. Right owner: delete alone. Anyone else: report alone,
		// naming the right user, or the left user when the list is empty. A lone option gets the
		// bottom-rounded background. Example: viewer "7", leftUserId "3", rightUserId "7" → "更多选择"
		// with only delete, which MoreDialogClickListener routes to delPhoto(photoData, false).
		if (Utils.get_user_id(context).equals(leftUserId)) { // 左边是自己。
			titleText.setText("管理选择"); // 删除布局中的文字的更换
			if (photoData.getRight_photo() != null && photoData.getRight_photo().size() > 0) { // 右边不是空
				btn02Text.setText("举报" + rightUserName);

				btn01Text.setVisibility(View.VISIBLE);
				btn02Text.setVisibility(View.VISIBLE);
				btn03Text.setVisibility(View.VISIBLE);
				lineText01.setVisibility(View.VISIBLE);
				lineText02.setVisibility(View.VISIBLE);

			}
			if (photoData.getRight_photo() != null && photoData.getRight_photo().size() == 0) { // 右边是空
				btn01Text.setVisibility(View.VISIBLE);
				btn02Text.setVisibility(View.GONE);
				btn03Text.setVisibility(View.GONE);
				lineText01.setVisibility(View.GONE);
				lineText02.setVisibility(View.GONE);
				// 当只显示删除的时候将背景修改
				btn01Text.setBackgroundResource(R.drawable.shape_btn_round_bottom); // 显示到最底端布局的背景需要修改，更改为底部背景
			}
		} else { // 不是自己
			titleText.setText("更多选择");
			// With a null right_photo, none of the three branches below changes visibility, so the
			// layout's defaults stay.
			if (photoData.getRight_photo() != null && photoData.getRight_photo().size() > 0 && rightUserId != null && Utils.get_user_id(context).equals(rightUserId)) { // 右边的是自己
				btn01Text.setVisibility(View.VISIBLE);
				btn02Text.setVisibility(View.GONE);
				btn03Text.setVisibility(View.GONE);
				lineText01.setVisibility(View.GONE);
				lineText02.setVisibility(View.GONE);
				btn01Text.setBackgroundResource(R.drawable.shape_btn_round_bottom);
			}
			if (photoData.getRight_photo() != null && photoData.getRight_photo().size() > 0 && rightUserId != null && !Utils.get_user_id(context).equals(rightUserId)) { // 右边不是自己
				btn02Text.setVisibility(View.VISIBLE);
				btn01Text.setVisibility(View.GONE);
				btn03Text.setVisibility(View.GONE);
				lineText01.setVisibility(View.GONE);
				lineText02.setVisibility(View.GONE);
				btn02Text.setText("举报" + rightUserName);
				btn02Text.setBackgroundResource(R.drawable.shape_btn_round_bottom);
			}
			if (photoData.getRight_photo() != null && photoData.getRight_photo().size() == 0) { // 左边不是自己，右边是空
				btn02Text.setVisibility(View.VISIBLE);
				btn01Text.setVisibility(View.GONE);
				btn03Text.setVisibility(View.GONE);
				lineText01.setVisibility(View.GONE);
				lineText02.setVisibility(View.GONE);
				btn02Text.setText("举报" + photoData.getLeft_photo_user_name()); // 举报左边用户，文字改变
				btn02Text.setBackgroundResource(R.drawable.shape_btn_round_bottom);
			}
		}
		// One listener for the three options; it dispatches on view id, and its own checks decide
		// the action whatever label is showing.
		MoreDialogClickListener moreListener = new MoreDialogClickListener(moreDialog, photoData, bitmap);
		btn01Text.setOnClickListener(moreListener);
		btn02Text.setOnClickListener(moreListener);
		btn03Text.setOnClickListener(moreListener);

		btnCancelText.setOnClickListener(new DismissMoreDialogListener(this));
		// Tapping the dialog's root view gets the same dismiss listener as the cancel button.
		view.setOnClickListener(new DismissMoreDialogListener(this));
		window.setContentView(view);
		view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.umeng_socialize_fade_in));
		moreDialog.setCancelable(true);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			try {
				int dividerId = context.getResources().getIdentifier("android:id/titleDivider", null, null);
				View divider = moreDialog.findViewById(dividerId);
				if (divider != null) {
					divider.setBackgroundColor(Color.parseColor("#00000000"));
				}
			} catch (Exception ex) {
				Log4Trace.show(ex);
			}
		}
		moreDialog.show();

	}

	/**
	 * 举报发布者
	 */
	public void reportUser(final PhotoDetailLeftData photoData, final String reportType) {

		// A centred, title-less confirm dialog. The message names the left user or rightUserName;
		// any other reportType leaves the layout's default message. ReportUserClickListener
		// receives the type, the data and the dialog.
		final Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		Window window = dialog.getWindow();
		window.setGravity(Gravity.CENTER);
		window.setBackgroundDrawable(new ColorDrawable());
		View view = LayoutInflater.from(context).inflate(R.layout.view_dialog_with_ok_and_cancel, null);
		TextView msgText = (TextView) view.findViewById(R.id.txt_msg);
		Button enterButton = (Button) view.findViewById(R.id.btn_enter);
		Button cancelButton = (Button) view.findViewById(R.id.btn_cancel);

		if (reportType.equals("report_left")) { // 左边
			msgText.setText("你确定要举报" + photoData.getLeft_photo_user_name() + "吗?");
		}

		if (reportType.equals("report_right")) { // 右边
			msgText.setText("你确定要举报" + rightUserName + "吗?");
		}
		enterButton.setOnClickListener(new ReportUserClickListener(this, reportType, photoData, dialog));// 点击确定
		cancelButton.setOnClickListener(new CancelDialogListener(this, dialog));// 点击取消
		window.setContentView(view);
		view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.umeng_socialize_shareboard_animation_in));
		dialog.setCancelable(true);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			try {
				View divider = dialog.findViewById(context.getResources().getIdentifier("android:id/titleDivider", null, null));
				if (divider != null) {
					divider.setBackgroundColor(Color.parseColor("#00000000"));
				}
			} catch (Exception ex) {
				Log4Trace.show(ex);
			}
		}
		dialog.show();
	}

	/**
	 * 举报图片
	 */
	public void reportPhoto(final PhotoDetailLeftData photoData, boolean isLeft) {
		// Right reports send the id of the right photo on the current page with target "1"; left
		// reports send left_photo_id with target "0". Example: page 2 →
		// right_photo.get(2).right_photo_id. The reply goes to ReportCallback.
		String path = "", photoId = "", reportTarget = "";
		if (!isLeft) { // 右边
			path = ApiSite.half_report_right;
			photoId = photoData.right_photo.get(photoData.getPage()).right_photo_id;
			reportTarget = "1";
		} else { // 左边
			path = ApiSite.half_report_left;
			photoId = photoData.left_photo_id;
			reportTarget = "0";
		}
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("pass_key", ApiSite.pass_key);
		params.put("userid", Utils.get_user_id(context));
		params.put("reportid", photoId);
		params.put("reportTarget", reportTarget);
		new JsonTask(context, Utils.get_url_root_v4(context) + path, new ReportCallback(this), 1).asyncJson(params, true);
	}

	/**
	 * 删除照片
	 */
	public void delPhoto(final PhotoDetailLeftData photoData, final boolean isLeft) { // isLeft代表图片的左右

		// The confirm dialog for deletion. isLeft is passed unchanged to DeletePhotoClickListener,
		// which, like CancelDialogListener, also gets the dialog.
		final Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		Window window = dialog.getWindow();
		window.setGravity(Gravity.CENTER);
		window.setBackgroundDrawable(new ColorDrawable());
		View view = LayoutInflater.from(context).inflate(R.layout.view_dialog_with_ok_and_cancel, null);
		TextView msgText = (TextView) view.findViewById(R.id.txt_msg);
		Button enterButton = (Button) view.findViewById(R.id.btn_enter);
		Button cancelButton = (Button) view.findViewById(R.id.btn_cancel);

		// The message comes from a string resource, unlike the other confirm dialogs, which build
		// their text in code.
		msgText.setText(R.string.list_tips_del_01);
		enterButton.setOnClickListener(new DeletePhotoClickListener(this, isLeft, photoData, dialog));// 点击删除
		cancelButton.setOnClickListener(new CancelDialogListener(this, dialog));// 点击取消
		window.setContentView(view);
		view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.umeng_socialize_shareboard_animation_in));
		dialog.setCancelable(true);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			try {
				View divider = dialog.findViewById(context.getResources().getIdentifier("android:id/titleDivider", null, null));
				if (divider != null) {
					divider.setBackgroundColor(Color.parseColor("#00000000"));
				}
			} catch (Exception ex) {
				Log4Trace.show(ex);
			}
		}
		dialog.show();
	}

	/**
	 * 屏蔽他的照片
	 */
	public void shieldPhoto(final PhotoDetailLeftData photoData) {

		// The confirm button is wired to ReportPhotoClickListener with photoData and the dialog;
		// only dialogWithMore's shield option opens this dialog.
		final Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		Window window = dialog.getWindow();
		window.setGravity(Gravity.CENTER);
		window.setBackgroundDrawable(new ColorDrawable());
		View view = LayoutInflater.from(context).inflate(R.layout.view_dialog_with_ok_and_cancel, null);
		TextView msgText = (TextView) view.findViewById(R.id.txt_msg);
		Button enterButton = (Button) view.findViewById(R.id.btn_enter);
		Button cancelButton = (Button) view.findViewById(R.id.btn_cancel);

		msgText.setText("你确定要屏蔽当前图片吗?");
		enterButton.setOnClickListener(new ReportPhotoClickListener(this, photoData, dialog));// 点击确定
		cancelButton.setOnClickListener(new CancelDialogListener(this, dialog));// 点击取消
		window.setContentView(view);
		view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.umeng_socialize_shareboard_animation_in));
		dialog.setCancelable(true);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			try {
				View divider = dialog.findViewById(context.getResources().getIdentifier("android:id/titleDivider", null, null));
				if (divider != null) {
					divider.setBackgroundColor(Color.parseColor("#00000000"));
				}
			} catch (Exception ex) {
				Log4Trace.show(ex);
			}
		}
		dialog.show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		/** 使用SSO授权必须添加如下代码 */
		UMSsoHandler ssoHandler = socialService.getConfig().getSsoHandler(requestCode);
		if (ssoHandler != null) {
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}
}
