/*
 * Handles the visitor list response. On result "1" it parses data.list into UserCameData and
 * replaces or appends according to the adapter's page. It then advances the page, sets the footer
 * from data.isnext and refreshes the list. Any other result removes the footer.
 */
package unnamed;

import android.plus.JsonTask;
import android.plus.Log4Trace;

import com.google.gson.Gson;
import com.qh.half.activity.v4.VisitorActivity_v4;
import com.qh.half.model.UserCameData;

import java.util.ArrayList;

import org.json.JSONObject;

public class VisitorJsonCallback implements JsonTask.JsonCallBack {

	final VisitorActivity_v4 activity;

	public VisitorJsonCallback(VisitorActivity_v4 activity) {
		this.activity = activity;
	}

	@Override
	public void getJsonCallBack(int code, String json) {
		try {
			JSONObject object = new JSONObject(json);
			if (object.getString("result").equals("1")) {
				ArrayList<UserCameData> userCameDatas = new Gson().fromJson(object.getJSONObject("data").getString("list"), new VisitorUserListType(this).getType());
				// Page 1 replaces the list, so an empty refresh clears it. Any later page appends.
				if (activity.adapter.getPage() == 1) {
					activity.adapter.setDatas(userCameDatas);
				} else {
					activity.adapter.getDatas().addAll(userCameDatas);
				}
				// For example, a refresh at page 1 leaves the counter at 2, so the next footer
				// load appends.
				activity.adapter.setPage(activity.adapter.getPage() + 1);
				if (object.getJSONObject("data").getString("isnext").equals("1")) {
					activity.listView.showFootView();
				} else {
					activity.listView.removeFootView();
				}
				activity.adapter.notifyDataSetChanged();
			} else {
				activity.listView.removeFootView();
			}
		} catch (Exception e) {
			Log4Trace.show(Log4Trace.getExceptionAllInformation(e));
		}
		// Reached after success, a server failure or a caught exception, so the refresh spinner
		// stops in each case; getError does the same when a request fails.
		activity.refreshLayout.setRefreshing(false);
	}

	@Override
	public void getError(int code) {
		activity.refreshLayout.setRefreshing(false);
	}

}
