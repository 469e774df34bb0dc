/*
 * Shows the paged list of system messages fetched from the v4 half_sysmsg endpoint. onCreate
 * clears the push_type_41 preference, wires the pull-to-refresh and footer listeners, and requests
 * the first page. The static loadMessages and handleResponse let the listener and callback objects
 * built with this activity start a request and deliver its JSON reply. The page counter lives in
 * the adapter: each request sends it, and each successful reply advances it by one. Leaving the
 * page hands off to SM.goToIndex with MainActivity_v4.
 */
package com.qh.half.activity.v3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.plus.HalfSwipeRefreshLayout;
import android.plus.JsonTask;
import android.plus.ListViewWithAutoLoad;
import android.plus.Log4Trace;
import android.plus.SM;
import android.view.View;

import com.google.gson.Gson;
import com.qh.half.activity.v4.MainActivity_v4;
import com.qh.half.adapter.SystemMessageAdapter;
import com.qh.half.model.SystemMessageData;
import com.qh.half.utils.ApiSite;
import com.qh.half.utils.Utils;
import com.qh.imin.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import unnamed.SystemMessageCallBack;
import unnamed.SystemMessageFootViewListener;
import unnamed.SystemMessageListType;
import unnamed.SystemMessageRefreshListener;

/**
 * 系统消息页面
 * @ClassName: SystemMessageActivity 
 *
 */
public class SystemMessageActivity extends Activity implements View.OnClickListener {

	// 下拉刷新组件
	public HalfSwipeRefreshLayout refreshLayout;
	
	// 消息列表
	ListViewWithAutoLoad listView;
	
	// 消息适配器
	public SystemMessageAdapter adapter;
	
	// 当前的消息列表
	ArrayList<SystemMessageData> messages;
	
	// 上下文对象
	Context context = this;
	
	// 初始的消息图标地址
	String iconUrl = "";
	
	@Override
	public void finish() {
		super.finish();
		SM.goToIndex(context, MainActivity_v4.class);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("系统消息页面");
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("系统消息页面");
		MobclickAgent.onPause(this);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_systemmessage);
		
		SM.spSaveBoolean(context, "push_type_41", false);
		
		refreshLayout = (HalfSwipeRefreshLayout) findViewById(R.id.halfSwipeRefreshLayout);
		listView = (ListViewWithAutoLoad) findViewById(R.id.listViewWithAutoLoad);
		// iconUrl is still empty at this point. The real icon arrives with each successful reply
		// through setStr_url.
		adapter = new SystemMessageAdapter(context, iconUrl, new ArrayList<SystemMessageData>());
		
		// 给下拉刷新控件和加载控件绑定事件
		refreshLayout.setOnRefreshListener(new SystemMessageRefreshListener(this));
		listView.setFootViewListener(new SystemMessageFootViewListener(this));
		listView.setAdapter(adapter);
		
		// 自动加载
		requestMessages();
	}
	
	/**
	 * 加载系统消息列表
	 * @Title: loadMessages 
	 * @param activity
	 */
	public static void loadMessages(SystemMessageActivity activity){
		activity.requestMessages();
	}
	private void requestMessages(){
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("pass_key", ApiSite.pass_key);
		// A stored id of no_value means no user id is saved, so an empty user_id is sent.
		if(Utils.get_user_id(context).equals("no_value"))
			map.put("user_id", "");
		else
			map.put("user_id", Utils.get_user_id(context));
		// For example, once page 1 has been handled the adapter holds 2, so the next request asks
		// for page 2.
		map.put("page", adapter.getPage());
		new JsonTask(context, Utils.get_url_root_v4(context) + ApiSite.half_sysmsg, new SystemMessageCallBack(this),1).asyncJson(map, true);
	}
	
	/**
	 * 处理系统消息数据
	 * @Title: handleResponse 
	 * @param activity
	 * @param res
	 */
	public static void handleResponse(SystemMessageActivity activity, String res){
		activity.handleResponse(res);
	}
	/**
	 * Page 1 replaces the list, so an empty first page clears it. Later pages are appended. The
	 * icon URL is replaced on every success. The footer stays
	 * only while isnext is "1", and it is removed when result is not "1".
	 */
	private void handleResponse(String res){
		try {
			JSONObject json = new JSONObject(res);
			// A reply counts only when result is exactly the string "1". Any other value leaves
			// the list and the page counter unchanged.
			if (json.getString("result").equals("1")) {
				
				// 需要显示的图标url
				String icon = json.getJSONObject("data").getString("icon");
				
				// 设置消息列表，并添加
				messages = new Gson().fromJson(json.getJSONObject("data").getString("list"), new SystemMessageListType(this).getType());
				if(adapter.getPage() == 1)
					adapter.setDatas(messages);
				else
					adapter.getDatas().addAll(messages);
				
				adapter.setStr_url(icon);
				adapter.setPage(adapter.getPage() + 1);
				if(json.getJSONObject("data").getString("isnext").equals("1"))
					listView.showFootView();
				else
					listView.removeFootView();
				adapter.notifyDataSetChanged();
			}
			else{
				listView.removeFootView();
			}
		} catch (Exception e) {
			Log4Trace.show(e);
		}
		// This call sits after the try block, so the refresh spinner also stops on failed replies
		// and parse errors.
		refreshLayout.setRefreshing(false);
	}
	
	@Override
	public void onClick(View btn) {
		switch(btn.getId()){
		// 返回按钮
		case R.id.txt_back:
			finish();
			break;
		}
	}
}
