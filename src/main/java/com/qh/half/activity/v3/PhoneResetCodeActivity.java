/*
 * Password reset for phone accounts. The user picks a country from the SMSSDK list, requests an
 * SMS code and taps finish. After local checks the code is submitted to SMSSDK, and
 * ResetCodeSmsHandler receives its events. loadData sends the phone and new password to the reset
 * endpoint through a JsonTask, with ResetCodeCallBack handling the answer. Country choices return
 * through the same shared-preference keys the register screen reads, and onResume consumes them.
 */
package com.qh.half.activity.v3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.plus.JsonTask;
import android.plus.SM;
import android.view.View;
import android.widget.Button;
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

import unnamed.ResetCodeCallBack;
import unnamed.ResetCodeSmsHandler;

/**
 * 方式三的重置秘密操作
 * 
 */
public class PhoneResetCodeActivity extends Activity implements View.OnClickListener{
	public Context context=this;
	RelativeLayout selectCountryLayout;
	TextView countryCodeText,countryNameText;
	Button finishButton;
	Intent intent;
	EditText phoneEdit,codeEdit,passwordEdit;
	public TextView getCodeText;
	
	/**
	 * Sixty-second countdown that keeps the get-code text locked while it runs.
	 */
	public ResetCodeCountDownTimer codeTimer;
	String code="";
	String phone="";
	String password="";
	/**
	 * Calling code used in SMSSDK calls. It stays "86" unless onResume has applied a choice.
	 */
	String countryCode="86";
	public String toastMessage="";
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("手机注册的重置密码页面");
		MobclickAgent.onResume(this);
		// Both keys must hold a value other than "no_value". Resetting them afterwards applies
		// each selection once; for example, a stored "81" shows as "+81".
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
		MobclickAgent.onPageEnd("手机注册的重置密码页面");
		MobclickAgent.onPause(this);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_phone_reset_code);
		selectCountryLayout=(RelativeLayout) findViewById(R.id.layout_select_country);
		countryCodeText=(TextView) findViewById(R.id.txt_country);
		countryNameText=(TextView) findViewById(R.id.txt_select_country);
		finishButton=(Button) findViewById(R.id.btn_finsh);
		phoneEdit=(EditText) findViewById(R.id.ed_phone_num);
		codeEdit=(EditText) findViewById(R.id.ed_code);
		passwordEdit=(EditText) findViewById(R.id.ed_newpwd);
		getCodeText=(TextView) findViewById(R.id.txt_get);
		
		finishButton.setOnClickListener(this);
		getCodeText.setOnClickListener(this);
		selectCountryLayout.setOnClickListener(this);
		codeTimer=new ResetCodeCountDownTimer(60000,1000);
		
		// The handler is registered right after initSDK and removed in onDestroy.
		SMSSDK.initSDK(PhoneResetCodeActivity.this, ApiSite.SMS_APPKEY, ApiSite.SMS_APPSECRET);
		ResetCodeSmsHandler eventHandler=new ResetCodeSmsHandler(PhoneResetCodeActivity.this);
		SMSSDK.registerEventHandler(eventHandler);
	}
	public class ResetCodeCountDownTimer extends CountDownTimer{

		/**
		 * onCreate passes 60000 total and 1000 between ticks, so it ticks once a second for sixty
		 * seconds.
		 */
		public ResetCodeCountDownTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			// Once the count ends, the label, clickability and background are restored.
			getCodeText.setText("立刻获取");
			getCodeText.setClickable(true);
			getCodeText.setBackgroundResource(R.drawable.icon_text);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Each tick disables the text and shows whole seconds; for example, 30500 ms left
			// shows "30秒".
			getCodeText.setClickable(false);
			getCodeText.setText(millisUntilFinished/1000+"秒");
		}
		
	}
	/**
	 * Reads phone and password as onClick last set them. Only the phone and the new password are
	 * sent, not the SMS code.
	 */
	public void loadData(){
		HashMap<String, Object> maps=new HashMap<String, Object>();
		maps.put("pass_key", ApiSite.pass_key);
		maps.put("mobile", phone);
		maps.put("password", password);
		new JsonTask(context, Utils.get_url_root_v4(context)+ApiSite.half_rpwd_mobile, new ResetCodeCallBack(PhoneResetCodeActivity.this), 1,"正在修改").asyncJson(maps, true);
	}
	@Override
	public void onClick(View view) {
		// All three inputs are re-read on every click, before the switch, so later calls see the
		// latest text.
		code=codeEdit.getText().toString().trim();
		phone=phoneEdit.getText().toString().trim();
		password=passwordEdit.getText().toString().trim();
		
		switch (view.getId()) {
		case R.id.txt_back:
			SM.goneKeyboard(getCodeText);
			finish();
			break;
		case R.id.layout_select_country:
			SM.goneKeyboard(getCodeText);
			// Same flattening as registration: each String[] gives the name from index 0 and the
			// id from index 1, across all groups in map order.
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
			intent=new Intent(context, LetterWithCountryListActivity.class);
			intent.putExtra("datas", countries);
			startActivity(intent);
			break;
		case R.id.txt_get://获取验证码
			SM.goneKeyboard(getCodeText);
			// Requests a code only for a phone that passes checkPhone, using the current
			// countryCode.
			if (SM.checkPhone(context, phone)) {
				SMSSDK.getVerificationCode(countryCode, phone);
			}
			break;
		case R.id.btn_finsh:
			SM.goneKeyboard(getCodeText);
			// Checks run in order: phone, then new-password length, then code. The first failure
			// stops the chain, and only a full pass submits the code.
			if (phone!=null&&SM.checkPhone(context, phone)) {
				// 6 to 16 characters, the lengths that login accepts, before the code is submitted.
				if (passwordEdit!=null&&password.length()>=6&&password.length()<17) {
					if (codeEdit!=null&&code.length()>0) {
						SM.goneKeyboard(countryCodeText);
						SMSSDK.submitVerificationCode(countryCode, phone, code);
					}else {
						SM.toast(context, "验证码不能为空");
					}
				}else {
					SM.toast(context, "请输入6至16位的新密码");
				}
			}
			break;
		}
	}

	@Override
	protected void onDestroy() {
		SMSSDK.unregisterAllEventHandler();
		super.onDestroy();
	}

}
