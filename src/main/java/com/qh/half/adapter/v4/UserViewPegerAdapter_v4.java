/*
 * Supplies the pages of a photo pager, one image per page, from a list of photos.
 * RecyclingPagerAdapter hands back previously used page views, and each one's cached ImageView is
 * reused. Clicking a page passes this adapter and its photo to UserPhotoClickListener. The page
 * field is only stored for callers.
 */
package com.qh.half.adapter.v4;

import android.content.Context;
import android.plus.ImageLoadUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jakewharton.salvage.RecyclingPagerAdapter;
import com.qh.half.model.PhotoDetailLeftData;
import com.qh.imin.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.UserPhotoClickListener;

public class UserViewPegerAdapter_v4 extends RecyclingPagerAdapter {
    public Context context;
    ArrayList<PhotoDetailLeftData> datas;
	/**
	 * Starts at 1 and is changed only through setPage.
	 */
	int page = 1;

    public UserViewPegerAdapter_v4(Context context, ArrayList<PhotoDetailLeftData> datas) {
		this.context = context;
	    this.datas = datas ;
	}	
    
    @Override
    public int getCount() {
        return datas.size();
    }
    
    public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}

	/**
	 * Returns the backing list itself, typed as List.
	 */
	public List<PhotoDetailLeftData> getDatas() {
		return datas;
	}

	/**
	 * Swaps the list reference only; getCount sees the new size at once, but the pager is not
	 * notified.
	 */
	public void setDatas(ArrayList<PhotoDetailLeftData> datas) {
		this.datas = datas;
	}

    @Override
	public View getView(int position, View view, ViewGroup parent) {
		PhotoDetailLeftData data = datas.get(position);
		ViewHolder holder = null;
		if (view == null) {
			// Inflates against the parent with attachToRoot false, so the layout's own parameters
			// apply while adding the view is left to the pager.
			view = LayoutInflater.from(context).inflate(
					R.layout.item_user_center_img, parent, false);
			holder = new ViewHolder(view);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}	
		
		ImageLoadUtil.show(context, data.getLeft_photo_url(), holder.picView);
		
		view.setOnClickListener(new UserPhotoClickListener(this,data));//给图片设置点击事件
		
		return view;
	}	

    static class ViewHolder {
    	ImageView picView ;    	
    	
    	public ViewHolder(View view) {
    		picView = (ImageView) view.findViewById(R.id.img_pic);    		
    	}
    }
}
