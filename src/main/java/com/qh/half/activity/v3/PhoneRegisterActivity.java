/*
 * Phone registration screen. The user can pick a country from the SMSSDK country list, request a
 * verification code for the phone, and then submit that code to SMSSDK after the password passes
 * local checks. SMS events go to the RegisterSmsHandler that onCreate registers. loadData posts
 * the phone and password with act "check" through a JsonTask, and PhoneRegisterCallBack handles
 * the answer. A chosen country comes back through shared preferences that onResume consumes. A
 * broadcast receiver for "str_finsh_phoneregister" stays registered from onCreate until onDestroy.
 */
package com.qh.half.activity.v3;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.plus.JsonTask;
import android.plus.Log4Trace;
import android.plus.SM;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.smssdk.SMSSDK;

import com.qh.half.model.WheelData;
import com.qh.half.utils.ApiSite;
import com.qh.half.utils.Utils;
import com.qh.imin.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import unnamed.PhoneRegisterCallBack;
import unnamed.RegisterFinishReceiver;
import unnamed.RegisterSmsHandler;

/**
 * 半人注册页
 * 
 */
public class PhoneRegisterActivity extends Activity implements View.OnClickListener{
	public Context context=this;
	RelativeLayout selectCountryLayout;
	TextView countryNameText,countryCodeText;
	public TextView getCodeText;
	TextView submitText;
	EditText phoneEdit,codeEdit,passwordEdit;
	
	
	BroadcastReceiver finishReceiver;
	/**
	 * Sixty-second countdown in one-second steps for the get-code text. It is created in onCreate.
	 */
	public CodeCountDownTimer codeTimer;
	/**
	 * Calling code sent with every SMSSDK request. It stays "86" until onResume applies a chosen
	 * country.
	 */
	String countryCode="86";
	public String phone="";
	String code="";
	public String password="";
	public String toastMessage="";
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("手机号码注册页面");
		MobclickAgent.onResume(this);
		// Applies a country picked in the list screen, which hands it back through two
		// shared-preference keys; both keys must differ from "no_value". Writing "no_value"
		// afterwards consumes the choice, so a later resume keeps the current country. Example: a
		// stored code "44" is shown as "+44".
		if (!SM.spLoadString(context, "country_phone_code").equals("no_value")
				&&!SM.spLoadString(context, "country_phone_name").equals("no_value")&&countryCodeText!=null) {
			countryCode=SM.spLoadString(context, "country_phone_code");
			countryCodeText.setText("+"+countryCode);
			countryNameText.setText(SM.spLoadString(context, "country_phone_name"));
			SM.spSaveString(context, "country_phone_code", "no_value");
			SM.spSaveString(context, "country_phone_name", "no_value");
		}
	}
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("手机号码注册页面");
		MobclickAgent.onPause(this);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_phone_register);
		selectCountryLayout=(RelativeLayout) findViewById(R.id.layout_select_country);
		countryNameText=(TextView) findViewById(R.id.txt_select_country);
		getCodeText=(TextView) findViewById(R.id.txt_get_code);
		submitText=(TextView) findViewById(R.id.txt_submit);
		countryCodeText=(TextView) findViewById(R.id.txt_country);
		phoneEdit=(EditText) findViewById(R.id.edit_phone);
		codeEdit=(EditText) findViewById(R.id.edit_code);
		passwordEdit=(EditText) findViewById(R.id.edit_password);
		codeTimer=new CodeCountDownTimer(60000, 1000);
		
		selectCountryLayout.setOnClickListener(this);
		
		/**
		 * 初始化短信验证相关参数
		 */
		SMSSDK.initSDK(PhoneRegisterActivity.this, ApiSite.SMS_APPKEY, ApiSite.SMS_APPSECRET);
		// The handler is given this activity and stays registered until onDestroy removes all
		// SMSSDK handlers.
		RegisterSmsHandler eventHandler=new RegisterSmsHandler(PhoneRegisterActivity.this);
		SMSSDK.registerEventHandler(eventHandler);
		/**
		 * 注册活动结束广播
		 */
		finishReceiver=new RegisterFinishReceiver(this);
		// The receiver registered here is unregistered in onDestroy, matching this single
		// registration.
		IntentFilter finishFilter=new IntentFilter();
		finishFilter.addAction("str_finsh_phoneregister");
		registerReceiver(finishReceiver, finishFilter);
	}
	/**
	 * 提交注册信息，用于检测是否注册
	 */
	public void loadData(){
		Map<String, Object> maps=new HashMap<String, Object>();
		maps.put("pass_key", ApiSite.pass_key);
		maps.put("mobile", phone);
		maps.put("password", password);
		maps.put("act", "check");
		
		new JsonTask(context, Utils.get_url_root_v4(context)+ApiSite.half_register, new PhoneRegisterCallBack(PhoneRegisterActivity.this), 1, false).asyncJson(maps, true);
	}
	@Override
	public void onClick(View view) {
		// Each click re-reads all three fields before the switch, so phone, code and password hold
		// the inputs as they were at the latest click.
		phone=phoneEdit.getText().toString().trim();
		code=codeEdit.getText().toString().trim();
		password=passwordEdit.getText().toString().trim();
		
		switch (view.getId()) {
		case R.id.txt_back:
			SM.goneKeyboard(countryCodeText);
			finish();
			// Back returns to login by starting it after this screen finishes.
			startActivity(new Intent(context, PhoneLoginActivity.class));
			break;
		case R.id.layout_select_country:
			SM.goneKeyboard(countryCodeText);
			Intent countryIntent=new Intent(context, LetterWithCountryListActivity.class);
			// Flattens the grouped country map into one list. In each String[], element 0 becomes
			// the name and element 1 the id, and the order follows the map's iteration order.
			ArrayList<WheelData> countries=new ArrayList<WheelData>();
			Iterator iterator = SMSSDK.getGroupedCountryList()
					.entrySet().iterator();
			while (iterator.hasNext()) {
				Map.Entry entry= (Map.Entry) iterator.next();
				ArrayList<String[]> groupCountries = (ArrayList<String[]>) entry.getValue();
				for (String[] strings : groupCountries) {
					WheelData wheelData=new WheelData();
					wheelData.setId(strings[1]);
					wheelData.setName(strings[0]);
					countries.add(wheelData);
				}
			}
			countryIntent.putExtra("datas", countries);
			startActivity(countryIntent);
			break;
		case R.id.txt_get_code://获取验证码
			SM.goneKeyboard(countryCodeText);
			// The code is requested with the current countryCode, so a country chosen before this
			// tap takes effect.
			if (SM.checkPhone(context, phone)) {
				SMSSDK.getVerificationCode(countryCode, phone);
			}
			break;
		case R.id.txt_submit:
			SM.goneKeyboard(countryCodeText);
			// Checks run in order: phone, then password length, then code. Only when all three
			// pass is the code submitted to SMSSDK; loadData is not called from here.
			if (phoneEdit!=null&&SM.checkPhone(context, phone)) {
				// 6 to 16 characters, the lengths that login accepts.
				if (passwordEdit!=null&&password.length()>=6&&password.length()<17) {
					if (codeEdit!=null&&code.length()>0) {
						SM.goneKeyboard(countryCodeText);
						SMSSDK.submitVerificationCode(countryCode, phone, code);
					}else {
						SM.toast(context, "验证码不能为空");
					}
				}else {
					SM.toast(context, "请输入6至16位的登陆密码");
				}
			}
			break;
		}
	}
	public class CodeCountDownTimer extends CountDownTimer{

		/**
		 * millisInFuture is the total run and countDownInterval the gap between onTick calls;
		 * onCreate passes 60000 and 1000.
		 */
		public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			// When the count ends, the text gets its label, clickability and normal background
			// back.
			getCodeText.setText("立刻获取");
			getCodeText.setClickable(true);
			getCodeText.setBackgroundResource(R.drawable.icon_text);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			getCodeText.setClickable(false);
			getCodeText.setText(millisUntilFinished/1000+"秒");
		}
		
	}
	@Override
	protected void onDestroy() {
		// A failure to remove the SMSSDK handlers is only logged, so the receiver below is still
		// unregistered.
		try {
			SMSSDK.unregisterAllEventHandler();
		} catch (Exception e) {
			Log4Trace.show(e);
		}
		unregisterReceiver(finishReceiver);
		super.onDestroy();
	}
	
}
