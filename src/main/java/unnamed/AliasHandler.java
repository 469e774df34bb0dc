/*
 * When a message tagged MainActivity_v4.MSG_SET_ALIAS arrives, registers its string payload as the
 * JPush alias with no tags, reporting the result to the activity's alias callback.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.jpush.android.api.JPushInterface;

import com.qh.half.activity.v4.MainActivity_v4;

public class AliasHandler extends Handler {
    final MainActivity_v4 activity;

    public AliasHandler(MainActivity_v4 activity){
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // msg.obj must be a String or the cast throws; any other message code does nothing.
        switch (msg.what) {
            case MainActivity_v4.MSG_SET_ALIAS:
                JPushInterface.setAliasAndTags(activity.context.getApplicationContext(), (String) msg.obj, null, MainActivity_v4.getAliasCallback(activity));
                break;
        }
    }
}
