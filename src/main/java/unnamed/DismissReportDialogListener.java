package unnamed;

import android.app.Dialog;
import android.view.View;

import com.qh.half.activity.v4.PhotoDetailActivity_v4;

public class DismissReportDialogListener implements View.OnClickListener {
    final PhotoDetailActivity_v4 activity;

    private final Dialog dialog;

    public DismissReportDialogListener(PhotoDetailActivity_v4 activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
