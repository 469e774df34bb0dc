/*
 * Handles the reply that lists chartlet types. On result "1" with a non-empty list, it rebuilds
 * typeLayout with one tab per type and wires each tab to a ChartletTypeClickListener. It then
 * selects the first type. Tabs are also appended to the activity's typeViews list, and entry 0 of
 * that list gets the selected background and white text. Exceptions from parsing or view work are
 * logged and otherwise ignored.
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
import com.qh.half.model.CharletTypeData;
import com.qh.imin.R;

import java.util.ArrayList;

import org.json.JSONObject;

public class ChartletTypeJsonCallback implements JsonTask.JsonCallBack {

	final ChartletCamera3Activity activity;

	public ChartletTypeJsonCallback(ChartletCamera3Activity activity) {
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
				ArrayList<CharletTypeData> list = gson.fromJson(listJson, new ChartletTypeListToken(this).getType());
				// Unlike the sort reply, a null or empty list keeps the existing type tabs,
				// because removeAllViews runs only inside this check.
				if (list != null && list.size() > 0) {
					activity.typeLayout.removeAllViews();
					for (CharletTypeData itemData : list) {
						activity.headerView = LayoutInflater.from(activity.context).inflate(R.layout.item_text, null);
						activity.titleView = (TextView) activity.headerView.findViewById(R.id.txt);
						ViewGroup.LayoutParams param = activity.titleView.getLayoutParams();
						param.width = SM.getScreenWidth((Activity) activity.context) / 9 * 2;
						// Tabs are two ninths of the screen wide and one seventh tall: on a
						// 1080-pixel screen that is 240 by 154 pixels.
						param.height = SM.getScreenWidth((Activity) activity.context) / 7;
						activity.titleView.setLayoutParams(param);
						activity.titleView.setTextSize(16);
						activity.titleView.setText(itemData.getName());
						activity.typeViews.add(activity.titleView);
						activity.typeLayout.addView(activity.headerView);
						activity.titleView.setOnClickListener(new ChartletTypeClickListener(this, itemData));
					}
					if (list.get(0) != null) {
						activity.selectType(list.get(0));
						activity.typeViews.get(0).setBackgroundResource(R.drawable.icon_chartlet1);
						activity.typeViews.get(0).setTextColor(Color.WHITE);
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
