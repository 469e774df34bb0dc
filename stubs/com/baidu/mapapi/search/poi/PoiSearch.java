// Stand-in for the Baidu POI search: searches the places in baidu/places.txt (uid|name|category|city|latitude|longitude) and answers the listener on the main thread.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.utils.DistanceUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class PoiSearch {
	private OnGetPoiSearchResultListener listener;

	public static PoiSearch newInstance() {
		return new PoiSearch();
	}

	public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
		this.listener = listener;
	}

	/** Releases the search: answers still on their way reach no listener. */
	public void destroy() {
		listener = null;
	}

	/** Places whose city starts with the given city ("广州" finds "广州市"). */
	public void searchInCity(PoiCitySearchOption option) {
		List<PoiInfo> found = new ArrayList<PoiInfo>();
		for (String[] place : readPlaces()) {
			// Matching here is a plain prefix test on the city and a substring test on name or
			// category, not the server-side search of the real SDK.
			if (place[3].startsWith(option.city) && matches(place, option.keyword)) found.add(toPoi(place));
		}
		answer(found, option.pageNum, option.pageCapacity);
	}

	public void searchNearby(PoiNearbySearchOption option) {
		List<PoiInfo> found = new ArrayList<PoiInfo>();
		for (String[] place : readPlaces()) {
			PoiInfo poi = toPoi(place);
			if (matches(place, option.keyword) && DistanceUtil.getDistance(option.location, poi.location) <= option.radius)
				found.add(poi);
		}
		// The page size is fixed at 10 here and results keep file order.
		answer(found, option.pageNum, 10);
	}

	private static boolean matches(String[] place, String keyword) {
		return place[1].contains(keyword) || place[2].contains(keyword);
	}

	private static PoiInfo toPoi(String[] place) {
		PoiInfo poi = new PoiInfo();
		poi.uid = place[0];
		poi.name = place[1];
		poi.city = place[3];
		poi.location = new LatLng(Double.parseDouble(place[4]), Double.parseDouble(place[5]));
		return poi;
	}

	private void answer(List<PoiInfo> found, int pageNum, int pageCapacity) {
		int from = Math.min(pageNum * pageCapacity, found.size());
		final PoiResult result = new PoiResult(new ArrayList<PoiInfo>(
				found.subList(from, Math.min(from + pageCapacity, found.size()))));
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (listener != null) listener.onGetPoiResult(result);
			}
		});
	}

	private static List<String[]> readPlaces() {
		List<String[]> places = new ArrayList<String[]>();
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					PoiSearch.class.getResourceAsStream("/baidu/places.txt"), "UTF-8"));
			String line;
			while ((line = reader.readLine()) != null) {
				String[] cols = line.split("\\|");
				if (cols.length == 6) places.add(cols);
			}
			reader.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return places;
	}
}
