/*
 * Shows a sticker picker built from three chained server requests: on create it asks for the
 * top-level types, choosing a type asks for that type's groups by pid, and choosing a group asks
 * for one page of that group's items. Each request goes through JsonTask with a callback object
 * that is handed this activity. Those callbacks reach back into the public fields and methods. All
 * three steps share one grid adapter, whose page number goes into the item request. The "me"
 * button skips the network and fills the grid from the list Utils.GetCharlet returns.
 */
package com.qh.half.activity.camera3;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.plus.GridViewWithAutoLoad;
import android.plus.JsonTask;
import android.plus.SM;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qh.half.adapter.CharletGridViewAdapter;
import com.qh.half.model.CharletListData;
import com.qh.half.model.CharletTypeData;
import com.qh.half.utils.ApiSite;
import com.qh.half.utils.Utils;
import com.qh.imin.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import unnamed.ChartletFootViewListener;
import unnamed.ChartletTypeJsonCallback;
import unnamed.ChartletSortJsonCallback;
import unnamed.ChartletListJsonCallback;

public class ChartletCamera3Activity extends Activity implements View.OnClickListener {

	public Context context = this;
	public LinearLayout typeLayout;
	public LinearLayout sortLayout;
	public GridViewWithAutoLoad gridView;
	public CharletGridViewAdapter adapter;
	ImageView myChartletView;
	/**
	 * Replaced by each load method, so it only ever holds the parameters of the most recent
	 * request.
	 */
	HashMap<String, Object> params;
	public ArrayList<TextView> typeViews = new ArrayList<TextView>();
	public ArrayList<TextView> sortViews = new ArrayList<TextView>();
	public ArrayList<View> sortBackgroundViews = new ArrayList<View>();
	public JSONObject jsonData;
	/**
	 * Set by loadGridViewData before each item request. It stays empty until the first group has
	 * been loaded.
	 */
	public String currentGroupId = "";
	public TextView titleView;
	public View headerView;
	
	// 友盟统计
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("拍照-贴图页面");
		MobclickAgent.onResume(this);
	}

	// 友盟统计
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("拍照-贴图页面");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_camera3_chartlet);
		typeLayout = (LinearLayout) findViewById(R.id.layout_type);
		sortLayout = (LinearLayout) findViewById(R.id.layout_sort);
		gridView = (GridViewWithAutoLoad) findViewById(R.id.gridview);
		myChartletView = (ImageView) findViewById(R.id.img_charllet_me);
		ViewGroup.LayoutParams p = myChartletView.getLayoutParams();
		int screenWidth = SM.getScreenWidth((Activity) context);
		// Integer division runs before the multiply. A 1080-pixel screen gives 120 * 2 = 240, and
		// a 1000-pixel screen gives 111 * 2 = 222.
		p.width = screenWidth / 9 * 2;
		myChartletView.setLayoutParams(p);
		myChartletView.setOnClickListener(this);
		// Starts empty. The same adapter instance is cleared and refilled by every later
		// selection.
		adapter = new CharletGridViewAdapter(context, new ArrayList<CharletListData>());
		gridView.setAdapter(adapter);
		gridView.setFootViewListener(new ChartletFootViewListener(this));
		// Starts the type → group → item chain. Nothing else is requested until the type callback
		// answers.
		loadTypeData();
	}

	// Type
	public void loadTypeData() {
		params = new HashMap<String, Object>();
		params.put("pass_key", ApiSite.pass_key);
		new JsonTask(context, Utils.get_url_root_v4(context) + ApiSite.half_pendant_home, new ChartletTypeJsonCallback(this), 1, false).asyncJson(params, true);
	}

	// Sort
	public void loadSortData(String pid) {
		params = new HashMap<String, Object>();
		params.put("pass_key", ApiSite.pass_key);
		params.put("pid", pid);
		new JsonTask(context, Utils.get_url_root_v4(context) + ApiSite.half_pendant_group, new ChartletSortJsonCallback(this), 1, false).asyncJson(params, true);
	}

	public void selectType(CharletTypeData typeData) {
		// Un-highlights every type tab and the "me" button. If typeViews is empty, the loop body
		// never runs and the "me" button keeps its background.
		for (int i = 0; i < typeViews.size(); i++) {
			typeViews.get(i).setBackgroundColor(Color.TRANSPARENT);
			myChartletView.setBackgroundColor(Color.TRANSPARENT);
			typeViews.get(i).setTextColor(getResources().getColor(R.color.txt_comment3));
		}
		// The grid is emptied before the next request, so items from the previous type never show
		// under the new one.
		adapter.setData(new ArrayList<CharletListData>());
		adapter.notifyDataSetChanged();

		// A null typeData, as sent by the "me" button, only resets highlighting and the grid. No
		// sort request is made.
		if (typeData != null && typeData.getPid().length() > 0)
			loadSortData(typeData.getPid());
	}

	public void selectSort(View bgView, String itemId) {
		// sortBackgroundViews is read with the same index as sortViews, so it must hold at least
		// as many entries.
		for (int i = 0; i < sortViews.size(); i++) {
			sortBackgroundViews.get(i).setBackgroundColor(Color.TRANSPARENT);
			sortViews.get(i).setBackgroundColor(Color.TRANSPARENT);
			myChartletView.setBackgroundColor(Color.TRANSPARENT);
			sortViews.get(i).setTextColor(getResources().getColor(R.color.txt_comment3));
		}
		adapter.setData(new ArrayList<CharletListData>());
		adapter.notifyDataSetChanged();
		// A null or empty id still clears highlighting and the grid, but sends no item request.
		if (itemId != null && !itemId.equals("")) {
			loadGridViewData(itemId.trim());
		}
	}

	public void loadGridViewData(String itemId) {
		params = new HashMap<String, Object>();
		params.put("pass_key", ApiSite.pass_key);
		params.put("pendant_group_id", itemId);
		// The page number is read from the adapter at call time, so the adapter holds the paging
		// state between loads.
		params.put("page", adapter.getPage());
		currentGroupId = itemId;
		// Integer.parseInt throws NumberFormatException for an id that is not a plain integer. The
		// parsed value becomes JsonTask's fourth argument.
		new JsonTask(context, Utils.get_url_root_v4(context) + ApiSite.half_pendant, new ChartletListJsonCallback(this), Integer.parseInt(itemId), false).asyncJson(params, true);
	}

	CharletListData listData = new CharletListData();

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_top_left:
			finish();
			break;
		case R.id.img_charllet_me:
			// The group row is hidden because the locally stored list has no groups.
			if (sortLayout.getVisibility() == View.VISIBLE)
				sortLayout.setVisibility(View.GONE);
			// Passing null resets type highlighting and empties the grid without starting a
			// request.
			selectType(null);
			myChartletView.setBackgroundResource(R.drawable.icon_chartlet1);
			// When the stored list is null, the grid simply stays empty. Otherwise the footer is
			// removed, four columns are used, and the adapter is reset to part 0 and page 1 before
			// the stored items are set.
			if (Utils.GetCharlet(context) != null) {
				gridView.removeFootView();
				gridView.setNumColumns(4);
				adapter.setPart(0);
				adapter.setPage(1);
				adapter.setData(new ArrayList<CharletListData>());
				adapter.setData(Utils.GetCharlet(context));
			}
			break;
		}

	}

}
