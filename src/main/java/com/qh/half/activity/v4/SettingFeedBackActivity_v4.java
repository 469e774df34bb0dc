/*
 * Collects a feedback message and posts it to the server's feedback endpoint. initView wires the
 * back and submit controls to listener objects that hold this activity, and submitMessage builds
 * the request and hands the reply to FeedBackJsonCallback.
 */
package com.qh.half.activity.v4;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.plus.JsonTask;
import android.plus.Log4Trace;
import android.plus.SM;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.qh.half.utils.ApiSite;
import com.qh.half.utils.Utils;
import com.qh.imin.R;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import unnamed.FeedBackCloseClickListener;
import unnamed.FeedBackJsonCallback;
import unnamed.FeedBackSubmitClickListener;

// /描述 反馈
public class SettingFeedBackActivity_v4 extends Activity {
	/**
	 * Public so that the listener classes can reach it.
	 */
	public ImageView backButton;// 返回按钮
	TextView submitButton;// 确定按钮
	EditText messageEdit;// 输入框

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("反馈页面");
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("反馈页面");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting_feedback_v4);
		initView();
	}

	public void initView() {
		backButton = (ImageView) findViewById(R.id.txt_back);
		submitButton = (TextView) findViewById(R.id.tv_submit);
		messageEdit = (EditText) findViewById(R.id.et_mesage);
		backButton.setOnClickListener(new FeedBackCloseClickListener(this));
		submitButton.setOnClickListener(new FeedBackSubmitClickListener(this));
	}

	/**
	 * The message is trimmed but not checked, so an empty string is sent as-is. The username comes
	 * from the launching intent's "USERNAME" extra and is null if the caller did not set it.
	 */
	public void submitMessage() {
		String message = messageEdit.getText().toString().trim();
		String url_root = Utils.get_url_root_v4(SettingFeedBackActivity_v4.this);

		Intent i = getIntent();
		String username = i.getStringExtra("USERNAME");

		Map<String, Object> map = new HashMap<String, Object>();
		map.put("pass_key", ApiSite.pass_key);
		map.put("type", "1");
		map.put("username", username);
		map.put("content", message);
		// The user id may be the "no_value" sentinel when no user is stored.
		map.put("userid", Utils.get_user_id(SettingFeedBackActivity_v4.this));
		map.put("version",
				SM.getLocVersionName(SettingFeedBackActivity_v4.this));
		Log4Trace.show("提交反馈的信息=" + map);
		// Posts the map to the root URL plus the feedback path while showing the
		// is_saving_feed_back text as progress; the server's reply goes to FeedBackJsonCallback.
		new JsonTask(SettingFeedBackActivity_v4.this, url_root
				+ ApiSite.half_feedback, new FeedBackJsonCallback(
				SettingFeedBackActivity_v4.this), 1,
				getResources().getString(R.string.is_saving_feed_back))
				.asyncJson(map, true);
	}
}
