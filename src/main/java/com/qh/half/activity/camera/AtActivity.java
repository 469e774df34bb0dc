/*
 * Lets the user pick people to mention with @, from the people they follow or from a keyword
 * search. onCreate reads at_sum, the number already mentioned, and initView passes it to the
 * adapter, wires listener classes that receive this activity and loads the followed list. Both
 * request types send the adapter's current page. The static bridges give outside classes access to
 * the private parsers, which fill the adapter, advance the page, show or hide the load-more footer
 * and stop the refresh indicator. Followed users and search results share one adapter and one page
 * counter.
 */
package com.qh.half.activity.camera;

import android.app.Activity;
import android.os.Bundle;
import android.plus.HalfSwipeRefreshLayout;
import android.plus.JsonTask;
import android.plus.ListViewWithAutoLoad;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.qh.half.adapter.SearchAtAdapter;
import com.qh.half.utils.ApiSite;
import com.qh.half.utils.Utils;
import com.qh.imin.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import unnamed.AtCloseClickListener;
import unnamed.AtConfirmClickListener;
import unnamed.AtRefreshListener;
import unnamed.AtLoadMoreListener;
import unnamed.AtSearchClickListener;
import unnamed.AtSearchCallback;
import unnamed.AtSearchDataType;
import unnamed.AtLoadMoreCallback;

/**
 * @用户选择界面，支持按关键字搜索和显示我关注的人
 */
public class AtActivity extends Activity {
	private ImageView backButton;
	EditText searchEdit;
	ListViewWithAutoLoad listView;
	private TextView searchButton;
	public  HalfSwipeRefreshLayout refreshLayout;
	private TextView okButton;
	
    //@的的人数
	int atSum = 0;

