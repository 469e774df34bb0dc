/*
 * Receiver bound to the phone register screen: any broadcast delivered to it closes that activity,
 * whatever the intent contains.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.qh.half.activity.v3.PhoneRegisterActivity;

public class RegisterFinishReceiver extends BroadcastReceiver {
    final PhoneRegisterActivity activity;

    public RegisterFinishReceiver(PhoneRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.finish();
    }
}
