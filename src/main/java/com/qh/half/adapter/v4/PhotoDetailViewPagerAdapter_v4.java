/*
 * Pages through photos, one per PhotoDetailRightData, loading each right_photo_url into a recycled
 * ImageView through ImageLoadUtil.showWithViewPager. Each page gets a PhotoDetailSaveClickListener
 * holding this adapter. savePhotoListener is a public, settable callback that any code holding the
 * adapter can invoke. It stays null until setSavePhotoListener is called.
 */
package com.qh.half.adapter.v4;

import android.content.Context;
import android.plus.ImageLoadUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jakewharton.salvage.RecyclingPagerAdapter;
import com.qh.half.model.PhotoDetailRightData;
import com.qh.imin.R;

import java.util.ArrayList;

import unnamed.PhotoDetailSaveClickListener;

public class PhotoDetailViewPagerAdapter_v4 extends RecyclingPagerAdapter {

	Context context;
	ArrayList<PhotoDetailRightData> photos;   //集合数据
	

	
	static class PhotoDetailViewHolder {
		
		final ImageView photoView;
		
		public PhotoDetailViewHolder(View view) {
			photoView = (ImageView) view.findViewById(R.id.img);
		}
	}

	public PhotoDetailViewPagerAdapter_v4(Context context,ArrayList<PhotoDetailRightData> photos) {
		this.context = context;
		this.photos = photos;
	}

	@Override
	public int getCount() {
		return photos.size();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		PhotoDetailViewHolder holder;

		if (convertView == null) {
			
			// Inflated against the pager with attachToRoot false, so the pager adds the view
			// itself.
			convertView = LayoutInflater.from(context).inflate(R.layout.item_half_view_pager, parent, false);
			holder = new PhotoDetailViewHolder(convertView);
			
			convertView.setTag(holder);
		} else {
			holder = (PhotoDetailViewHolder) convertView.getTag();
		}
		
		// The recycled ImageView is given the current position's URL on every bind.
		ImageLoadUtil.showWithViewPager(context, photos.get(position).getRight_photo_url(), holder.photoView);
		// Only the adapter is passed, not the position, so the listener gets the same argument on
		// every page.
		convertView.setOnClickListener(new PhotoDetailSaveClickListener(this));
		
		return convertView;
	}
	
	/**
	 * 保存图片回调
	 */
	public interface SavePhotoListener {
		public void callback();
	}
	
	/**
	 * Public and null by default, so code that invokes it must handle the unset case.
	 */
	public SavePhotoListener savePhotoListener;

	public SavePhotoListener getSavePhotoListener() {
		return savePhotoListener;
	}

	public void setSavePhotoListener(SavePhotoListener savePhotoListener) {
		this.savePhotoListener = savePhotoListener;
	}



	
}
