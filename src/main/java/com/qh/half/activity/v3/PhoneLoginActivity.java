/*
 * Phone-number login screen. It reads the phone and password fields, checks them, and passes them
 * to a JsonTask with a pass key and user type "1"; PhoneLoginCallBack handles the result. The
 * top-right case opens registration and closes this screen. The forget-password case opens the
 * reset screen and leaves this one open beneath it. Umeng page tracking starts in onResume and
 * ends in onPause under the same page name.
 */
package com.qh.half.activity.v3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.plus.JsonTask;
import android.plus.SM;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.qh.half.utils.ApiSite;
import com.qh.half.utils.Utils;
import com.qh.imin.R;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import unnamed.PhoneLoginCallBack;

/**
 * 手机号码登录
 * 
 */
public class PhoneLoginActivity extends Activity implements View.OnClickListener{
	public Context context=this;
	EditText usernameEdit,passwordEdit;
	Button loginButton;
	TextView forgetText;
	TextView topRightText;
	Intent intent;
	
	/**
	 * Set by the login click and read by loadData, so loadData must run only after onClick has
	 * filled them.
	 */
	String mobile="";
	String password="";
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("手机号码登录页面");
		MobclickAgent.onResume(this);
	}
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("手机号码登录页面");
		MobclickAgent.onPause(this);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_phone_login);
		usernameEdit=(EditText) findViewById(R.id.ed_username);
		passwordEdit=(EditText) findViewById(R.id.ed_password);
		loginButton=(Button) findViewById(R.id.btn_phone_login);
		forgetText=(TextView) findViewById(R.id.txt_forget);
		topRightText=(TextView) findViewById(R.id.txt_top_right);
		
		loginButton.setOnClickListener(this);
		forgetText.setOnClickListener(this);
	}
	/**
	 * The form is built from mobile and password as onClick last stored them, together with the
	 * pass key and user type "1".
	 */
	public void loadData(){
		HashMap<String, Object> maps=new HashMap<String, Object>();
		maps.put("pass_key", ApiSite.pass_key);
		maps.put("mobile", mobile);
		maps.put("password", password);
		maps.put("user_type", "1");
		
		new JsonTask(context, Utils.get_url_root_v4(context)+ApiSite.half_login_mobile, new PhoneLoginCallBack(PhoneLoginActivity.this), 1,"正在登陆").asyncJson(maps, true);
	}
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.txt_back:
			SM.goneKeyboard(topRightText);
			finish();
			break;
		// Leaves login for registration and finishes this screen, while the forget-password case
		// below keeps login open underneath.
		case R.id.txt_top_right:
			SM.goneKeyboard(topRightText);
			intent=new Intent(context, PhoneRegisterActivity.class);
			startActivity(intent);
			finish();
			break;
		case R.id.txt_forget:
			SM.goneKeyboard(topRightText);
			intent=new Intent(context, PhoneResetCodeActivity.class);
			startActivity(intent);
			break;
		case R.id.btn_phone_login:
			SM.goneKeyboard(topRightText);
			// Both values are trimmed, so leading or trailing spaces do not count toward the
			// length rules below.
			mobile=usernameEdit.getText().toString().trim();
			password=passwordEdit.getText().toString().trim();
			if (usernameEdit!=null&&mobile.length()>0&&passwordEdit!=null&&password.length()>0) {
				// When checkPhone returns false this method shows no toast of its own and sends
				// nothing.
				if (SM.checkPhone(context, mobile)) {
					// The bounds are 6 inclusive to 17 exclusive: a 16-character password reaches
					// loadData, while a 17-character one gets the toast.
					if (password.length()>=6&&password.length()<17) {//密码直接做成6--16位
						loadData();
					}else {
						SM.toast(context, "输入6至16位的密码");
					}
				}
			}else {
				SM.toast(context, "用户名密码不能为空");
			}
			break;
		}
	}

}
