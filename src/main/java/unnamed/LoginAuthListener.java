/*
 * Auth listener for social login: once a platform authorizes, it asks the dialog's social service
 * for that platform's user info and passes the dialog's data listener to receive it. Start, error
 * and cancel do nothing.
 */
package unnamed;

import android.os.Bundle;

import com.qh.half.utils.LoginDialog;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;

public  class LoginAuthListener implements SocializeListeners.UMAuthListener{
      final LoginDialog dialog;

    public LoginAuthListener(LoginDialog dialog) {
        this.dialog = dialog;
    }

    public void onStart(SHARE_MEDIA arg0) {

    }


    public void onComplete(Bundle arg0, SHARE_MEDIA platform) {
        // The platform that just completed auth is passed on, so the info request matches the
        // login choice.
        dialog.socialService.getPlatformInfo(dialog.context, platform, LoginDialog.getDataListener(dialog));
    }


    public void onError(SocializeException arg0, SHARE_MEDIA arg1) {
    }


    public void onCancel(SHARE_MEDIA arg0) {
    }


}
