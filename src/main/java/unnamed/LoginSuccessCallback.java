/*
 * Login dialog callback for the photo detail screen; it only shows a success toast and changes no
 * screen state.
 */
package unnamed;

import android.plus.SM;

import com.qh.half.activity.v4.PhotoDetailActivity_v4;
import com.qh.half.utils.LoginDialog;

public class LoginSuccessCallback implements LoginDialog.LoginDialogCallback {
    final PhotoDetailActivity_v4 activity;

    public LoginSuccessCallback(PhotoDetailActivity_v4 activity){
        this.activity = activity;
    }

    @Override
    public void callback() {
        SM.toast(activity.context, "登陆成功");
    }
}
