/*
 * Final registration step: it collects a nickname, a sex choice and a cropped head photo. It posts
 * them as act "register", together with the phone and password received from the previous screen.
 * Photo selection goes through InitUserCenterAlbums and comes back via shared-preference flags and
 * fixed files under /sdcard/yiban/images. onResume turns these into a compressed, optionally
 * cropped image and sets headPath. The finish tap needs both intent values, a head photo and a
 * name before loadData runs with SetInfoCallBack.
 */
package com.qh.half.activity.v3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.plus.ImageLoadUtil;
import android.plus.JsonTask;
import android.plus.RoundImageView;
import android.plus.SM;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.qh.half.utils.ApiSite;
import com.qh.half.utils.InitUserCenterAlbums;
import com.qh.half.utils.Utils;
import com.qh.imin.R;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.HashMap;

import unnamed.SetInfoCallBack;

/**
 * 半人注册之完善信息
 * 
 */
public class PhoneSetInfoActivity extends Activity implements View.OnClickListener{
	public Context context=this;
	RoundImageView headImage;
	EditText nameEdit;
	TextView boyText,girlText;
	
	Button finishButton;
	
	InitUserCenterAlbums albumsDialog;
	/**
	 * Sex code sent to the server: "1" for the boy option and "0" for girl. The default "1"
	 * matches the initial styling.
	 */
	String sex="1";
	String name="";
	String mobile="";
	String password="";
	/**
	 * Stays null until onResume finds a crop result. The finish tap will not submit while it is
	 * null.
	 */
	String headPath=null;
	public Intent intent;
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("手机注册的填写资料页面");
		MobclickAgent.onResume(this);
		
		Utils.checkHalfPath(context);
		// A picked image path arrives under "search_result". It is re-saved at quality 80 as
		// pic_take_photo.jpg, then cropped into pic_crop.jpg when need_crop is set. albumsDialog
		// must exist, so nothing happens until onCreate has run.
		if (!SM.spLoadString(context,"search_result").equals("no_value")&&albumsDialog!=null) {
			SM.saveLowImage(SM.spLoadString(context,"search_result"), "/sdcard/yiban/images/"+"pic_take_photo.jpg", 80);
			if (SM.spLoadBoolean(context, "need_crop")) {SM.useSystemCrop(context, "/sdcard/yiban/images/pic_take_photo.jpg", "/sdcard/yiban/images/pic_crop.jpg", 300, 1.0, 0);}
		}
		//调用系统相机拍照
		if (SM.spLoadBoolean(context, "take_photo_for_system")&&new File("/sdcard/yiban/images/pic_take_photo.jpg").exists()&&albumsDialog!=null) {
			SM.saveLowImage("/sdcard/yiban/images/pic_take_photo.jpg", "/sdcard/yiban/images/pic_take_photo.jpg", 80);
			if (SM.spLoadBoolean(context, "need_crop")) {SM.useSystemCrop(context, "/sdcard/yiban/images/pic_take_photo.jpg", "/sdcard/yiban/images/pic_crop.jpg", 300, 1.0, 0);}
		}
		//系统裁剪后返回处理
		if (SM.spLoadBoolean(context, "need_crop")&&new File("/sdcard/yiban/images/pic_crop.jpg").exists()) {
			ImageLoadUtil.show(context, "/sdcard/yiban/images/pic_crop.jpg", headImage);
			headPath="/sdcard/yiban/images/pic_crop.jpg";
			SM.spSaveBoolean(context, "need_crop", false);
		}
		//赋空值
		SM.spSaveString(context,"search_result", "no_value");
		SM.spSaveBoolean(context, "take_photo_for_system", false);
	}
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("手机注册的填写资料页面");
		MobclickAgent.onPause(this);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_phone_set_info);
		
		// The keys "moblie" and "password" must match the keys the sending screen used. If either
		// is missing, the field is null.
		mobile=getIntent().getStringExtra("moblie");
		password=getIntent().getStringExtra("password");
		
		nameEdit=(EditText) findViewById(R.id.ed_name);
		headImage=(RoundImageView) findViewById(R.id.img_head);
		boyText=(TextView) findViewById(R.id.txt_sex_boy);
		girlText=(TextView) findViewById(R.id.txt_sex_girl);
		finishButton=(Button) findViewById(R.id.btn_finsh);
		
		boyText.setTextColor(Color.BLACK);
		headImage.setOnClickListener(this);
		boyText.setOnClickListener(this);
		girlText.setOnClickListener(this);
		finishButton.setOnClickListener(this);
		
		boyText.setBackgroundResource(R.drawable.icon_line2);
		girlText.setBackgroundResource(R.drawable.icon_line2);
		// Only the boy option starts underlined; the girl option's background is cleared.
		girlText.setBackgroundColor(Color.TRANSPARENT);
		// Created last; onResume checks it for null before handling picked images.
		albumsDialog=new InitUserCenterAlbums(context, true, null, null);
	}
	public void loadData(){
		HashMap<String, Object> maps=new HashMap<String, Object>();
		maps.put("pass_key", ApiSite.pass_key);
		maps.put("mobile", mobile);
		maps.put("password", password);
		maps.put("sex", sex);
		maps.put("name", name);
		// headPath is non-null here because onClick calls loadData only after checking it.
		maps.put("photo", new File(headPath));
		
		maps.put("act", "register");
		maps.put("user_type", "1");
		
		new JsonTask(context, Utils.get_url_root_v4(context)+ApiSite.half_register, new SetInfoCallBack(PhoneSetInfoActivity.this), 1, false).asyncJson(maps, true);
	}
	@Override
	public void onClick(View view) {
		// The nickname is read on every click before the switch, so loadData sends the text as it
		// was at the finish tap.
		name=nameEdit.getText().toString().trim();
		switch (view.getId()) {
		case R.id.txt_back:
			SM.goneKeyboard(boyText);
			finish();
			break;
		case R.id.img_head:
			SM.goneKeyboard(boyText);
			if (albumsDialog!=null) albumsDialog.dialogWithAlbums(null, true);
			break;
		case R.id.btn_finsh:
			SM.goneKeyboard(boyText);
			// If either intent value is empty, the tap does nothing and shows no toast.
			if (mobile.length()>0&&password.length()>0) {
				if (headPath!=null) {
					if (name.length()>0) {
						loadData();
					}else {SM.toast(context, "昵称不能为空");}
				}else {
					SM.toast(context, "头像不能为空");
				}
			}
			break;
		case R.id.txt_sex_boy:
			SM.goneKeyboard(boyText);
			// Switching sex sets the code and swaps text colour and underline between the two
			// options. The girl case mirrors this with "0".
			sex="1";
			boyText.setTextColor(Color.BLACK);
			girlText.setTextColor(getResources().getColor(R.color.txt_comment3));
			
			boyText.setBackgroundResource(R.drawable.icon_line2);
			girlText.setBackgroundColor(Color.TRANSPARENT);
			break;
		case R.id.txt_sex_girl:
			SM.goneKeyboard(boyText);
			sex="0";
			boyText.setTextColor(getResources().getColor(R.color.txt_comment3));
			girlText.setTextColor(Color.BLACK);
			
			girlText.setBackgroundResource(R.drawable.icon_line2);
			boyText.setBackgroundColor(Color.TRANSPARENT);
			break;
		}
	}
}
