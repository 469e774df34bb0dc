/*
 * Feeds a ViewPager with one photo per RightPhoto, using RecyclingPagerAdapter so page views are
 * reused like list rows. getView inflates the page layout, caches its ImageView in a tag holder,
 * and loads the photo URL through ImageLoadUtil.showWithViewPager.
 */
package com.qh.half.adapter;

import android.content.Context;
import android.plus.ImageLoadUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jakewharton.salvage.RecyclingPagerAdapter;
import com.qh.half.model.RightPhoto;
import com.qh.imin.R;

import java.util.ArrayList;

public class HalfViewPagerAdapter extends RecyclingPagerAdapter {
    Context context;
    ArrayList<RightPhoto> photos;

    public HalfViewPagerAdapter(Context context, ArrayList<RightPhoto> photos) {
        super();
        this.context = context;
        this.photos = photos;

    }

    @Override
    public int getCount() {
        return photos.size();
    }

    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        HalfPageHolder holder;
        if (convertView == null) {
            // Passing the parent with attachToRoot false gives the layout its parent's layout
            // params while leaving the attaching to the pager.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_half_view_pager, parent,false);
            holder = new HalfPageHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (HalfPageHolder) convertView.getTag();
        }
        // The load runs on every bind, so a recycled page is pointed at the new position's URL.
        ImageLoadUtil.showWithViewPager(context, photos.get(position).getRight_photo_URL(), holder.imageView);
        return convertView;
    }

    /**
     * The ImageView is final because it is looked up once, when the page is inflated.
     */
    static class HalfPageHolder {
        final ImageView imageView;

        public HalfPageHolder(View rootView) {
            imageView = (ImageView) rootView.findViewById(R.id.img);
        }
    }

}
