package com.qh.half.activity.v3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.plus.GridViewWithAutoLoad;
import android.plus.JsonTask;
import android.plus.Log4Trace;
import android.plus.SM;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.qh.half.activity.camera2.Camera2Activity;
import com.qh.half.adapter.SearchPicAdapter;
import com.qh.half.utils.ApiSite;
import com.qh.half.utils.Utils;
import com.qh.imin.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import unnamed.SearchPicCallBack;
import unnamed.SearchPicFootViewListener;
import unnamed.SearchPicListType;

/**
 * 网络搜图页面
 * @ClassName: SearchPicActivity 
 *
 */
public class SearchPicActivity extends Activity implements View.OnClickListener {
	
    // 上下文对象
	public Context context = this;
	
	// 搜索到的照片列表
	GridViewWithAutoLoad gridView;
	
	// 需要显示的图片列表
	SearchPicAdapter adapter;
	
	// 搜索图录入框
	EditText keyEdit;
	
	// 搜索图片图标
	ImageView searchPicImage;
	
	// 搜索关键字
	String keyword ="";

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("搜索网络图片页面");
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("搜索网络图片页面");
		MobclickAgent.onPause(this);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_search_pic);

		gridView = (GridViewWithAutoLoad) findViewById(R.id.gridView);
		keyEdit = (EditText) findViewById(R.id.edit_key);
		searchPicImage = (ImageView) findViewById(R.id.img_search_pic);
		
		//显示一张本地图片
		Utils.loadBigLocResImg(context,searchPicImage, 300, "bg_search_1.png","/sdcard/yiban/images/sf5gj7x13j4s4hd5fgh8a45fgn");
		
		//隐藏gridView
		gridView.setVisibility(View.GONE);
		
		// 初始化显示列表
		adapter = new SearchPicAdapter(context, new ArrayList<>());
		gridView.setAdapter(adapter);
		Utils.setFastDeal(gridView, adapter);
		
		// 绑定加载更多事件
		gridView.setFootViewListener(new SearchPicFootViewListener(this));
	}
	
	@Override
	public void onClick(View btn) {
		switch(btn.getId()){
		// 返回按钮
		case R.id.txt_back:
			SM.goneKeyboard(keyEdit);
			finish();
			break;
			
		// 搜索按钮
		case R.id.txt_search:
			keyword = String.valueOf(keyEdit.getText()).trim();
			// An empty keyword does nothing, and the keyboard stays open.
			if (keyword == null || keyword.equals("")) {

			} else {
				// Each new search restarts at page 1, so its results replace the grid contents
				// instead of adding to them.
				adapter.setPage(1);
				loadDatas();
				SM.goneKeyboard(keyEdit);
			}
			break;
		}
	}
	
	/**
	 * 加载搜索图列表
	 * @Title: loadDatas 
	 */
	public void loadDatas(){
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("kw", keyword);
		// This sends the page the adapter will fill next.
		map.put("page", adapter.getPage());
		new JsonTask(context, Utils.get_url_root_v4(context) + ApiSite.pick,
				new SearchPicCallBack(this), 1, "正在搜索...")
				.asyncJson(map, true);
	}
	
	/**
	 * 搜图，异步回调
	 * @Title: handleResult 
	 * @param activity
	 * @param res
	 * @param isFoot
	 */
	public static void handleResult(SearchPicActivity activity, String res, boolean isFoot){
		activity.handleResult(res, isFoot);
	}
	/**
	 * Paging starts at 1. Page 1 replaces the grid data, even when empty, and later pages append
	 * to it. The page number advances only after a non-empty result. An empty list shows a no-more
	 * toast and keeps the page, so the next load retries the same page. If result is not "1",
	 * nothing changes. Parse errors are logged and otherwise ignored.
	 */
	private void handleResult(String res , boolean isFoot){
		try {
			JSONObject json = new JSONObject(res);
			if (json.getString("result").equals("1")) {
				
				//显示搜图列表
				searchPicImage.setVisibility(View.GONE);
				gridView.setVisibility(View.VISIBLE);
				
				ArrayList list = new Gson().fromJson(json.getString("data"), new  SearchPicListType(this).getType());
				if(list.size() > 0){
					if(adapter.getPage() == 1 && list.size() > 0)
						adapter.setDatas(list);
					else
						adapter.getDatas().addAll(list);
					adapter.setPage(adapter.getPage() + 1);
					gridView.showFootView();
					adapter.notifyDataSetChanged();
				}
				else{
					// A new search without results empties the grid.
					if(adapter.getPage() == 1){
						adapter.setDatas(list);
						adapter.notifyDataSetChanged();
					}
					SM.toast(context, getResources().getString(R.string.no_more));
				}
			}
		} catch (Exception e) {
			Log4Trace.show(e);
		}
	}
	
	@Override
	public void finish() {
		// Every exit, including the back button, opens Camera2Activity after this page finishes.
		super.finish();
		context.startActivity(new Intent(context, Camera2Activity.class));
	}
}
