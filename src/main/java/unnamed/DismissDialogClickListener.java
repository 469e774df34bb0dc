package unnamed;

import android.app.Dialog;
import android.view.View;

import com.qh.half.activity.v4.PhotoDetailActivity_v4;

public class DismissDialogClickListener implements View.OnClickListener {
    final PhotoDetailActivity_v4 activity;

    private final Dialog dialog;

    public DismissDialogClickListener(PhotoDetailActivity_v4 activity, Dialog dialog) {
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
