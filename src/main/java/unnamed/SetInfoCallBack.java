/*
 * Handles the reply after the user submits profile info, the step PhoneRegisterCallBack leads to.
 * On "result" "1" it parses "data" into PhoneLoginData and saves id, name, head and sex to shared
 * preferences. It then finishes the screen, sends two finish broadcasts and starts
 * MainActivity_v4. Otherwise it toasts "msg". An exception at any step is logged and skips the
 * steps after it.
 */
package unnamed;

import android.content.Intent;
import android.plus.JsonTask;
import android.plus.Log4Trace;
import android.plus.SM;

import com.google.gson.Gson;
import com.qh.half.activity.v3.PhoneSetInfoActivity;
import com.qh.half.activity.v4.MainActivity_v4;
import com.qh.half.model.PhoneLoginData;
import com.qh.half.utils.Utils;

import org.json.JSONObject;

public class SetInfoCallBack implements JsonTask.JsonCallBack {
    final PhoneSetInfoActivity activity;

    public SetInfoCallBack(PhoneSetInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getJsonCallBack(int reqId, String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.getString("result").equals("1")) {
                PhoneLoginData data = new Gson().fromJson(jsonObject.getString("data"), new SetInfoTypeToken(this).getType());
                if (data != null) {
                    // 存储用户资料
                    SM.spSaveString(activity.context, "user_id", data.getUser_id());// 存储用户ID
                    SM.spSaveString(activity.context, "user_name", data.getUsername());// 存储用户名称
                    SM.spSaveString(activity.context, "user_head", data.getHead());// 存储用户头像
                    SM.spSaveString(activity.context, "user_is_sex", data.getSex());// 存储用户性别
                }
                // finish() only marks the activity to close, so the broadcasts and startActivity
                // below still run from this callback.
                activity.finish();

                Utils.sendBroadcast(activity.context, "str_finsh_phoneregister");
                // Two separate actions go out, "str_finsh_phoneregister" then "str_finsh_login",
                // and each reaches only receivers registered for that action.
                Utils.sendBroadcast(activity.context, "str_finsh_login");

                activity.intent = new Intent(activity.context, MainActivity_v4.class);
                activity.startActivity(activity.intent);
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
