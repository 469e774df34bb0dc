/*
 * Pages through a caller-supplied list of ready-made views, adding each to the ViewPager when it
 * is shown and removing it when the pager drops it. The same View objects are reused each time,
 * and getCount follows the list's current size. It uses the View-container overloads of
 * PagerAdapter.
 */
package com.qh.half.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;

public class CommonViewPagerAdapter extends PagerAdapter {
    ArrayList<View> views;

    public CommonViewPagerAdapter(ArrayList<View> views) {
        super();
        this.views = views;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A page is identified by the very view that instantiateItem returned.
        return view == object;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView(views.get(position));
    }

    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView(views.get(position));

        return views.get(position);
    }

}
