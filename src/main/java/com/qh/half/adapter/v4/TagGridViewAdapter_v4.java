/*
 * Fills a photo grid in which each cell shows a poster's round avatar, sex icon, name, distance
 * and time, plus the photo and its notes. Cell sizes are derived from the screen width. The
 * adapter holds the photo list, the tag these photos belong to, and a page number that it only
 * stores for callers. Avatar clicks go to PhotoUserClickListener and photo clicks to
 * TagPhotoClickListener, each built with this adapter and the cell's data. Static getters expose
 * the tag and context to anything holding the adapter.
 */
package com.qh.half.adapter.v4;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.plus.ImageLoadUtil;
import android.plus.RoundImageView;
import android.plus.SM;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.qh.half.model.PhotoDetailLeftData;
import com.qh.half.model.UtagData;
import com.qh.imin.R;

import java.util.ArrayList;

import unnamed.PhotoUserClickListener;
import unnamed.TagPhotoClickListener;

public class TagGridViewAdapter_v4 extends BaseAdapter {

	private Context context;
	private ArrayList<PhotoDetailLeftData> datas;
	/**
	 * Starts at 1 and changes only through setPage.
	 */
	private int page = 1;
	private UtagData tagData;

	public TagGridViewAdapter_v4(
			Context context, ArrayList<PhotoDetailLeftData> data ,UtagData tagData) {
		this.context = context;
		this.datas = data;
		this.tagData = tagData;
	}
	
	public static UtagData getTagData(TagGridViewAdapter_v4 adapter){
		return adapter.tagData;
	}
	
	public static Context getContext(TagGridViewAdapter_v4 adapter){
		return adapter.context;
	}

	public ArrayList<PhotoDetailLeftData> getDatas() {
		return datas;
	}

	/**
	 * Swaps the list reference without calling notifyDataSetChanged, so the caller must notify the
	 * view after setting new data.
	 */
	public void setDatas(ArrayList<PhotoDetailLeftData> datas) {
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
	 * Returns the position boxed as an Integer, not the photo entry; use getDatas() to reach the
	 * data.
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
		PhotoDetailLeftData data = datas.get(position);
		ViewHolder holder = null;
		if (view == null) {
			view = LayoutInflater.from(context).inflate(
					R.layout.item_main_gridview, null);
			holder = new ViewHolder(view);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		
		// The avatar is kept square at one 8.5th of the screen width; on a 1080-pixel-wide screen,
		// 1080 / 8.5 = 127.05, cast to 127 pixels. Casting context to Activity means the adapter
		// must be built with an Activity.
		holder.headView.getLayoutParams().width = (int) (SM.getScreenWidth((Activity) context) / 8.5);
		holder.headView.getLayoutParams().height = holder.headView.getLayoutParams().width;
		
		// The photo is square and half the screen width, so 540 pixels on a 1080-pixel screen. The
		// layout params are changed in place, so every bind re-applies them.
		holder.picView.getLayoutParams().width = SM.getScreenWidth((Activity) context) / 2;
		holder.picView.getLayoutParams().height = holder.picView.getLayoutParams().width;

		ImageLoadUtil.show(context, data.getLeft_photo_user_head(),
				holder.headView,100);
		// A transparent background clears any background left on a recycled cell.
		holder.picView.setBackgroundColor(Color.TRANSPARENT);
		ImageLoadUtil
				.show(context, data.getLeft_photo_url(), holder.picView,200);
		// Sex "1" selects sex_1, and any other string selects sex_0; a null sex throws.
		if (data.getLeft_photo_user_sex().equals("1")) {
			holder.sexView.setBackgroundResource(R.drawable.sex_1);
		} else {
			holder.sexView.setBackgroundResource(R.drawable.sex_0);
		}
		holder.nameView.setText(data.getLeft_photo_user_name());
		// When the distance is "未知" (unknown) only the time is shown. Otherwise the text reads
		// distance, " - ", time, for example "2km - 10:30".
		if(data.getLeft_photo_user_distance().equals("未知")){
			holder.distanceView.setText(data.getLeft_photo_time());			
		}else{
			holder.distanceView.setText(data.getLeft_photo_user_distance()+ " - "
					+ data.getLeft_photo_time());	
		}
		
		holder.notesView.setText(data.getLeft_photo_notes());

		holder.headView.setOnClickListener(new PhotoUserClickListener(this,data));//给头像设置点击监听

		holder.picView.setOnClickListener(new TagPhotoClickListener(this,data));//给图片设置点击监听

		return view;
	}

	/**
	 * Inner holder that looks up all six cell views once, when the cell is inflated.
	 */
	public class ViewHolder {
		RoundImageView headView;
		ImageView sexView, picView;
		TextView nameView, distanceView, notesView;

		ViewHolder(View view) {
			headView = (RoundImageView) view.findViewById(R.id.img_head);
			sexView = (ImageView) view.findViewById(R.id.img_sex);
			picView = (ImageView) view.findViewById(R.id.img_pic);
			nameView = (TextView) view.findViewById(R.id.txt_name);
			distanceView = (TextView) view.findViewById(R.id.txt_distance);
			notesView = (TextView) view.findViewById(R.id.txt_content);
		}
	}
}
