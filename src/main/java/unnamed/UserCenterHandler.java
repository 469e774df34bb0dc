/*
 * Main-thread Handler bound to the user center activity; handleMessage has no cases and passes
 * every message to the base Handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.qh.half.activity.v4.UserCenterActivity_v4;

public class UserCenterHandler extends Handler {
    final UserCenterActivity_v4 activity;

    public UserCenterHandler(UserCenterActivity_v4 activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        }
        super.handleMessage(msg);
    }
}
