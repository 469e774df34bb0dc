/*
 * Click handler for a cancel button; it only dismisses the dialog it was built with and changes
 * nothing in the album host.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.qh.half.utils.InitUserCenterAlbums;

public  class CancelClickListener implements View.OnClickListener {
    final InitUserCenterAlbums albums;
    private final Dialog dialog;

    public CancelClickListener(InitUserCenterAlbums initUserCenterAlbums, Dialog dialog) {
        this.albums = initUserCenterAlbums;
                this.dialog = dialog;
    }

    public void onClick(View arg0) {
        dialog.dismiss();
    }
}
