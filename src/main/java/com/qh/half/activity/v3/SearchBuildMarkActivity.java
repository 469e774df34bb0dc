/*
 * Lets the user pick a place by searching around the current location with Baidu services. On
 * start it sets options on the application's shared LocationClient and starts it, then registers a
 * location callback built with this activity. search() runs a city-wide keyword POI search for the
 * city shown in cityText, and replies go to a PoiSearchResultListener built with this activity.
 * searchNext steps through searchType: a nearby school search, then a coffee-shop search around
 * latLng, then showing searchResults in the second list. The location callback is detached on
 * pause and destroy, and registered again on resume while no fix has arrived.
 */
package com.qh.half.activity.v3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.plus.HalfSwipeRefreshLayout;
import android.plus.MyListView;
import android.plus.SM;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.qh.half.HalfApplication;
import com.qh.half.adapter.SearchBuildMarkAdapter;
import com.qh.half.model.SearchBuildMarkData;
import com.qh.half.utils.Utils;
import com.qh.imin.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import unnamed.PoiSearchResultListener;
import unnamed.SearchBuildMarkLocationListener;
import unnamed.SearchBuildMarkRefreshListener;

/**
 * 搜索地点页面
 * @ClassName: SearchBuildMarkActivity
 */
public class SearchBuildMarkActivity extends Activity implements View.OnClickListener {

	// 上下文对象
	public Context context = this;
	
	// 下拉刷新组件
	public HalfSwipeRefreshLayout refreshLayout;
	
	// 显示城市、搜索地点的TextView、EditTextView
	public TextView cityText;
	public EditText searchEdit;
	TextView searchButton;
	
	// 下面的两个标题、以及下面的两个列表
	TextView tipsText01;
	MyListView listView01;
	public TextView tipsText02;
	public MyListView listView02;
	
	// 百度定位客户端
	private LocationClient locationClient;
	
	// 当前定位结果
	public BDLocation location;
	
	// 当前定位到的经纬度
	public LatLng latLng;
	
	// 百度搜索客户端
	private PoiSearch poiSearch = null;
	
	// 默认搜索类型，0表示第一次发起搜索。当type=0，则搜索学校；当type=1，则搜索咖啡厅；其他的话，则显示搜索结果列表
	private int searchType = 0;
	
	// 是否正在搜索
	private boolean searching = false;
	
	/**
	 * These static accessors let helper classes built with this activity read the private location
	 * client and searching flag, and set searchType.
	 */
	public static LocationClient getLocationClient(SearchBuildMarkActivity activity){
		return activity.locationClient;
	}
	
	public static void setSearchType(SearchBuildMarkActivity activity, int type){
		activity.searchType = type;
	}
	
	public static boolean isSearching(SearchBuildMarkActivity activity){
		return activity.searching;
	}
	
