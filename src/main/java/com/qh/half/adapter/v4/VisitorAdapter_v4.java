/*
 * Binds a list of visitor records, each row showing the visitor's round avatar, name and
 * signature. Clicking a row hands this adapter and the record to VisitorClickListener. A page
 * number starting at 1 and a static context getter are kept for code holding the adapter, and
 * neither is used in binding.
 */
package com.qh.half.adapter.v4;

import android.content.Context;
import android.plus.ImageLoadUtil;
import android.plus.RoundImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qh.half.model.UserCameData;
import com.qh.imin.R;

import java.util.ArrayList;

import unnamed.VisitorClickListener;

public class VisitorAdapter_v4 extends BaseAdapter {
	private Context context;
	private ArrayList<UserCameData> datas;
	private int page = 1;

	public VisitorAdapter_v4(Context context, ArrayList<UserCameData> data) {
		this.context = context;
		this.datas = data;
	}

	/**
	 * Static accessor for the private context.
	 */
	public static Context getContext(VisitorAdapter_v4 adapter) {
		return adapter.context;
	}

	public ArrayList<UserCameData> getDatas() {
		return datas;
	}

	/**
	 * Replaces the list reference only; the caller must call notifyDataSetChanged for the view to
	 * refresh.
	 */
	public void setDatas(ArrayList<UserCameData> datas) {
		this.datas = datas;
	}

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}

	@Override
	public int getCount() {
		return datas.size();
	}

	/**
	 * Returns the position, not the visitor record.
	 */
	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup arg2) {
		UserCameData data = datas.get(position);
		ViewHolder holder = null;
		if (view == null) {
			// The holder is filled by hand on first inflation and stored as the tag. Later binds
			// of a recycled row read it back instead of searching the view tree.
			holder = new ViewHolder();
			view = LayoutInflater.from(context).inflate(R.layout.item_footmark,
					null);
			holder.signatureView = (TextView) view.findViewById(R.id.tv_message_search);
			holder.nameView = (TextView) view.findViewById(R.id.tv_username_search);
			holder.headView = (RoundImageView) view.findViewById(R.id.img_userhead_serch);
			view.setTag(holder);

		} else {
			holder = (ViewHolder) view.getTag();
		}
		ImageLoadUtil.show(context, data.getHead(), holder.headView);
		holder.nameView.setText(data.getName());
		holder.signatureView.setText(data.getSignature());
		// A new listener on every bind keeps a recycled row tied to its current visitor.
		view.setOnClickListener(new VisitorClickListener(this,data));//给列表项设置点击事件

		return view;

	}

	static class ViewHolder {
		RoundImageView headView;
		TextView signatureView, nameView;
	}
}
