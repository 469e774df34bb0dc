/*
 * Each call reopens and reparses area.json with Gson into a list of WheelData; nothing is cached,
 * and any failure such as a missing asset or bad JSON is logged and yields an empty list, so
 * callers never get null.
 */
package com.qh.half.utils;

import android.content.Context;
import android.plus.Log4Trace;

import com.google.gson.Gson;
import com.qh.half.model.WheelData;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;

import unnamed.WheelDataListToken;

/**
 * Provinces, each with its cities (getSub()), read from the asset area.json.
 */
public class AreaWheel {

	public static ArrayList<WheelData> getRegionDatas(Context context) {
		ArrayList<WheelData> datas = null;
		try {
			Reader reader = new InputStreamReader(context.getAssets().open("area.json"), "UTF-8");
			datas = new Gson().fromJson(reader, new WheelDataListToken().getType());
			reader.close();
		} catch (Exception e) {
			Log4Trace.show(e);
		}
		return datas == null ? new ArrayList<WheelData>() : datas;
	}
}