	// 搜索结果列表
	public ArrayList<SearchBuildMarkData>  searchResults = new ArrayList<SearchBuildMarkData>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_search_build_mark);

		refreshLayout = (HalfSwipeRefreshLayout) findViewById(R.id.halfSwipeRefreshLayout);
		cityText = (TextView) findViewById(R.id.txt_city);
		searchEdit = (EditText) findViewById(R.id.edit_search);
		searchButton = (TextView) findViewById(R.id.txt_serach);
		tipsText01 = (TextView) findViewById(R.id.txt_tips_01);
		listView01 = (MyListView) findViewById(R.id.myListView_01);
		tipsText02 = (TextView) findViewById(R.id.txt_tips_02);
		listView02 = (MyListView) findViewById(R.id.myListView_02);
		
		// 给下拉刷新空间绑定事件
		refreshLayout.setOnRefreshListener(new SearchBuildMarkRefreshListener(this));
		
		// Both Baidu blocks depend on Utils.isOpenBaiduMap(). When it is false, poiSearch and
		// locationClient stay null, which is why onPause and onDestroy check for null.
		if(Utils.isOpenBaiduMap()){
			// 初始化搜索客户端
			poiSearch = PoiSearch.newInstance();
			poiSearch.setOnGetPoiSearchResultListener(new PoiSearchResultListener(this));
		}
		
		if(Utils.isOpenBaiduMap()){
			// This client is the application's own instance, so the options set here and the start
			// and stop calls in this activity all act on that one shared object.
			locationClient = ((HalfApplication) getApplication()).locationClient;
			
			LocationClientOption option = new LocationClientOption();
			option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 设置定位模式
			option.setCoorType("bd09ll");// 返回的定位结果是百度经纬度
			option.setIsNeedAddress(true);// 返回的定位结果包含地址信息
	        
			locationClient.setLocOption(option);
			
			// 设置定位器回调
			((HalfApplication) getApplication()).setLocationCallBack(new SearchBuildMarkLocationListener(this));
			
			// 开始定位
			locationClient.start();
		}
	}

	@Override
	protected void onPause() {
		// The callback is detached before the shared client is stopped, and onResume starts it
		// again only while no fix has arrived.
		if (locationClient != null && locationClient.isStarted()) {
			((HalfApplication) getApplication()).setLocationCallBack(null);
			locationClient.stop();
		}
		super.onPause();
		MobclickAgent.onPageEnd("不同时空的相遇-搜索地点页面");  
		MobclickAgent.onPause(this);
	}
	
	@Override
	protected void onDestroy() {
		if (locationClient != null && locationClient.isStarted()) {
			((HalfApplication) getApplication()).setLocationCallBack(null);
			locationClient.stop();
		}
		// poiSearch was created by this activity, so it is destroyed here, while the application's
		// location client is only stopped.
		if (poiSearch != null) {
			poiSearch.destroy();
		}
		super.onDestroy();
	}

	@Override
	public void onClick(View btn) {
		switch (btn.getId()){
		// 返回按钮
		case R.id.img_top_left:
			finish();
			break;
			
		// 搜索按钮
		case R.id.txt_serach:
			search();
			break;
			
		// 城市TextVIew
		case R.id.txt_city:
			startActivity(new Intent(context, LetterWithRegionListActivity.class));
			break;
		}
	}
	
	/**
	 * The search needs a non-empty keyword and a location fix, but only the city text and the
	 * keyword go into the query, so location is checked and not used.
	 */
	void search(){
		searching = true;
		String key = String.valueOf(searchEdit.getText()).trim();
		String city = String.valueOf(cityText.getText()).trim();
		if (key.equals("")) {
			SM.toast(context, "关键字不能为空");
		} else {
			if(location == null){
				SM.toast(context, "定位失败，请稍后再试");
			}
			else{
				SM.toast(context, "正在搜索地点，请稍后...");
				// A new list is made for each search, so results from an earlier search are not
				// carried into this one.
				searchResults = new ArrayList<SearchBuildMarkData>();
				// Only the first page is requested, with up to 50 results, limited to the city
				// named in cityText.
				poiSearch.searchInCity((new PoiCitySearchOption()).city(city).keyword(key).pageNum(0).pageCapacity(50));
			}
		}
	}
	
	/**
	 * Each call uses one step. With searchType 0 it starts the school search and leaves 1, and
	 * with 1 it starts the coffee-shop search and leaves 2. From 2 onward it binds searchResults
	 * to listView02 and keeps counting up.
	 */
	public void searchNext(){
		switch(searchType){
		case 0:
			// The radius is in metres, and the search is centred on latLng and limited to the
			// first page.
			poiSearch.searchNearby((new PoiNearbySearchOption()).radius(1000).keyword("学校").location(latLng).pageNum(0));
			break;
		case 1:
			poiSearch.searchNearby((new PoiNearbySearchOption()).radius(1000).keyword("咖啡厅").location(latLng).pageNum(0));
			break;
		default:
			listView02.setAdapter(new SearchBuildMarkAdapter(context, searchResults));
			break;
		}
		searchType ++;
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("不同时空的相遇-搜索地点页面"); 
		MobclickAgent.onResume(this);
		// A city name stored under city_name replaces the shown city once. Resetting the key to
		// no_value stops later resumes from applying it again.
		if(!SM.spLoadString(context, "city_name").equals("no_value")){
			cityText.setText(SM.spLoadString(context, "city_name"));
			SM.spSaveString(context, "city_name", "no_value");
		}
		// A pause before the first fix stopped the location client: start it again.
		if (locationClient != null && location == null && !locationClient.isStarted()) {
			((HalfApplication) getApplication()).setLocationCallBack(new SearchBuildMarkLocationListener(this));
			locationClient.start();
		}
	}

}
