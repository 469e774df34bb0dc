package unnamed;

import android.plus.JsonTask;
import android.plus.Log4Trace;
import android.plus.SM;

import com.google.gson.Gson;
import com.qh.half.activity.camera3.ChartletCamera3Activity;
import com.qh.half.model.CharletListData;

import java.util.ArrayList;

import org.json.JSONObject;

public class ChartletListJsonCallback implements JsonTask.JsonCallBack {

	final ChartletCamera3Activity activity;

	public ChartletListJsonCallback(ChartletCamera3Activity activity) {
		this.activity = activity;
	}

	@Override
	public void getJsonCallBack(int groupId, String json) {
		// groupId is the request's group id. Replies for any group other than currentGroupId are
		// dropped, so a late reply cannot fill the grid.
		boolean isCurrentGroup = (String.valueOf(groupId).equals(activity.currentGroupId));
		try {
			if (isCurrentGroup) {
				activity.jsonData = new JSONObject(json);
				String result = activity.jsonData.getString("result");
				if (result.equals("1")) {
					Gson gson = new Gson();
					String listJson = activity.jsonData.getJSONObject("data").getString("list");
					ArrayList<CharletListData> list = gson.fromJson(listJson, new ChartletListToken(this).getType());
					if (list != null) {
						// Page 1 replaces the grid data, also with an empty list; later pages append.
						if (activity.adapter.getPage() == 1) {
							activity.adapter.setData(list);
						} else {
							activity.adapter.getData().addAll(list);
						}
					}
					// isnext "1" keeps the footer so scrolling can load the next page.
					if (activity.jsonData.getJSONObject("data").getString("isnext").equals("1")) {
						activity.gridView.showFootView();
					} else {
						activity.gridView.removeFootView();
					}
					// The page is advanced even when the list came back empty.
					activity.adapter.setPage(activity.adapter.getPage() + 1);
					activity.adapter.notifyDataSetChanged();
				} else {
					SM.toast(activity.context, "加载失败");
				}
			}
		} catch (Exception e) {
			Log4Trace.show(Log4Trace.getExceptionAllInformation(e));
		}
	}

	@Override
	public void getError(int groupId) {
	}
}
