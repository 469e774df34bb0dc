/*
 * Binds a grid of small square avatars from a list of CameListData. When the total count cameNum
 * is above 16, the cell at position 15 also shows an overlay and the total number, and every other
 * cell hides them. Clicks go to UserCameClickListener with the adapter, the entry and its
 * position.
 */
package com.qh.half.adapter.v4;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.plus.ImageLoadUtil;
import android.plus.RoundImageView;
import android.plus.SM;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qh.half.model.CameListData;
import com.qh.imin.R;

import java.util.ArrayList;

import unnamed.UserCameClickListener;

public class UserGridViewAdapter_v4 extends BaseAdapter {

	/**
	 * Total count held as a string. getView parses it with Integer.valueOf on every bind, so it
	 * must hold a decimal integer or binding throws NumberFormatException.
	 */
	String cameNum = "";
	public Context context;
	public Intent intent;
	ArrayList<CameListData> cameList;

	public UserGridViewAdapter_v4(Context context, String cameNum,
			ArrayList<CameListData> cameList) {
		this.context = context;
		this.cameNum = cameNum;
		this.cameList = cameList;
	}

	@Override
	public int getCount() {
		return cameList.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public ArrayList<CameListData> getDatas() {
		return cameList;
	}

	/**
	 * Replaces the list reference only; the grid is not notified.
	 */
	public void setDatas(ArrayList<CameListData> cameList) {
		this.cameList = cameList;
	}

	public String getCameNum() {
		return cameNum;
	}

	public void setCameNum(String cameNum) {
		this.cameNum = cameNum;
	}

	@Override
	public View getView(int position, View view, ViewGroup arg2) {
		CameListData data = cameList.get(position);
		ViewHolder holder = null;
		if (view == null) {
			view = LayoutInflater.from(context).inflate(
					R.layout.item_usercentercame_grid, null);
			holder = new ViewHolder(view);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		
		// The root layout is made square at one 8.2th of the screen width: 1080 / 8.2 ≈ 131.7,
		// cast to 131 pixels. This requires the context to be an Activity.
		ViewGroup.LayoutParams params = holder.rootLayout.getLayoutParams();
		params.width = (int) (SM.getScreenWidth((Activity) context) / 8.2);
		params.height = (int) (SM.getScreenWidth((Activity) context) / 8.2);
		
		ImageLoadUtil.show(context, data.getHead(), holder.headView);

		// With cameNum "20", position 15 shows the overlay and "20" while all other cells hide
		// both; with "16" or less, no cell shows them. Every branch sets visibility explicitly so
		// recycled cells do not keep a stale overlay.
		if ( Integer.valueOf(cameNum) > 16) {
			if (position == 15) {
				holder.numView.setText(cameNum);
				holder.backView.setVisibility(View.VISIBLE);
				holder.numView.setVisibility(View.VISIBLE);				
			} else {
				holder.backView.setVisibility(View.GONE);
				holder.numView.setVisibility(View.GONE);
			}
		} else {
			holder.backView.setVisibility(View.GONE);
			holder.numView.setVisibility(View.GONE);
		}

		view.setOnClickListener(new UserCameClickListener(this,data,position));//给单个元素添加点击事件

		return view;
	}	

	/**
	 * Finds the four views once and starts the overlay and count hidden.
	 */
	static class ViewHolder {
		RoundImageView headView;
		RoundImageView backView;
		TextView numView;
		RelativeLayout rootLayout;

		ViewHolder(View view) {
			headView = (RoundImageView) view.findViewById(R.id.img_mine_came_gridview_head);
			backView = (RoundImageView) view.findViewById(R.id.img_mine_came_gridview_back);
			numView = (TextView) view.findViewById(R.id.txt_mine_came_gridview_num);
			rootLayout = (RelativeLayout) view.findViewById(R.id.layout_root);
			backView.setVisibility(View.GONE);
			numView.setVisibility(View.GONE);
		}
	}

}
