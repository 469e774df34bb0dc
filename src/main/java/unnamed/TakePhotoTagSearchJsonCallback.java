/*
 * Applies a tag search reply to the tag picker's adapter: a result of "1" may replace its data
 * with the returned tags, and any other result shows the server's "msg".
 */
package unnamed;

import android.plus.JsonTask;
import android.plus.Log4Trace;
import android.plus.SM;

import com.google.gson.Gson;
import com.qh.half.activity.v4.TakePhotoTagSelectActivity_v4;
import com.qh.half.model.UtagData;

import java.util.ArrayList;

import org.json.JSONObject;

public class TakePhotoTagSearchJsonCallback implements JsonTask.JsonCallBack {
    final TakePhotoTagSelectActivity_v4 activity;

    public TakePhotoTagSearchJsonCallback(TakePhotoTagSelectActivity_v4 activity) {
        this.activity = activity;
    }

    @Override
    public void getJsonCallBack(int func_id, String json) {
        try {
            JSONObject object = new JSONObject(json);
            if (object.getString("result").equals("1")) {
                ArrayList<UtagData> itemlist = new Gson()
                        .fromJson(object.getJSONObject("data").getString("list"), new TagSearchUtagListTypeToken(this).getType());
                // An empty or missing list keeps the previous entries. So does a first tag whose
                // name equals the trimmed text in the edit box: typing "cat " with "cat" first
                // leaves the adapter unchanged.
                if (itemlist != null && itemlist.size() > 0) {
                    if (!itemlist.get(0).getName().equals(activity.edit_content.getText().toString().trim())) {
                        activity.adapter.setDatas(itemlist);
                    }
                }
                activity.adapter.notifyDataSetChanged();
            } else {
                SM.toast(activity.context, object.getString("msg"));
            }
        } catch (Exception e) {
            Log4Trace.show(Log4Trace.getExceptionAllInformation(e));
        }
    }

    /**
     * Transport errors are ignored, so the list keeps its last contents.
     */
    @Override
    public void getError(int errorNo) {
    }
}
