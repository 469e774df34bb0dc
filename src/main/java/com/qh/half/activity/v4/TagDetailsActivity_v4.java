/*
 * Shows the photos under one tag in a grid that supports pull-to-refresh and load-more. onCreate
 * reads the tag from the "utag_data" intent extra and a search query from the "q" extra, then
 * requests the first page. The refresh, load-more and JSON callback objects each hold this
 * activity and reach its public adapter, refreshLayout, gridView and utagId. The camera button,
 * which starts a photo for this tag, is hidden from logged-out users.
 */
package com.qh.half.activity.v4;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.plus.GridViewWithAutoLoad;
import android.plus.HalfSwipeRefreshLayout;
import android.plus.JsonTask;
import android.plus.SM;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qh.half.adapter.v4.TagGridViewAdapter_v4;
import com.qh.half.model.UtagData;
import com.qh.half.utils.ApiSite;
import com.qh.half.utils.Utils;
import com.qh.imin.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.TagDetailsJsonCallback;
import unnamed.TagDetailsLoadMoreListener;
import unnamed.TagDetailsRefreshListener;

/**
 * 标签详情页面
 */
public class TagDetailsActivity_v4 extends Activity implements View.OnClickListener {

	public Context context = this;

	TextView tagText;// 抬头文字
	ImageView cameraImage;// 相机按钮
	String query = "";

	public TagGridViewAdapter_v4 adapter;
	public HalfSwipeRefreshLayout refreshLayout;
	public GridViewWithAutoLoad gridView;
	public String utagId = "";// 标签的id
	String tagName = "";
	UtagData utagData;

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("标签详情页面");
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("标签详情页面");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tag_details_v4);
		utagData = (UtagData) getIntent().getSerializableExtra("utag_data");
		// The "q" extra must be present, because trim is called on it directly.
		query = getIntent().getStringExtra("q").trim();
		utagId = utagData.getUtag_id();
		tagName = utagData.getName();
		refreshLayout = (HalfSwipeRefreshLayout) findViewById(R.id.halfSwipeRefreshLayout);
		gridView = (GridViewWithAutoLoad) findViewById(R.id.gridView);
		tagText = (TextView) findViewById(R.id.txt_tag);
		cameraImage = (ImageView) findViewById(R.id.img_camera);
		if (Utils.get_user_id(context).equals("no_value")) {
			cameraImage.setVisibility(View.GONE);
		} else {
			cameraImage.setVisibility(View.VISIBLE);
		}
		// The adapter starts empty, and its page counter decides which page loadDatas requests.
		adapter = new TagGridViewAdapter_v4(context,
				new ArrayList<>(), utagData);
		gridView.setAdapter(adapter);
		tagText.setText(tagName);// 抬头文字设置
		refreshLayout.setOnRefreshListener(new TagDetailsRefreshListener(this));// 刷新时的监听事件
		gridView.setFootViewListener(new TagDetailsLoadMoreListener(this));// 加载更多时的监听事件
		loadDatas(utagId);// 加载数据
	}

	/**
	 * The page number is read from the adapter, so the paging state lives there. Each call sends
	 * location, user and tag; the server's reply is handled by TagDetailsJsonCallback.
	 */
	public void loadDatas(String utag_id) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("page", adapter.getPage());
		params.put("pass_key", ApiSite.pass_key);
		params.put("user_id", Utils.get_user_id(context));
		params.put("user_longitude", Utils.get_user_longitude(context));
		params.put("user_latitude", Utils.get_user_latitude(context));
		params.put("utag_id", utag_id);
		// 判断sharePreferences里面的设置用来设置显示的类型
		String boyStr = SM.spLoadString(context, "str_boy");// 是否显示类型为boy的信息
		String girlStr = SM.spLoadString(context, "str_girl");// 是否显示类型为gril的信息
		// view_sex is chosen from the stored "str_boy" and "str_girl" values. "0"/"1" sends "0",
		// "1"/"0" sends "1", and "1"/"1" sends an empty string. Any other pair, such as "0"/"0",
		// sends no view_sex key at all.
		if (boyStr != null && boyStr != "no_value" && boyStr.equals("0")
				&& girlStr != null && girlStr != "no_value"
				&& girlStr.equals("1")) {
			params.put("view_sex", "0");// 此时只显示男孩的信息
		}
		if (boyStr != null && boyStr != "no_value" && boyStr.equals("1")
				&& girlStr != null && girlStr != "no_value"
				&& girlStr.equals("0")) {
			params.put("view_sex", "1");// 此时只显示女孩的信息
		}
		if (boyStr != null && boyStr != "no_value" && boyStr.equals("1")
				&& girlStr != null && girlStr != "no_value"
				&& girlStr.equals("1")) {
			params.put("view_sex", "");// 此时为男孩和女孩都显示
		}
		// The search query is added only when it is non-empty.
		if (query != null && query.length() > 0) {
			params.put("q", query);
		}
		new JsonTask(
				context,
				Utils.get_url_root_v4(context)
						+ ApiSite.half_utag_photo_list_v4,
				new TagDetailsJsonCallback(this), 1)
				.asyncJson(params, true);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.txt_back:
			finish();
			break;
		case R.id.img_camera:
			// Starts the photo flow with this page's tag name.
			Utils.takePhoto(context, tagName);
			break;
		default:
			break;
		}
	}
}
