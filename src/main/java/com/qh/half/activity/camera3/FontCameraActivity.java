/*
 * Shows a font list that loads page by page. onCreate creates an empty adapter, attaches a footer
 * listener that is given this activity, and calls loadDatas. loadDatas posts pass_key and the
 * adapter's current page to the font endpoint, and FontJsonCallback, which also receives this
 * activity, takes the reply. Because the page comes from the adapter, advancing the adapter's page
 * decides which page the next call fetches.
 */
package com.qh.half.activity.camera3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.plus.JsonTask;
import android.plus.ListViewWithAutoLoad;
import android.view.View;

import com.qh.half.adapter.FontAdapter;
import com.qh.half.model.FontData;
import com.qh.half.utils.ApiSite;
import com.qh.half.utils.Utils;
import com.qh.imin.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.FontFootViewListener;
import unnamed.FontJsonCallback;

public class FontCameraActivity extends Activity implements View.OnClickListener {

	public Context context = this;
	public ListViewWithAutoLoad listView;
	public FontAdapter adapter;

	
	// 友盟统计
		@Override
		protected void onResume() {
			super.onResume();
			MobclickAgent.onPageStart("拍照-字体页面");
			MobclickAgent.onResume(this);
		}

		// 友盟统计
		@Override
		protected void onPause() {
			super.onPause();
			MobclickAgent.onPageEnd("拍照-字体页面");
			MobclickAgent.onPause(this);
		}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_camera3_font);
		listView = (ListViewWithAutoLoad) findViewById(R.id.listViewWithAutoLoad);
		adapter = new FontAdapter(context, new ArrayList<FontData>());
		// The footer listener is attached before the adapter is set on the list.
		listView.setFootViewListener(new FontFootViewListener(FontCameraActivity.this));
		listView.setAdapter(adapter);
		loadDatas();

	}

	public void loadDatas() {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("pass_key", ApiSite.pass_key);
		// The page is read when the call is made, not when the activity is created.
		params.put("page", adapter.getPage());
		new JsonTask(context, Utils.get_url_root_v4(context) + ApiSite.half_font, new FontJsonCallback(this), 1, false).asyncJson(params, true);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The top-left image is the only click this activity handles.
		case R.id.img_top_left:
			finish();
			break;
		}
	}
}
