/*
 * Binds a list of tags, each row showing the tag's icon, name and photo count. Clicking a row
 * hands the adapter and the tag to TagDetailsClickListener. The context and tag list are public
 * fields, and the list is also reachable through getDatas and setDatas.
 */
package com.qh.half.adapter.v4;

import android.content.Context;
import android.plus.ImageLoadUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.qh.half.model.UtagData;
import com.qh.imin.R;

import java.util.ArrayList;

import unnamed.TagDetailsClickListener;

public class TagListViewAdapter_v4 extends BaseAdapter {
	public Context context;
	public ArrayList<UtagData> tagList;

	public TagListViewAdapter_v4(Context context, ArrayList<UtagData> tagList) {
		this.context = context;
		this.tagList = tagList;
	}

	public ArrayList<UtagData> getDatas() {
		return tagList;
	}

	/**
	 * Replaces the list reference only; the view is not notified.
	 */
	public void setDatas(ArrayList<UtagData> tagList) {
		this.tagList = tagList;
	}

	@Override
	public int getCount() {
		return tagList.size();
	}


	/**
	 * Returns the position itself, not the tag entry.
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
		UtagData data = tagList.get(position);
		ViewHolder holder = null;
		if (view == null) {
			view = LayoutInflater.from(context).inflate(
					R.layout.item_main_lisitview, null);
			holder = new ViewHolder(view);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		
		ImageLoadUtil.show(context, data.getIcon(), holder.iconView);
		holder.tagView.setText(data.getName());
		// A count of "0" is shown as blank text, and any other string is shown as is. The blank
		// must be set explicitly so a recycled row does not keep an earlier count.
		if(data.getPhoto_num().equals("0")){
			holder.numberView.setText("");
		}else{
			holder.numberView.setText(data.getPhoto_num());
		}
		
		// A fresh listener is set on every bind so a recycled row clicks through to its current
		// tag.
		view.setOnClickListener(new TagDetailsClickListener(this,data));//给标签列表项设置点击事件


		return view;
	}

	public static class ViewHolder {
		ImageView iconView;
		TextView tagView, numberView;
		public ViewHolder(View view) {			
			iconView = (ImageView) view.findViewById(R.id.img_icon);
			tagView = (TextView) view.findViewById(R.id.txt_tag);			
			numberView = (TextView) view.findViewById(R.id.txt_number);
		}
	}

}
