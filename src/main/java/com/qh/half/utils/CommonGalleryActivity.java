/*
 * Reads the URL list and start index from the intent, makes one click-to-close ImageView per URL
 * loaded by ImageLoadUtil, and puts them in a ViewPager through CommonViewPagerAdapter.
 * currentPosition and numberText form the counter; GalleryPageListener is attached for page
 * changes, and the static setCurrentPosition and showCurrentPosition let code outside the class
 * update and redraw it.
 */
package com.qh.half.utils;

import android.app.Activity;
import android.os.Bundle;
import android.plus.ImageLoadUtil;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.qh.half.adapter.CommonViewPagerAdapter;
import com.qh.imin.R;

import java.util.ArrayList;

import unnamed.GalleryPageListener;

/**
 * Full-screen pager of the photo URLs in extra "datas", opened at extra "position"; a tap closes it.
 */
public class CommonGalleryActivity extends Activity implements View.OnClickListener {
	private ArrayList<String> datas;
	private int currentPosition;
	private TextView numberText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because Android rejects window features requested after
		// content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_common_gallery);
		datas = getIntent().getStringArrayListExtra("datas");
		// A missing extra becomes an empty list, so the loop and the size in the counter still
		// work.
		if (datas == null) {
			datas = new ArrayList<String>();
		}
		currentPosition = getIntent().getIntExtra("position", 0);
		numberText = (TextView) findViewById(R.id.txt_number);
		ArrayList<View> views = new ArrayList<View>();
		for (String url : datas) {
			ImageView image = new ImageView(this);
			image.setScaleType(ImageView.ScaleType.FIT_CENTER);
			image.setOnClickListener(this);
			ImageLoadUtil.showWithViewPager(this, url, image);
			views.add(image);
		}
		ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
		viewPager.setAdapter(new CommonViewPagerAdapter(views));
		viewPager.setOnPageChangeListener(new GalleryPageListener(this));
		viewPager.setCurrentItem(currentPosition);
		showCurrentPosition(this);
	}

	public static void setCurrentPosition(CommonGalleryActivity activity, int position) {
		activity.currentPosition = position;
	}

	public static void showCurrentPosition(CommonGalleryActivity activity) {
		// Shown one-based: position 2 of five photos reads "3/5".
		activity.numberText.setText((activity.currentPosition + 1) + "/" + activity.datas.size());
	}

	@Override
	public void onClick(View v) {
		finish();
	}
}
