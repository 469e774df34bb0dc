/*
 * Pages through BuildMarkData photos in a ViewPager, building one center-cropped ImageView per
 * item in the constructor and starting each photo load there. instantiateItem and destroyItem only
 * add and remove these prebuilt views, so pages are not recreated. imageViews must stay
 * index-aligned with datas, because getCount reads datas while the pages come from imageViews.
 */
package com.qh.half.adapter;

import android.content.Context;
import android.plus.ImageLoadUtil;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.qh.half.model.BuildMarkData;

import java.util.ArrayList;
import java.util.List;

public class BuildMarkWithCityViewPagerAdapter extends PagerAdapter {


    List<BuildMarkData> datas;
    Context context;
    ArrayList<ImageView> imageViews = new ArrayList<>();

    public BuildMarkWithCityViewPagerAdapter(Context context, List<BuildMarkData> datas) {
        this.datas = datas;
        this.context = context;
        if (datas.size() > 0)
            for (BuildMarkData buildMarkData : datas) {
                ImageView imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageLoadUtil.show(context, buildMarkData.getPhoto(), imageView);
                imageViews.add(imageView);
            }

    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A page is identified by the very ImageView that instantiateItem returned.
        return view == object;
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ((ViewPager) container).addView(imageViews.get(position));
        return imageViews.get(position);
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView(imageViews.get(position));
    }

}
