/*
 * Pages through a fixed list of caller-supplied views, adding each to the ViewPager on demand and
 * removing it when the pager drops it. getCount follows the list's current size.
 */
package com.qh.half.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class InviteLoversViewPager extends PagerAdapter {

    private Context context;
    private ArrayList<View> views;

    public InviteLoversViewPager(Context context, ArrayList<View> views) {
        this.context = context;
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView(views.get(position));
    }

    /**
     * This overrides the View-container overload of instantiateItem, while destroyItem uses the
     * ViewGroup one. PagerAdapter's ViewGroup version of instantiateItem forwards to this method.
     */
    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView(views.get(position));
        return views.get(position);
    }
}
