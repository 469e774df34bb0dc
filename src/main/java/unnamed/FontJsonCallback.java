/*
 * Handles one page of the font list reply. On result "1" it parses data.list and prefixes the
 * names of fonts of type "1" with "E_". It then replaces the adapter data on page 1 or appends to
 * it on later pages, and advances the page. The footer stays while data.isnext is "1". On any
 * other result the server's msg is shown as a toast. The adapter is notified on both paths.
 */
package unnamed;

import android.plus.JsonTask;
import android.plus.Log4Trace;
import android.plus.SM;

import com.google.gson.Gson;
import com.qh.half.activity.camera3.FontCameraActivity;
import com.qh.half.model.FontData;

import java.util.ArrayList;

import org.json.JSONObject;

public class FontJsonCallback implements JsonTask.JsonCallBack {

	final FontCameraActivity activity;

	public FontJsonCallback(FontCameraActivity activity) {
		this.activity = activity;
	}

	@Override
	public void getJsonCallBack(int what, String json) {
		try {
			JSONObject jsonData = new JSONObject(json);
			String result = jsonData.getString("result");
			if (result.equals("1")) {
				Gson gson = new Gson();
				String listJson = jsonData.getJSONObject("data").getString("list");
				ArrayList<FontData> list = gson.fromJson(listJson, new FontListToken(this).getType());
				for (FontData item : list) {
					if (item.getType().equals("1")) {
						item.setName("E_" + item.getName());
					}
				}
				if (activity.adapter.getPage() == 1 && list != null) {
					activity.adapter.setDatas(list);
				} else {
					activity.adapter.getDatas().addAll(list);
				}
				// The page goes up after each successful reply: page 1 replaces the data, the next
				// reply sees page 2 and appends.
				activity.adapter.setPage(activity.adapter.getPage() + 1);
				if (jsonData.getJSONObject("data").getString("isnext").equals("1")) {
					activity.listView.showFootView();
				} else {
					activity.listView.removeFootView();
				}
			} else {
				SM.toast(activity.context, jsonData.getString("msg"));
			}
			activity.adapter.notifyDataSetChanged();
		} catch (Exception e) {
			Log4Trace.show(Log4Trace.getExceptionAllInformation(e));
		}
	}

	@Override
	public void getError(int what) {

	}

}
