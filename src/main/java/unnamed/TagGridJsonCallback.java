/*
 * Fills one main pager grid from a page of the photo list response. When "result" is "1", it
 * parses data.list into PhotoDetailLeftData items and stores them according to the adapter's
 * current page. It then advances the page counter, refreshes the grid and shows or removes the
 * footer based on data.isnext. Any other result toasts msg. Exceptions are only logged, and
 * getError does nothing.
 */
package unnamed;

import android.plus.GridViewWithAutoLoad;
import android.plus.JsonTask;
import android.plus.Log4Trace;
import android.plus.SM;

import com.google.gson.Gson;
import com.qh.half.adapter.v4.MainViewPagerAdapater_v4;
import com.qh.half.adapter.v4.TagGridViewAdapter_v4;
import com.qh.half.model.PhotoDetailLeftData;

import java.util.ArrayList;

import org.json.JSONObject;

public class TagGridJsonCallback implements JsonTask.JsonCallBack {

	final MainViewPagerAdapater_v4 adapter;
	private final TagGridViewAdapter_v4 gridAdapter;
	private final GridViewWithAutoLoad gridView;

	public TagGridJsonCallback(MainViewPagerAdapater_v4 adapter, TagGridViewAdapter_v4 gridAdapter, GridViewWithAutoLoad gridView) {
		this.adapter = adapter;
		this.gridAdapter = gridAdapter;
		this.gridView = gridView;
	}

	@Override
	public void getJsonCallBack(int code, String json) {

		try {
			JSONObject object = new JSONObject(json);
			if (object.getString("result").equals("1")) {
				ArrayList<PhotoDetailLeftData> photodetailListApiDatas = new Gson().fromJson(object.getJSONObject("data").getString("list"), new PhotoDetailListType(this).getType());
				// A missing list counts as empty. Page 1 replaces the grid, so an empty refresh
				// clears it; later pages append.
				if (photodetailListApiDatas == null) {
					photodetailListApiDatas = new ArrayList<PhotoDetailLeftData>();
				}
				if (gridAdapter.getPage() == 1) {
					gridAdapter.setDatas(photodetailListApiDatas);
				} else {
					gridAdapter.getDatas().addAll(photodetailListApiDatas);
				}
				// Advanced only after a successful response. After a page-1 load the counter reads
				// 2, so the next response is appended.
				gridAdapter.setPage(gridAdapter.getPage() + 1);
				gridAdapter.notifyDataSetChanged();
				// Any isnext value other than "1" removes the footer.
				if (object.getJSONObject("data").getString("isnext").equals("1")) {
					gridView.showFootView();
				} else {
					gridView.removeFootView();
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
