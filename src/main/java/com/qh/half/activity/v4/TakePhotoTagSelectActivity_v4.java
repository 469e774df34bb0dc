/*
 * Lets the user pick or type a tag before publishing a photo. The input box is prefilled with the
 * last stored "utag_name". TagSearchTextWatcher reacts to typing, and
 * TakePhotoTagSearchJsonCallback fills the shared adapter with the server's results. Pressing next
 * stores the tag and opens PublishPhotoActivity_4, forwarding the IS_CREATE_LEFT and TYPE extras.
 */
package com.qh.half.activity.v4;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.plus.JsonTask;
import android.plus.SM;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.qh.half.adapter.v4.TakePhotoTagListViewAdapter_v4;
import com.qh.half.utils.ApiSite;
import com.qh.half.utils.Utils;
import com.qh.imin.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.TagSearchTextWatcher;
import unnamed.TakePhotoTagSearchJsonCallback;

public class TakePhotoTagSelectActivity_v4 extends Activity implements
		View.OnClickListener {
	ListView listView;
	public EditText edit_content;// 编辑内容
	public TakePhotoTagListViewAdapter_v4 adapter;
	public Context context = this;

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("上传图片标签选择页面");
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("上传图片标签选择页面");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_take_photo_tag_select_v4);
		listView = (ListView) findViewById(R.id.listview);
		edit_content = (EditText) findViewById(R.id.edit_content);
		edit_content.setText(SM.spLoadString(context, "utag_name"));
		// The list starts empty until the first server reply arrives.
		adapter = new TakePhotoTagListViewAdapter_v4(context, new ArrayList<>());
		listView.setAdapter(adapter);
		//edit_content输入框文字监听器
		edit_content.addTextChangedListener(new TagSearchTextWatcher(this));
		// The first load uses an empty search string, so "q" is sent as an empty value.
		loadDatas("");// 加载数据
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.txt_back:
			finish();
			break;
		case R.id.txt_next:// 发布
			// The content is trimmed first, so input made only of whitespace counts as empty and
			// shows the toast instead.
			String content = edit_content.getText().toString().trim();
			if (!content.equals("")) {
				SM.spSaveString(context, "utag_name", content);
				Intent i = new Intent(context, PublishPhotoActivity_4.class);
				// These default to true and 0 when the caller did not set the extras.
				i.putExtra("IS_CREATE_LEFT", getIntent().getBooleanExtra(
						"IS_CREATE_LEFT", true));
				i.putExtra("TYPE", getIntent().getIntExtra("TYPE", 0));
				startActivity(i);
				// finish removes this screen from the back stack, so pressing back on the publish
				// screen skips it.
				finish();
			} else {
				SM.toast(context, "内容标签不能为空");
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Sends the user id, location and search text to the tag-list endpoint; the reply goes to
	 * TakePhotoTagSearchJsonCallback, which holds this activity.
	 */
	public void loadDatas(String search) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("pass_key", ApiSite.pass_key);
		params.put("user_id", Utils.get_user_id(context));
		params.put("user_longitude", Utils.get_user_longitude(context));
		params.put("user_latitude", Utils.get_user_latitude(context));
		params.put("q", search);
		new JsonTask(
				context,
				Utils.get_url_root_v4(context)
						+ ApiSite.half_upload_left_utag_v4,
				new TakePhotoTagSearchJsonCallback(this), 1,
				false).asyncJson(params, true);
	}
}
