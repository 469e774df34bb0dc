/*
 * After the login dialog reports success, asks the main activity to refresh its login-dependent
 * state through refreshLoginState.
 */
package unnamed;

import com.qh.half.activity.v4.MainActivity_v4;
import com.qh.half.utils.LoginDialog;

public class MainLoginDialogCallback implements LoginDialog.LoginDialogCallback {
    final MainActivity_v4 activity;

    public MainLoginDialogCallback(MainActivity_v4 activity){
        this.activity = activity;
    }

    @Override
    public void callback() {
        activity.refreshLoginState();
    }
}
