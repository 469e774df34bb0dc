/*
 * Cancel handler for the preview dialog built in InitDialogWithSearchAndAlbum.show, which passes
 * itself as album along with the new dialog; each preview gets its own instance bound to that
 * dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.qh.half.utils.InitDialogWithSearchAndAlbum;

public  class SearchAlbumCancelClickListener implements View.OnClickListener {
    final InitDialogWithSearchAndAlbum album;
    private final Dialog dialog;

    public SearchAlbumCancelClickListener(InitDialogWithSearchAndAlbum initDialogWithSearchAndAlbum, Dialog dialog) {
        this.album = initDialogWithSearchAndAlbum;
        this.dialog = dialog;
    }

    /**
     * It only dismisses; a null or already hidden dialog is skipped, so repeat clicks do nothing.
     */
    public void onClick(View arg0) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
