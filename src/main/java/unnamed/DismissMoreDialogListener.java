/*
 * Click handler that closes the photo detail screen's moreDialog if it exists and is showing; a
 * null or hidden dialog makes the click a no-op.
 */
package unnamed;

import android.view.View;

import com.qh.half.activity.v4.PhotoDetailActivity_v4;

public class DismissMoreDialogListener implements View.OnClickListener {
    final PhotoDetailActivity_v4 activity;

    public DismissMoreDialogListener(PhotoDetailActivity_v4 activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.moreDialog != null && activity.moreDialog.isShowing()) {
            activity.moreDialog.dismiss();
        }
    }
}
