/*
 * Shows the user's followed list in a list that loads more as it scrolls. onCreate finds the
 * views, attaches an adapter with an empty list, wires the refresh, load-more and click listeners,
 * then requests the first page. getSearchListMyFocus posts the key, user id and adapter page to
 * the follow endpoint through JsonTask. dispatchSearchResult passes a JSON reply to
 * applySearchResult, which replaces or appends rows, advances the page, shows or removes the
 * footer and stops the refresh spinner. onResume and onPause report page start and end to
 * MobclickAgent under the same fixed page name.
 */
package com.qh.half.activity.camera;

import android.app.Activity;
import android.os.Bundle;
import android.plus.HalfSwipeRefreshLayout;
import android.plus.JsonTask;
import android.plus.ListViewWithAutoLoad;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.qh.half.adapter.PermissionAdapter;
import com.qh.half.model.SearchData;
import com.qh.half.utils.ApiSite;
import com.qh.half.utils.Utils;
import com.qh.imin.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import unnamed.FocusRefreshListener;
import unnamed.FocusLoadMoreListener;
import unnamed.ToSeeTypeOneClickListener;
import unnamed.ToSeeTypeZeroClickListener;
import unnamed.PermissionCloseClickListener;
import unnamed.PermissionSelectClickListener;
import unnamed.PermissionJsonCallback;
import unnamed.SearchDataListToken;

public class PermissionActivity extends Activity{


	ListViewWithAutoLoad listView;	

	public HalfSwipeRefreshLayout refreshLayout;
	public PermissionAdapter adapter;

	TextView myFocusView;
	TextView allPersonView;
	TextView okView;
	ImageView backView;


	@Override
	protected void onResume() {
		super.onResume();
		// The same string is passed to onPageEnd in onPause, so the start and end of the page are
		// paired.
		MobclickAgent.onPageStart("\u8c01\u53ef\u4ee5\u62fc\u9009\u62e9\u9875\u9762");  //统计页面
		MobclickAgent.onResume(this);          //统计时长
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("\u8c01\u53ef\u4ee5\u62fc\u9009\u62e9\u9875\u9762");   //保证 onPageEnd 在onPause 之前调用,因为 onPause 中会保存信息
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_permission);

		refreshLayout = (HalfSwipeRefreshLayout) findViewById(R.id.halfSwipeRefreshLayout_ff);
		listView = (ListViewWithAutoLoad) findViewById(R.id.listViewWithAutoLoad_ff);


		allPersonView = (TextView) findViewById(R.id.txt_all_person);
		myFocusView = (TextView) findViewById(R.id.my_focus);
		okView = (TextView) findViewById(R.id.txt_ok);
		backView = (ImageView) findViewById(R.id.img_back2);


		// The adapter must exist before the request below, because getSearchListMyFocus reads its
		// page number.
		adapter = new PermissionAdapter(this,new ArrayList<SearchData>());
		refreshLayout.setOnRefreshListener(new FocusRefreshListener(this));
		listView.setFootViewListener(new FocusLoadMoreListener(this));


		listView.setAdapter(adapter);

		// The first page is requested as soon as the views are wired. Its reply arrives later
		// through the JsonTask callback.
		getSearchListMyFocus();

		myFocusView.setOnClickListener(new ToSeeTypeOneClickListener(this));
		allPersonView.setOnClickListener(new ToSeeTypeZeroClickListener(this));
		backView.setOnClickListener(new PermissionCloseClickListener(this));
		okView.setOnClickListener(new PermissionSelectClickListener(this));
	}

	public void getSearchListMyFocus() {

		// 关注列表
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("pass_key", ApiSite.pass_key);
		params.put("userid", Utils.get_user_id(this));
		// The page number comes from the adapter and goes up after each successful reply, so each
		// call fetches the next page.
		params.put("page", adapter.getPage());
		String url = Utils.get_url_root_v4(this) + ApiSite.half_follow;
		new JsonTask(this, url, new PermissionJsonCallback(this), 1).asyncJson(params, true);
	}

	/**
	 * 静态方法 : 完成搜索结果的处理并设置到listView中
	 * 
	 * @param activity
	 * @param jsonResult
	 */
	public static void dispatchSearchResult(final PermissionActivity activity, String jsonResult) {
		// This static entry point takes the activity explicitly and forwards to the private
		// instance method.
		activity.applySearchResult(jsonResult);
	}
	
	private void applySearchResult(String jsonResult){
		try {
			JSONObject resultObj = new JSONObject(jsonResult);
			String result = resultObj.optString("result");
			// Only a string "1" counts as success. optString returns an empty string when "result"
			// is missing, which leads to the else branch and removes the footer.
			if ("1".equals(result)) {
				Gson gson = new Gson();
				ArrayList<SearchData> result_list = gson.fromJson(
						resultObj.getString("search_list"), new SearchDataListToken(this).getType());

				// Page 1 replaces the list, also with no results, so a refresh drops rows that are
				// gone.
				if(adapter.getPage()==1){
					// 结果清空，重新载入
					adapter.setDatas(result_list);
				}else{
					// 再次加载，追加
					adapter.getDatas().addAll(result_list);
				}
				// The page advances only on success, so a failed reply leaves the same page to be
				// requested again.
				adapter.setPage(adapter.getPage()+1);
				// getString throws if "isnext" is missing. The catch below then skips the footer
				// update and notifyDataSetChanged, but the spinner is still stopped.
				if(resultObj.getString("isnext").equals("1")){
					listView.showFootView();
				}else{
					listView.removeFootView();
				}

				adapter.notifyDataSetChanged();
			}
			else
			{
				listView.removeFootView();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		// This runs outside the try, so the spinner stops after success, a non-"1" result or a
		// parse error.
		refreshLayout.setRefreshing(false);
	}

}
