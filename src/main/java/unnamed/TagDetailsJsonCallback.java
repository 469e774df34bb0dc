/*
 * Applies one page of a tag's photo list to the tag details grid, driven by the adapter's page
 * counter. TagDetailsRefreshListener resets the counter to 1, and each successful reply stores the
 * list and advances the counter. The "isnext" flag shows or removes the grid footer that
 * TagDetailsLoadMoreListener answers. Both success and failure stop the pull-to-refresh spinner.
 */
package unnamed;

import android.plus.JsonTask;
import android.plus.Log4Trace;
import android.plus.SM;

import com.google.gson.Gson;
import com.qh.half.activity.v4.TagDetailsActivity_v4;
import com.qh.half.model.PhotoDetailLeftData;

import java.util.ArrayList;

import org.json.JSONObject;

public class TagDetailsJsonCallback implements JsonTask.JsonCallBack {
    final TagDetailsActivity_v4 activity;

    public TagDetailsJsonCallback(TagDetailsActivity_v4 activity) {
        this.activity = activity;
    }

    @Override
    public void getJsonCallBack(int func_id, String json) {
        try {
            JSONObject object = new JSONObject(json);
            // getString throws if "result", "data", "list" or "isnext" is missing. The catch logs
            // the error, and the spinner is still stopped below.
            if (object.getString("result").equals("1")) {
                // 将获取到的json转换成独牌相册List
                ArrayList<PhotoDetailLeftData> itemlist = new Gson()
                        .fromJson(object.getJSONObject("data").getString("list"), new PhotoListTypeToken(this).getType());
                // A missing list counts as empty. Page 1 replaces the list, so an empty refresh
                // clears it; any later page is appended.
                if (itemlist == null) {
                    itemlist = new ArrayList<PhotoDetailLeftData>();
                }
                if (activity.adapter.getPage() == 1) {
                    activity.adapter.setDatas(itemlist);
                } else {
                    activity.adapter.getDatas().addAll(itemlist);
                }
                // For example, once page 1 is applied the counter becomes 2, so the next reply is
                // appended to the list rather than replacing it.
                activity.adapter.setPage(activity.adapter.getPage() + 1);
                activity.adapter.notifyDataSetChanged();

                // 分页
                if (object.getJSONObject("data").getString("isnext").equals("1")) {
                    activity.gridView.showFootView();
                } else {
                    activity.gridView.removeFootView();
                }
            } else {
                SM.toast(activity.context, object.getString("msg"));
            }

        } catch (Exception e) {
            Log4Trace.show(Log4Trace.getExceptionAllInformation(e));
        }
        // 刷新完成
        activity.refreshLayout.setRefreshing(false);
    }

    @Override
    public void getError(int errorNo) {
        // A transport error only stops the spinner; the page counter and data stay as they were.
        activity.refreshLayout.setRefreshing(false);
    }
}
