/*
 * Receives chat account credentials from a server reply and stores hx_username and hx_password in
 * preferences. It then logs into the chat service and hands the outcome to HuanxinConnectCallback.
 */
package unnamed;

import android.plus.JsonTask;
import android.plus.Log4Trace;
import android.plus.SM;

import com.easemob.chat.EMChatManager;
import com.qh.half.activity.v4.MainActivity_v4;
import com.qh.half.utils.Utils;

import org.json.JSONObject;

public class HuanxinLoginCallback implements JsonTask.JsonCallBack {
    final MainActivity_v4 activity;

    public HuanxinLoginCallback(MainActivity_v4 activity) {
        this.activity = activity;
    }

    @Override
    public void getJsonCallBack(int what, String json) {
        try {
            JSONObject json_ = new JSONObject(json);
            SM.spSaveString(activity.context, "huanxin_name", json_.getString("hx_username"));
            SM.spSaveString(activity.context, "huanxin_password", json_.getString("hx_password"));
            // Name and password are read back from the just-saved preferences, and the password
            // passes through Utils.decode_huanxin before login.
            EMChatManager.getInstance().login(Utils.get_huanxin_name(activity.context), Utils.decode_huanxin(Utils.get_huanxin_password(activity.context)), new HuanxinConnectCallback(this));
        } catch (Exception ex) {
            Log4Trace.show(ex);
        }
    }

    @Override
    public void getError(int what) {

    }
}
