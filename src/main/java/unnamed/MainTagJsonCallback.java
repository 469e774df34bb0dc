/*
 * Parses the tag search response for the main pager. When "result" is "1", it reads data.list with
 * Gson into UtagData items and puts a non-empty list into the tag list adapter, or toasts when the
 * list is empty. Any other result toasts the server's msg. Exceptions are only logged, and
 * getError does nothing.
 */
package unnamed;

import android.plus.JsonTask;
import android.plus.Log4Trace;
import android.plus.SM;

import com.google.gson.Gson;
import com.qh.half.adapter.v4.MainViewPagerAdapater_v4;
import com.qh.half.model.UtagData;

import java.util.ArrayList;

import org.json.JSONObject;

public class MainTagJsonCallback implements JsonTask.JsonCallBack {

	final MainViewPagerAdapater_v4 adapter;

	public MainTagJsonCallback(MainViewPagerAdapater_v4 adapter) {
		this.adapter = adapter;

	}

	@Override
	public void getJsonCallBack(int code, String json) {

		try {
			JSONObject object = new JSONObject(json);
			if (object.getString("result").equals("1")) {
				ArrayList<UtagData> tagListApiDatas = new Gson().fromJson(object.getJSONObject("data").getString("list"), new TagListType(this).getType());
				if (tagListApiDatas != null && tagListApiDatas.size() > 0) {
					adapter.tagListAdapter.setDatas(tagListApiDatas);
				} else {
					SM.toast(adapter.context, "没有相关标签");
				}
				// Runs even for an empty result, redrawing whatever the adapter already holds.
				adapter.tagListAdapter.notifyDataSetChanged();

				if (tagListApiDatas != null && tagListApiDatas.size() > 0 && adapter.searchText != null && !adapter.searchText.equals("") && adapter.searchText.length() > 0) {
					// Only the first tag receives the search text, and only when that text is
					// non-empty.
					tagListApiDatas.get(0).setKey_q(adapter.searchText);
				}
			} else {
				SM.toast(adapter.context, object.getString("msg"));
			}
		} catch (Exception e) {
			Log4Trace.show(Log4Trace.getExceptionAllInformation(e));
		}

	}

	@Override
	public void getError(int code) {
	}

}
