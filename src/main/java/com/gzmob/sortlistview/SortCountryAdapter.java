package com.gzmob.sortlistview;

import android.app.Activity;
import android.content.Context;
import android.plus.SM;
import android.view.View;
import android.view.ViewGroup;

import com.qh.half.adapter.v4.SortRegionAdapter_v4;

import java.util.ArrayList;

/** Country list by letter: a tap saves the dial code and name for the phone screens and closes the picker. */
public class SortCountryAdapter extends SortRegionAdapter_v4 {

	public SortCountryAdapter(Context context, ArrayList<SortModelData> list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		view = super.getView(position, view, parent);
		final SortModelData data = (SortModelData) getItem(position);
		view.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Context context = getContext(SortCountryAdapter.this);
				SM.spSaveString(context, "country_phone_code", data.getId());
				SM.spSaveString(context, "country_phone_name", data.getName());
				((Activity) context).finish();
			}
		});
		return view;
	}
}
