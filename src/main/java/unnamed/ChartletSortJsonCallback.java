/*
 * Handles the reply that lists chartlet sort tabs. On result "1" it parses data.list with Gson,
 * rebuilds sortLayout with one text tab per entry and selects the first entry. Each tab holds its
 * pendant group id as its tag, and after the loop titleView points at the last tab built, which is
 * the tag that ChartletFootViewListener reads. Parse and view errors are caught and logged, and
 * getError does nothing.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.plus.JsonTask;
import android.plus.Log4Trace;
import android.plus.SM;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.qh.half.activity.camera3.ChartletCamera3Activity;
import com.qh.half.model.CharletSortData;
import com.qh.imin.R;

import java.util.ArrayList;

import org.json.JSONObject;

public class ChartletSortJsonCallback implements JsonTask.JsonCallBack {

	final ChartletCamera3Activity activity;

	public ChartletSortJsonCallback(ChartletCamera3Activity activity) {
		this.activity = activity;
	}

	@Override
	public void getJsonCallBack(int what, String json) {
		try {
			activity.jsonData = new JSONObject(json);
			String result = activity.jsonData.getString("result");
			if (result.equals("1")) {
				Gson gson = new Gson();
				String listJson = activity.jsonData.getJSONObject("data").getString("list");
				ArrayList<CharletSortData> list = gson.fromJson(listJson, new ChartletSortListToken(this).getType());
				// Old tabs are removed before the size check, so an empty list leaves the sort bar
				// blank.
				activity.sortLayout.removeAllViews();
				if (list != null && list.size() > 0) {
					for (int index = 0; index < list.size(); index++) {
						activity.headerView = LayoutInflater.from(activity.context).inflate(R.layout.item_text, null);
						activity.titleView = (TextView) activity.headerView.findViewById(R.id.txt);
						ViewGroup.LayoutParams param = activity.titleView.getLayoutParams();
						// Width is two ninths of the screen, with integer division first: a
						// 1080-pixel screen gives 1080 / 9 = 120, times 2 = 240 pixels.
						param.width = SM.getScreenWidth((Activity) activity.context) / 9 * 2;
						activity.titleView.setLayoutParams(param);
						activity.titleView.setPadding(10, 20, 10, 20);
						activity.titleView.setTextSize(12);
						activity.titleView.setText(list.get(index).getName());
						activity.sortBackgroundViews.add(activity.headerView);
						activity.sortViews.add(activity.titleView);
						activity.sortLayout.addView(activity.headerView);
						activity.titleView.setTag(list.get(index).getPendant_group_id());
						activity.titleView.setOnClickListener(new ChartletSortTabClickListener(this, list));
					}
					// Paging restarts at 1 before the first tab is selected.
					activity.adapter.setPage(1);
					if (list != null && activity.sortBackgroundViews != null && activity.sortViews != null) {
						activity.selectSort(activity.sortBackgroundViews.get(0), list.get(0).getPendant_group_id());
						activity.sortViews.get(0).setTextColor(Color.WHITE);
						activity.sortViews.get(0).setBackgroundResource(R.drawable.shape_chartlet_left);
					}
				}
			}
		} catch (Exception e) {
			Log4Trace.show(Log4Trace.getExceptionAllInformation(e));
		}
	}

	@Override
	public void getError(int what) {
	}
}