	/**
	 * Holds the rows and the page counter that both getSearchList and getSearchListMyFocus send to
	 * the server.
	 */
	public SearchAtAdapter adapter;

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("@页面");
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("@页面");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_at);
		
		Bundle bundle=getIntent().getExtras();
		//得到的@的人数
		atSum=bundle.getInt("at_sum");
		System.out.println("已经@了多少人========="+atSum);
		// Runs after atSum is read, because initView creates the adapter with that count.
		initView();
	}

	public void initView() {
		searchEdit = (EditText) findViewById(R.id.edit_search);
		refreshLayout = (HalfSwipeRefreshLayout) findViewById(R.id.halfSwipeRefreshLayout_sf);
		listView=(ListViewWithAutoLoad)findViewById(R.id.listViewWithAutoLoad_sf);
		backButton = (ImageView) findViewById(R.id.img_back_half_sf);
		searchButton = (TextView) findViewById(R.id.txt_serach);
		
		okButton=(TextView)findViewById(R.id.txt_ok);
		
		backButton.setOnClickListener(new AtCloseClickListener(AtActivity.this));
		
		okButton.setOnClickListener(new AtConfirmClickListener(this));
		
		// Starts empty; rows arrive from the first parse, and the page counter is read for every
		// request.
		adapter = new SearchAtAdapter(this, new ArrayList<>(),atSum);
		// 设置刷新控件的下拉加载监听
		refreshLayout.setOnRefreshListener(new AtRefreshListener(this));
		// 设置列表的上拉加载监听
		listView.setFootViewListener(new AtLoadMoreListener(this));
		// 设置列表的适配器
		listView.setAdapter(adapter);
		// 移出底部布局，因为没有数据，不需要显示底部布局
		listView.removeFootView();
		// The search listener receives this activity and can reach getSearchList and the static
		// helpers.
		searchButton.setOnClickListener(new AtSearchClickListener(this));
		// The followed users show before any search.
		getSearchListMyFocus();
	}
	
	/**
	 * Static accessor that gives other classes the private search button.
	 */
	public static TextView getSearchButton(AtActivity atActivity){
		return atActivity.searchButton;
	}

	/**
	 * 取得根据关键字搜索列表
	 */
	public void getSearchList() {
		
		// Leading and trailing spaces are removed, so a keyword of "  ann " is sent as "ann".
		String keyword=searchEdit.getText().toString().trim();
		
		HashMap<String, Object> hashMap = new HashMap<String, Object>();
		
		hashMap.put("pass_key", ApiSite.pass_key);
		hashMap.put("page", adapter.getPage());
		hashMap.put("search", keyword);

		String url = Utils.get_url_root_v4(this)
				+ ApiSite.half_searchuser_list;
		
		// The server response goes to AtSearchCallback, and parseSearchList is the entry point it
		// can use to fill the list.
		new JsonTask(this, url, new AtSearchCallback(this),
				1, true).asyncJson(hashMap, true);

	}
	
	/**
	 * Static bridge so that callback classes can reach the private parser.
	 */
	public static void parseSearchList(AtActivity atActivity,String result){
		atActivity.parseSearchList(result);
	}

	/**
	 * 解析搜索列表
	 * 
	 * @param result
	 */
	private void parseSearchList(String result) {
		try {
			JSONObject jsonObject = new JSONObject(result);
			// Only a result of "1" changes the list; any other value leaves rows, page and footer
			// as they are.
			if ("1".equals(jsonObject.optString("result"))) {

				ArrayList list = new Gson().fromJson(
						jsonObject.getString("search_list"),
						new AtSearchDataType(this).getType());
				// Page 1 replaces the rows, also with an empty list. Any other page is appended.
				if (adapter.getPage() == 1) {
					adapter.setDatas(list);
				} else {
					adapter.getDatas().addAll(list);
				}
				// The page advances after each successful parse, for example from 1 to 2, so the
				// next load-more request asks for page 2.
				adapter.setPage(adapter.getPage() + 1);

				// A missing "isnext" key throws, and the catch below skips notifyDataSetChanged;
				// "1" keeps the load-more footer visible.
				if (jsonObject.getString("isnext").equals("1")) {
					listView.showFootView();
				} else {
					listView.removeFootView();
				}
				adapter.notifyDataSetChanged();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Runs after success, after a non-"1" result and after a caught exception, so the refresh
		// spinner stops on each of these paths.
		refreshLayout.setRefreshing(false);
	}

	/**
	 * 取得"我关注的人"列表
	 */
	public void getSearchListMyFocus() {

		HashMap<String, Object> hashMap = new HashMap<String, Object>();
		hashMap.put("pass_key", ApiSite.pass_key);
		// 自己的id
		hashMap.put("userid",  Utils.get_user_id(this));
		// 页数
		hashMap.put("page", adapter.getPage());
		String url = Utils.get_url_root_v4(this)
				+ ApiSite.half_follow;
		// Unlike the search request, this JsonTask is built without the extra boolean argument,
		// and AtLoadMoreCallback receives the response.
		new JsonTask(this, url, new AtLoadMoreCallback(this), 1).asyncJson(
				hashMap, true);
	}
	
	public  static void parseFocusList(AtActivity atActivity,String result){
		atActivity.parseFocusList(result);
	}

	/**
	 * 解析"我关注的人"列表
	 * 
	 * @param result
	 */
	private void parseFocusList(String result) {
		try {
			JSONObject jsonObject = new JSONObject(result);
			if ("1".equals(jsonObject.optString("result"))) {

				ArrayList list = new Gson().fromJson(
						jsonObject.getString("search_list"),
						new AtSearchDataType(this).getType());
				// Unlike the search parser, an empty first page appends nothing and keeps the
				// current rows instead of replacing them.
				if (adapter.getPage() == 1 && list.size() > 0) {
					adapter.setDatas(list);
				} else {
					adapter.getDatas().addAll(list);
				}
				adapter.setPage(adapter.getPage() + 1);

				if (jsonObject.getString("isnext").equals("1")) {
					listView.showFootView();
				} else {
					listView.removeFootView();
				}
				adapter.notifyDataSetChanged();
			}else {
				// A non-"1" result hides the footer, which the search parser does not do.
				listView.removeFootView();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		refreshLayout.setRefreshing(false);
	}

}
