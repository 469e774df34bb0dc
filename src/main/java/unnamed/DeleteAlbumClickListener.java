/*
 * Click handler that confirms an album delete. It closes the dialog, then sends an async JSON
 * request to the user-albums endpoint with act "rm", the pass key, the current user id and the
 * album id. The reply goes to DeleteAlbumCallBack, which updates the list.
 */
package unnamed;

import android.app.Dialog;
import android.plus.JsonTask;
import android.view.View;

import com.qh.half.model.UserCenterHeadAlbumsData;
import com.qh.half.utils.ApiSite;
import com.qh.half.utils.InitUserCenterAlbums;
import com.qh.half.utils.Utils;

import java.util.HashMap;

public  class DeleteAlbumClickListener implements View.OnClickListener {
    final InitUserCenterAlbums albums;
    private final Dialog dialog;
    private final UserCenterHeadAlbumsData data;

    public DeleteAlbumClickListener(InitUserCenterAlbums initUserCenterAlbums, Dialog dialog, UserCenterHeadAlbumsData data) {
        this.albums = initUserCenterAlbums;
                this.dialog = dialog;
                this.data = data;
    }

    public void onClick(View arg0) {
        // The dialog is dismissed before the request is sent, so it is gone whether or not the
        // delete succeeds.
        dialog.dismiss();
        HashMap<String, Object> map = new HashMap<>();
        map.put("act", "rm");
        map.put("pass_key", ApiSite.pass_key);
        map.put("user_id", Utils.get_user_id(albums.context));
        map.put("albums_id", data.getId());
        // The callback gets this listener and the entry, so it can reach albums and the entry's
        // position.
        new JsonTask(albums.context, Utils.get_url_root_v4(albums.context) + ApiSite.half_user_albums, new DeleteAlbumCallBack(this, data),1).asyncJson(map, true);
    }
}
