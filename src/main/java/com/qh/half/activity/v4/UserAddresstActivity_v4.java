/*
 * Lists regions for choosing a hometown, sorted by pinyin and grouped under initial letters, with
 * a side letter bar for jumping. onCreate loads the region tree once from AreaWheel. filterRegions
 * flattens the second level of the tree, keeps the names that match the search text, sorts them
 * and installs a fresh adapter. The search watcher and the side-bar listener hold this activity
 * and reach its private state through the static getAdapter and filterRegions helpers.
 */
package com.qh.half.activity.v4;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.plus.SM;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.gzmob.sortlistview.CharacterParser;
import com.gzmob.sortlistview.PinyinComparator;
import com.gzmob.sortlistview.SideBar;
import com.gzmob.sortlistview.SortModelData;
import com.qh.half.adapter.v4.SortRegionAdapter_v4;
import com.qh.half.model.WheelData;
import com.qh.half.utils.AreaWheel;
import com.qh.imin.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;

import unnamed.RegionSearchTextWatcher;
import unnamed.SideBarLetterChangedListener;

/**
 * 设置-选择地区
 * 
 */
public class UserAddresstActivity_v4 extends Activity implements View.OnClickListener {

	Context context = this;

	/* 查询控件  */
	EditText searchEdit;

	/* 地区列表  */
	public ListView listView;

	/* 侧边检索条  */
	private SideBar sideBar;

	/* 选中指示器  */
	private TextView sideBarText;
	
	/* 文字转拼音工具  */
	private CharacterParser characterParser;
	
	/* ListView中每条地区数据的 对象集合 */
	private ArrayList<SortModelData> sortModels=new ArrayList<SortModelData>();

	/* 拼音对比工具  */
	private PinyinComparator pinyinComparator;
	
	/* listView中每条地区的适配器 */
	private SortRegionAdapter_v4 adapter;

	/* 地区数据集合  */
	ArrayList<WheelData> regionData;

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("家乡页面");
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("家乡页面");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_address_v4);
		searchEdit=(EditText) findViewById(R.id.edit_search_key);
		listView = (ListView) findViewById(R.id.listView);
		sideBar = (SideBar) findViewById(R.id.sidebar);
		sideBarText = (TextView) findViewById(R.id.textview_sidebar);
		searchEdit.addTextChangedListener(new RegionSearchTextWatcher(this));
		characterParser = CharacterParser.getInstance();
		pinyinComparator = new PinyinComparator();
		sideBar.setTextView(sideBarText);
		sideBar.setOnTouchingLetterChangedListener(new SideBarLetterChangedListener(this));
		// regionData must be loaded before the first call to filterRegions, which iterates over
		// it.
		regionData = AreaWheel.getRegionDatas(context);
		filterRegions("");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.txt_back:
			SM.goneKeyboard(searchEdit);
			finish();
			break;
		default:
			break;
		}
	}

	/**
	 * Gives outside listener classes access to the private adapter. filterRegions replaces the
	 * adapter on every call, so callers should fetch it again each time rather than keep a
	 * reference.
	 */
	public static SortRegionAdapter_v4 getAdapter(UserAddresstActivity_v4 activity) {
		return activity.adapter;
	}

	/**
	 * Static bridge so that the text watcher can trigger the private filter.
	 */
	public static void filterRegions(UserAddresstActivity_v4 activity,String key) {
		activity.filterRegions(key);
	}
	/**
	 * 根据输入框中的值来过滤数据并更新ListView
	 * 
	 * @param filterStr
	 */
	private void filterRegions(String filterStr) {
		// Empties the list in place; the same list object is then refilled and handed to the new
		// adapter.
		sortModels.removeAll(sortModels);
		// Only the sub-level entries are listed; the top-level entries themselves are never added.
		for(WheelData data:regionData){
			for(WheelData region:data.getSub()){
				// This is a substring match on the name, and an empty key keeps every region; for
				// example, the key "州" keeps every name that contains that character.
				if(region.getName().indexOf(filterStr)!=-1||filterStr.equals("")){
					SortModelData sortModelData=new SortModelData();
					sortModelData.setId(region.getId());
					sortModelData.setName(region.getName());
					// getSpelling must return at least one character, otherwise substring(0, 1)
					// throws. Example: a name whose pinyin starts with "guang" gets the letter
					// "G", while a digit or symbol first gets "#".
					String pinyin = characterParser.getSpelling(region.getName());
					String sortString = pinyin.substring(0, 1).toUpperCase();
					// 正则表达式，判断首字母是否是英文字母
					if (sortString.matches("[A-Z]")) {
						sortModelData.setSortLetters(sortString.toUpperCase());
					} else {
						sortModelData.setSortLetters("#");
					}
					sortModels.add(sortModelData);
				}
			}
		}
		// 根据a-z进行排序源数据
		Collections.sort(sortModels, pinyinComparator);
		// A new adapter is built and installed on each filter, replacing the one that getAdapter
		// previously returned.
		adapter = new SortRegionAdapter_v4(context,sortModels);
		listView.setAdapter(adapter);
	}
}
