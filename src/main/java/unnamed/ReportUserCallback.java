/*
 * Handles the server reply to a user report. Result "1" dismisses the report dialog and toasts the
 * server's msg, but only while that dialog is showing. Any other result toasts msg and leaves the
 * dialog open. Parse errors are printed.
 */
package unnamed;

import android.app.Dialog;
import android.plus.JsonTask;
import android.plus.SM;

import org.json.JSONObject;

class ReportUserCallback implements JsonTask.JsonCallBack {
    final ReportUserClickListener owner;

    ReportUserCallback(ReportUserClickListener reportUserClickListener, Dialog dialog) {
        owner = reportUserClickListener;
        this.dialog = dialog;
    }

    private final Dialog dialog;


    @Override
    public void getJsonCallBack(int requestcode, String json) {
        try {
            JSONObject jInfo = new JSONObject(json);
            // optString avoids an exception when result is absent, so such a reply takes the else
            // branch.
            if ("1".equals(jInfo.optString("result"))) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                    SM.toast(owner.activity.context, jInfo.getString("msg"));
                }
            } else {
                SM.toast(owner.activity.context, jInfo.getString("msg"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getError(int requestcode) {

    }
}
