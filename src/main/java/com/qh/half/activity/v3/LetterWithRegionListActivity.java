/*
 * Shows a searchable, letter-indexed list of regions loaded by AreaWheel.getRegionDatas.
 * filterRegions flattens the data one level, listing only each top-level entry's sub-items. It
 * keys them by the first letter of their spelling, sorts them, and sets a fresh adapter on every
 * call. The search watcher and side-bar listener receive this activity and go through the static
 * getAdapter and filterRegions helpers to reach the private adapter and filter.
 */
package com.qh.half.activity.v3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.gzmob.sortlistview.CharacterParser;
import com.gzmob.sortlistview.PinyinComparator;
import com.gzmob.sortlistview.SideBar;
import com.gzmob.sortlistview.SortModelData;
import com.gzmob.sortlistview.SortRegionAdapter;
import com.qh.half.model.WheelData;
import com.qh.half.utils.AreaWheel;
import com.qh.imin.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;

import unnamed.RegionSearchWatcher;
import unnamed.RegionLetterChangedListener;

public class LetterWithRegionListActivity extends Activity implements View.OnClickListener {

	Context context = this;
	public ListView listView;
	private SideBar sideBar;
	private TextView sideBarHint;
	private SortRegionAdapter adapter;
	private CharacterParser parser;
	private PinyinComparator comparator;
	EditText searchInput;
	ArrayList<WheelData> regions;

	public static SortRegionAdapter getAdapter(LetterWithRegionListActivity activity) {
		return activity.adapter;
	}

	// 友盟统计
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("城市选择页面");
		MobclickAgent.onResume(this);
	}

	// 友盟统计
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("城市选择页面");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_letter_with_region_list);
		searchInput = (EditText) findViewById(R.id.edit_search_key);
		listView = (ListView) findViewById(R.id.listView);
		sideBar = (SideBar) findViewById(R.id.sidebar);
		sideBarHint = (TextView) findViewById(R.id.textview_sidebar);
		searchInput.addTextChangedListener(new RegionSearchWatcher(LetterWithRegionListActivity.this));
		parser = CharacterParser.getInstance();
		comparator = new PinyinComparator();
		sideBar.setTextView(sideBarHint);
		sideBar.setOnTouchingLetterChangedListener(new RegionLetterChangedListener(LetterWithRegionListActivity.this));
		// The data is loaded once here, and every later filter pass reads from this same list.
		regions = AreaWheel.getRegionDatas(context);
		filterRegions("");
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

	private ArrayList<SortModelData> sortedItems = new ArrayList<SortModelData>();

	public static void filterRegions(LetterWithRegionListActivity activity, String filterText) {
		activity.filterRegions(filterText);
	}

	private void filterRegions(String filterText) {
		// Removing the list from itself empties it, so each filter starts over from the full
		// region data.
		sortedItems.removeAll(sortedItems);
		// Only second-level entries are added. Top-level entries serve as containers and never
		// appear as rows themselves.
		for (WheelData source : regions)
			for (WheelData sourceItem : source.getSub()) {
				// A plain substring match on the sub-item's name. An empty filter keeps every
				// sub-item.
				if (sourceItem.getName().indexOf(filterText) == -1 && !filterText.equals(""))
					continue;
				SortModelData sortItem = new SortModelData();
				sortItem.setId(sourceItem.getId());
				sortItem.setName(sourceItem.getName());
				// Anything outside A–Z becomes "#", so a spelling starting with "b" gives "B". An
				// empty spelling makes substring throw.
				String firstLetterCity = parser.getSpelling(sourceItem.getName()).substring(0, 1).toUpperCase();
				if (firstLetterCity.matches("[A-Z]"))
					sortItem.setSortLetters(firstLetterCity.toUpperCase());
				else
					sortItem.setSortLetters("#");
				sortedItems.add(sortItem);
			}
		// 根据a-z进行排序源数据
		Collections.sort(sortedItems, comparator);
		// A new adapter is created on every filter pass, so callers must fetch it again through
		// getAdapter rather than keeping an old reference.
		adapter = new SortRegionAdapter(context, sortedItems);
		listView.setAdapter(adapter);
	}
}
