/*
 * Reuses the parent adapter's row views and only adds a click handler, which is replaced on every
 * getView so a recycled row always acts for its current position.
 */
package com.gzmob.sortlistview;

import android.app.Activity;
import android.content.Context;
import android.plus.SM;
import android.view.View;
import android.view.ViewGroup;

import com.qh.half.adapter.v4.SortRegionAdapter_v4;

import java.util.ArrayList;

/** City list by letter: a tap saves the city name for the place search and closes the picker. */
public class SortRegionAdapter extends SortRegionAdapter_v4 {

	public SortRegionAdapter(Context context, ArrayList<SortModelData> list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		view = super.getView(position, view, parent);
		final SortModelData data = (SortModelData) getItem(position);
		view.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Context context = getContext(SortRegionAdapter.this);
				// Stores the name under the "city_name" key; the context from getContext must be
				// an Activity, since the cast before finish fails otherwise.
				SM.spSaveString(context, "city_name", data.getName());
				((Activity) context).finish();
			}
		});
		return view;
	}
}
