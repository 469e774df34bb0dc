/*
 * Fills the profession picker from the server's "data" array. Each name becomes a PublicData entry
 * with is_show false, appended to the activity's professions list, and that list then becomes the
 * adapter's data.
 */
package unnamed;

import android.plus.JsonTask;
import android.plus.Log4Trace;
import android.plus.SM;

import com.google.gson.Gson;
import com.qh.half.activity.v4.UserProfessionActivity_v4;
import com.qh.half.model.PublicData;

import org.json.JSONObject;

public class UserProfessionJsonCallback implements JsonTask.JsonCallBack {
    final UserProfessionActivity_v4 activity;

    public UserProfessionJsonCallback(UserProfessionActivity_v4 activity) {
        this.activity = activity;
    }

    @Override
    public void getJsonCallBack(int func_id, String json) {
        try {
            JSONObject object = new JSONObject(json);
            if (object.getString("result").equals("1")) {
                // 将获取到的json转换成职业列表
                // "data" must be a JSON array of strings. For example, ["a","b"] yields two
                // entries.
                String[] professionArray = new Gson().fromJson(object.getString("data"), new StringArrayTypeToken(this)
                        .getType());
                // The list is never cleared first, so each successful reply adds after earlier
                // entries; two replies of ["a","b"] give four entries.
                for (int i = 0; professionArray != null && i < professionArray.length; i++) {
                    PublicData tag = new PublicData();
                    tag.setName(professionArray[i]);
                    tag.setIs_show(false);
                    activity.professions.add(tag);
                }
                // A null or empty array leaves the adapter's data as it was, while
                // notifyDataSetChanged runs in every case.
                if (professionArray != null && professionArray.length > 0) {
                    activity.adapter.setDatas(activity.professions);
                }
                activity.adapter.notifyDataSetChanged();
            } else {
                SM.toast(activity.context, object.getString("msg"));
            }

        } catch (Exception e) {
            Log4Trace.show(Log4Trace.getExceptionAllInformation(e));
        }
    }

    @Override
    public void getError(int errorNo) {
    }
}
