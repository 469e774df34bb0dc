/*
 * Shows a user's profile page for the id passed in the "ucenter_id" extra. onCreate binds the
 * views and switches between owner and visitor controls with changeUI. It then sizes the photo
 * pager to a screen-width square and requests the profile with loadData. setBackground,
 * setGallery, setPersonalData and setVisitor each fill one section of the page from already-parsed
 * data. onResume reloads the profile on every return after the first, and picks up photo results
 * left in shared preferences, passing them to the album helper or to a system crop. onClick acts
 * on photoList, currentPhotoIndex and accountData only once those are non-null.
 */
package com.qh.half.activity.v4;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.plus.ImageLoadUtil;
import android.plus.JsonTask;
import android.plus.MyGridView;
import android.plus.RoundImageView;
import android.plus.SM;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.qh.half.adapter.v4.UserGridViewAdapter_v4;
import com.qh.half.adapter.v4.UserViewPegerAdapter_v4;
import com.qh.half.model.AccountData;
import com.qh.half.model.CameListData;
import com.qh.half.model.PhotoDetailLeftData;
import com.qh.half.model.UserCenterHeadAlbumsData;
import com.qh.half.utils.ApiSite;
import com.qh.half.utils.InitUserCenterAlbums;
import com.qh.half.utils.Utils;
import com.qh.imin.R;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import unnamed.UserCenterPageChangeListener;
import unnamed.ScrollToTopRunnable;
import unnamed.UserCenterHandler;
import unnamed.UserCenterJsonCallback;

public class UserCenterActivity_v4 extends Activity implements View.OnClickListener {

	/**
	 * Aliases the activity, so helpers that take a Context and the Activity casts in onCreate
	 * share one reference.
	 */
	public Context context = this;

	public ScrollView scrollView;

	ImageView backgroundImage, sexImage, albumImage0, albumImage1, albumImage2, albumImage3, albumImage4, albumImage5;
	RoundImageView headImage;
	ViewPager viewPager;
	public TextView tagText, photoNumText;
	TextView nameText, distanceText, horoscopeText, careerText, homeText, hobbyText, loveStatusText,cameraText;
	TextView accountNumText;
	LinearLayout galleryLayout, visitorLayout, personLayout, horoscopeLayout, careerLayout, homeLayout, hobbyLayout, stateLayout;
	RelativeLayout callLayout;
	MyGridView visitorGrid;
	
	InitUserCenterAlbums albums;
	public ArrayList<PhotoDetailLeftData> photoList;
	/**
	 * Compared with Utils.get_user_id to choose owner or visitor mode. onCreate overwrites the
	 * empty default with the extra, which can be null; changeUI skips all changes in that case.
	 */
	public String viewedUserId = "";
	public AccountData accountData;
	/**
	 * Index into photoList for the camera and call actions; 0 matches the pager's initial item.
	 */
	public int currentPhotoIndex = 0;
	UserViewPegerAdapter_v4 pagerAdapter;
	Intent intent;
	/**
	 * Stays false through the first onResume, so that call does not repeat the load onCreate has
	 * just started.
	 */
	boolean resumed = false;

	public boolean hasLoaded = false;

	/**
	 * Both objects are built with a reference to this activity.
	 */
	public Handler handler = new UserCenterHandler(this);
	public Runnable scrollToTopRunnable = new ScrollToTopRunnable(this);

