/*
 * Handles the phone login reply. On "result" "1" it parses "data" into PhoneLoginData with Gson,
 * saves id, name, head and sex to shared preferences, broadcasts "str_finsh_login" and closes the
 * login screen. Other results toast the server's "msg", and exceptions are logged.
 */
package unnamed;

import android.plus.JsonTask;
import android.plus.Log4Trace;
import android.plus.SM;

import com.google.gson.Gson;
import com.qh.half.activity.v3.PhoneLoginActivity;
import com.qh.half.model.PhoneLoginData;
import com.qh.half.utils.Utils;

import org.json.JSONObject;

public class PhoneLoginCallBack implements JsonTask.JsonCallBack {
    final PhoneLoginActivity activity;

    public PhoneLoginCallBack(PhoneLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getJsonCallBack(int reqId, String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.getString("result").equals("1")) {
                // The TypeToken subclass carries the target type for Gson. If "data" is JSON null,
                // fromJson returns null, so the saves are skipped but the broadcast and finish()
                // still happen.
                PhoneLoginData data = new Gson().fromJson(jsonObject.getString("data"), new PhoneLoginTypeToken(this).getType());
                if (data != null) {
                    SM.spSaveString(activity.context, "user_id", data.getUser_id());// 存储用户ID
                    SM.spSaveString(activity.context, "user_name", data.getUsername());// 存储用户名称
                    SM.spSaveString(activity.context, "user_head", data.getHead());// 存储用户头像
                    SM.spSaveString(activity.context, "user_is_sex", data.getSex());// 存储用户性别
                }
                Utils.sendBroadcast(activity.context, "str_finsh_login");
                activity.finish();
            } else {
                SM.toast(activity.context, jsonObject.getString("msg"));
            }
        } catch (Exception e) {
            Log4Trace.show(Log4Trace.getExceptionAllInformation(e));
        }
    }

    @Override
    public void getError(int reqId) {

    }
}