	@Override
	public void onResume() {
		super.onResume();

		MobclickAgent.onPageStart("个人中心页面");
		MobclickAgent.onResume(this);

		Utils.checkHalfPath(context);
		if (resumed) {
			// Resets the adapter to page 1 and requests the profile again, matching the page "1"
			// that loadData always sends.
			pagerAdapter.setPage(1);
			loadData();
		}
		resumed = true;

		// A one-shot preference flag: when it is set, the profile is reloaded and the flag is
		// cleared, so it triggers a single reload.
		if (SM.spLoadBoolean(context, "HASCHAMGE")) {
			loadData();
			SM.spSaveBoolean(context, "HASCHAMGE", false);
		}
		// 处理选择的图片
		if (!SM.spLoadString(context, "search_result").equals("no_value")&&albums!=null) {
			SM.saveLowImage(SM.spLoadString(context, "search_result"), "/sdcard/yiban/images/pic_take_photo.jpg", 80);
			// 需要裁剪时调用系统裁剪，否则直接加入相册
			if (SM.spLoadBoolean(context, "need_crop")) {
				// Crop output goes to pic_crop.jpg; in this branch nothing is added to the album.
				SM.useSystemCrop(context, "/sdcard/yiban/images/pic_take_photo.jpg", "/sdcard/yiban/images/pic_crop.jpg", 500, 1.1, 0);
			} else {
				albums.add("/sdcard/yiban/images/pic_take_photo.jpg");
			}
		}
		//输出调用系统拍照的图片
		if (SM.spLoadBoolean(context, "take_photo_for_system")) {
			if (new File("/sdcard/yiban/images/pic_take_photo.jpg").exists()) {
				if(albums!=null){
				SM.saveLowImage("/sdcard/yiban/images/pic_take_photo.jpg", "/sdcard/yiban/images/pic_take_photo.jpg", 80);
				if (SM.spLoadBoolean(context, "need_crop")) {
					SM.useSystemCrop(context, "/sdcard/yiban/images/pic_take_photo.jpg", "/sdcard/yiban/images/pic_crop.jpg", 500, 1.1, 0);
				} else {
					albums.add("/sdcard/yiban/images/pic_take_photo.jpg");
				}
				}

			}
		}
		//输出调用系统裁剪时的截图
		if (SM.spLoadBoolean(context, "need_crop")) {
			if (new File("/sdcard/yiban/images/pic_crop.jpg").exists()) {
				SM.spSaveBoolean(context, "need_crop", false);

			}
		}
		// Both markers are reset on every resume, whether or not the result was used, so each
		// result is seen on at most one resume.
		SM.spSaveString(context, "search_result", "no_value");
		SM.spSaveBoolean(context, "take_photo_for_system", false);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("个人中心页面");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_center_v4);
		viewedUserId = getIntent().getStringExtra("ucenter_id");
		initView();
		changeUI();

		// Border width 2 with a fixed colour value for the round head image.
		headImage.setBorderWidth(2);
		headImage.setBorderColor(15725047);// 边框颜色

		// The background image and the pager both become a square whose side is the screen width.
		backgroundImage.getLayoutParams().width = SM.getScreenWidth((Activity) context);
		backgroundImage.getLayoutParams().height = SM.getScreenWidth((Activity) context);
		viewPager.getLayoutParams().width = SM.getScreenWidth((Activity) context);
		viewPager.getLayoutParams().height = SM.getScreenWidth((Activity) context);

		// The adapter starts with an empty list; setBackground supplies the photos later.
		pagerAdapter = new UserViewPegerAdapter_v4(context, new ArrayList<PhotoDetailLeftData>());
		viewPager.setAdapter(pagerAdapter);
		viewPager.setCurrentItem(0);

		loadData();
	}

	/**
	 * "no_value" is the sentinel for an unset preference. When no one is logged in, user_id is
	 * omitted, and missing coordinates are sent as empty strings. The page is always "1". The
	 * response goes to UserCenterJsonCallback, which is built with this activity.
	 */
	public void loadData() {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("pass_key", ApiSite.pass_key);
		if (!Utils.get_user_id(context).equals("no_value")) {
			params.put("user_id", Utils.get_user_id(context));
		}
		params.put("ucenter_id", viewedUserId);

		if (Utils.get_user_longitude(context).equals("no_value")) {
			params.put("user_longitude", "");
		} else {
			params.put("user_longitude", Utils.get_user_longitude(context));
		}

		if (Utils.get_user_latitude(context).equals("no_value")) {
			params.put("user_latitude", "");
		} else {
			params.put("user_latitude", Utils.get_user_latitude(context));
		}
		params.put("page", "1");
		JsonTask task = new JsonTask(context, Utils.get_url_root_v4(context) + ApiSite.half_user_info_v4, new UserCenterJsonCallback(this), 1, false);
		task.asyncJson(params, true);
	}

	/**
	 * With photos, the pager shows them and the caption takes the first photo's tag name and time.
	 * The counter reads "1/N" unless N is "0"; for example photoNum "5" gives "1/5". Call and
	 * camera are enabled. Without photos, the pager, caption and counter are hidden and
	 * defaultImage loads into the background. The page listener is attached in both branches with
	 * the same list, which may be null.
	 */
	public void setBackground(ArrayList<PhotoDetailLeftData> photos, String photoNum, String defaultImage) {
		if (photos != null && photos.size() > 0) {
			pagerAdapter.setDatas(photos);
			pagerAdapter.notifyDataSetChanged();
			tagText.setText(photos.get(0).getUtag_name() + "\n" + photos.get(0).getLeft_photo_time());
			if (!photoNum.equals("0")) {
				photoNumText.setText("1/" + photoNum);
			}
			viewPager.setVisibility(View.VISIBLE);
			backgroundImage.setVisibility(View.GONE);
			callLayout.setClickable(true);
			cameraText.setClickable(true);
		} else {
			viewPager.setVisibility(View.GONE);
			backgroundImage.setVisibility(View.VISIBLE);
			tagText.setVisibility(View.GONE);
			photoNumText.setVisibility(View.GONE);
			ImageLoadUtil.show(context, defaultImage, backgroundImage);
		}
		viewPager.setOnPageChangeListener(new UserCenterPageChangeListener(UserCenterActivity_v4.this, photos, photoNum));
	}

	/**
	 * A null list is treated as empty. The owner always gets an editable album helper, even when
	 * the list is empty. A visitor gets a hidden gallery when the list is empty, otherwise a
	 * read-only helper. albums stays null for a visitor with no albums, and onResume's photo steps
	 * check for that.
	 */
	public void setGallery(ArrayList<UserCenterHeadAlbumsData> albumsList) {
		if (albumsList == null) {
			albumsList = new ArrayList<UserCenterHeadAlbumsData>();
		}		
		if (Utils.get_user_id(context).equals(viewedUserId)) {
			albums = new InitUserCenterAlbums(context, true, galleryLayout, albumsList);
			albums.show();
		} else {
			if (albumsList.size() == 0) {
				galleryLayout.setVisibility(View.GONE);
			} else {
				galleryLayout.setVisibility(View.VISIBLE);
				albums = new InitUserCenterAlbums(context, false, galleryLayout, albumsList);
				albums.show();
			}
		}
	}

	/**
	 * Sex "1" selects sex_1, and any other value selects sex_0. The owner's distance is always
	 * "0km". Optional fields overwrite their text only when non-empty, so the placeholder or blank
	 * text set by changeUI remains. The getters are dereferenced with equals, so data and those
	 * fields must be non-null.
	 */
	public void setPersonalData(AccountData data) {
		ImageLoadUtil.show(context, data.getAccount_head(), headImage);
		if (data.getAccount_sex().equals("1")) {
			sexImage.setImageResource(R.drawable.sex_1);
		} else {
			sexImage.setImageResource(R.drawable.sex_0);
		}
		nameText.setText(data.getAccount_name());
		if (Utils.get_user_id(context).equals(viewedUserId)) {
			distanceText.setText("0km");			
		} else {
			distanceText.setText(data.getAccount_distance());
		}
		accountNumText.setText(data.getAccount_num());
		if (!data.getAccount_constellation().equals("")) {
			horoscopeText.setText(data.getAccount_constellation());
		}
		if (!data.getAccount_profession().equals("")) {
			careerText.setText(data.getAccount_profession());
		}
		if (!data.getAccount_address().equals("")) {
			homeText.setText(data.getAccount_address());
		}
		if (!data.getAccount_hobby().equals("")) {
			hobbyText.setText(data.getAccount_hobby());
		}
		if (!data.getAccount_love_status().equals("")) {
			loveStatusText.setText(data.getAccount_love_status());
		}
	}

	/**
	 * An empty or null list leaves the grid's existing adapter untouched.
	 */
	public void setVisitor(ArrayList<CameListData> cameList, String cameNum) {
		if (cameList != null && cameList.size() > 0) {
			UserGridViewAdapter_v4 gridAdapter = new UserGridViewAdapter_v4(context, cameNum, cameList);
			visitorGrid.setAdapter(gridAdapter);			
		}
	}

	/**
	 * Must run before changeUI and the set methods, which all use these fields.
	 */
	public void initView() {
		scrollView = (ScrollView) findViewById(R.id.scrollview);
		backgroundImage = (ImageView) findViewById(R.id.img_bg);
		viewPager = (ViewPager) findViewById(R.id.viewPager);
		tagText = (TextView) findViewById(R.id.txt_tag);
		photoNumText = (TextView) findViewById(R.id.txt_photonum);

		headImage = (RoundImageView) findViewById(R.id.img_head);
		sexImage = (ImageView) findViewById(R.id.img_sex);
		nameText = (TextView) findViewById(R.id.txt_name);
		distanceText = (TextView) findViewById(R.id.txt_distance);

		personLayout = (LinearLayout) findViewById(R.id.layout_person);
		horoscopeLayout = (LinearLayout) findViewById(R.id.layout_horoscope);
		careerLayout = (LinearLayout) findViewById(R.id.layout_career);
		homeLayout = (LinearLayout) findViewById(R.id.layout_home);
		hobbyLayout = (LinearLayout) findViewById(R.id.layout_hobby);
		stateLayout = (LinearLayout) findViewById(R.id.layout_state);

		galleryLayout = (LinearLayout) findViewById(R.id.layout_gallery);
		visitorLayout = (LinearLayout) findViewById(R.id.layout_visitor);

		horoscopeText = (TextView) findViewById(R.id.txt_horoscope);
		careerText = (TextView) findViewById(R.id.txt_career);
		homeText = (TextView) findViewById(R.id.txt_home);
		accountNumText = (TextView) findViewById(R.id.txt_id);
		hobbyText = (TextView) findViewById(R.id.txt_hobby);
		loveStatusText = (TextView) findViewById(R.id.txt_state);

		callLayout = (RelativeLayout) findViewById(R.id.layout_call);
		cameraText = (TextView) findViewById(R.id.txt_camera);
		visitorGrid = (MyGridView) findViewById(R.id.gridview);

		albumImage0 = (ImageView) findViewById(R.id.img_0);
		albumImage1 = (ImageView) findViewById(R.id.img_1);
		albumImage2 = (ImageView) findViewById(R.id.img_2);
		albumImage3 = (ImageView) findViewById(R.id.img_3);
		albumImage4 = (ImageView) findViewById(R.id.img_4);
		albumImage5 = (ImageView) findViewById(R.id.img_5);

	}

	/**
	 * Does nothing when viewedUserId is null, leaving the layout's default visibility. The owner
	 * gets the camera and call controls hidden, all six album slots shown, editable rows made
	 * clickable, and "选择" placeholders.
	 */
	public void changeUI() {
	if(viewedUserId!=null){
		if (viewedUserId.equals(Utils.get_user_id(context))) {
			cameraText.setVisibility(View.GONE);
			callLayout.setVisibility(View.GONE);
			albumImage0.setVisibility(View.VISIBLE);
			albumImage1.setVisibility(View.VISIBLE);
			albumImage2.setVisibility(View.VISIBLE);
			albumImage3.setVisibility(View.VISIBLE);
			albumImage4.setVisibility(View.VISIBLE);
			albumImage5.setVisibility(View.VISIBLE);
			visitorLayout.setVisibility(View.VISIBLE);

			personLayout.setClickable(true);
			horoscopeLayout.setClickable(true);
			careerLayout.setClickable(true);
			homeLayout.setClickable(true);
			hobbyLayout.setClickable(true);
			stateLayout.setClickable(true);

			horoscopeText.setText("选择");
			careerText.setText("选择");
			homeText.setText("选择");
			hobbyText.setText("选择");
			loveStatusText.setText("选择");
		} else {
			// For a visitor, camera and call are shown only when someone is logged in, but they
			// stay unclickable until setBackground receives photos.
			if (Utils.get_user_id(context).equals("no_value")) {
				cameraText.setVisibility(View.GONE);
				callLayout.setVisibility(View.GONE);
			} else {
				cameraText.setVisibility(View.VISIBLE);
				callLayout.setVisibility(View.VISIBLE);
			}
			albumImage0.setVisibility(View.GONE);
			albumImage1.setVisibility(View.GONE);
			albumImage2.setVisibility(View.GONE);
			albumImage3.setVisibility(View.GONE);
			albumImage4.setVisibility(View.GONE);
			albumImage5.setVisibility(View.GONE);
			visitorLayout.setVisibility(View.GONE);

			personLayout.setClickable(false);
			horoscopeLayout.setClickable(false);
			careerLayout.setClickable(false);
			homeLayout.setClickable(false);
			hobbyLayout.setClickable(false);
			stateLayout.setClickable(false);

			callLayout.setClickable(false);
			cameraText.setClickable(false);
			horoscopeText.setText("");
			careerText.setText("");
			homeText.setText("");
			hobbyText.setText("");
			loveStatusText.setText("");
		}
	  }
	}

	@Override
	public void onClick(View v) {
		// Dispatches by view id; ids not listed are ignored.
		switch (v.getId()) {
		case R.id.txt_back:
			finish();
			break;
		case R.id.txt_camera://修改背景照
			// Uses the photo at currentPhotoIndex, along with its tag name, to start capture; the
			// call row below does the same.
			if (photoList != null) {
				Utils.takePhoto(context, photoList.get(currentPhotoIndex), photoList.get(currentPhotoIndex).getUtag_name());
			}
			break; 
		case R.id.layout_person://编辑个人资料
			if(accountData!=null){
				// Passes the current name, head URL and sex to the profile editor.
				intent = new Intent(context, UserInformationActivity_v4.class);
				intent.putExtra("str_name", accountData.getAccount_name());
				intent.putExtra("str_url", accountData.getAccount_head());
				intent.putExtra("str_sex", accountData.getAccount_sex());
				startActivity(intent);
			}
			break;
		case R.id.layout_call://点击拍照
			if (photoList != null) {
				Utils.takePhoto(context, photoList.get(currentPhotoIndex), photoList.get(currentPhotoIndex).getUtag_name());
			}
			break;
		case R.id.layout_horoscope://编辑星座
			// Each editor gets the current value when accountData has one. Love status travels
			// under the key "name", and the home editor gets no extra.
			intent = new Intent(context, UserConstellationActivity_v4.class);
			if(accountData!=null&&accountData.getAccount_constellation()!=null){
			   intent.putExtra("constellation", accountData.getAccount_constellation());
			}
			startActivity(intent);
			break;
		case R.id.layout_career://编辑职业
			intent = new Intent(context, UserProfessionActivity_v4.class);
			if(accountData!=null&&accountData.getAccount_profession()!=null){
			   intent.putExtra("profession", accountData.getAccount_profession());
			}			
			startActivity(intent);
			break;
		case R.id.layout_home://编辑家乡
			intent = new Intent(context, UserAddresstActivity_v4.class);
			startActivity(intent);
			break;
		case R.id.layout_hobby://编辑爱好
			intent = new Intent(context, UserHobbyActivity_v4.class);
			if(accountData!=null&&accountData.getAccount_hobby()!=null){
			   intent.putExtra("hobby", accountData.getAccount_hobby());
			}
			startActivity(intent);
			break;
		case R.id.layout_state://编辑情感状态
			intent = new Intent(context, UserLoveStatusActivity_v4.class);
			if(accountData!=null&&accountData.getAccount_love_status()!=null){
			   intent.putExtra("name", accountData.getAccount_love_status());
			}
			startActivity(intent);
			break;
		}
	}
}
