/*
 * Click handler for an existing album entry. What it does depends on the host's showAddButton
 * flag: when set, it records the entry's position and opens the album dialog for that entry;
 * otherwise it shows the entry in the gallery.
 */
package unnamed;

import android.view.View;

import com.qh.half.model.UserCenterHeadAlbumsData;
import com.qh.half.utils.InitUserCenterAlbums;

public class AlbumClickListener implements View.OnClickListener {
    final InitUserCenterAlbums albums;
    private final UserCenterHeadAlbumsData data;

    public AlbumClickListener(InitUserCenterAlbums initUserCenterAlbums, UserCenterHeadAlbumsData data) {
        this.albums = initUserCenterAlbums;
                this.data = data;
    }

    @Override
    public void onClick(View v) {
        if (albums.showAddButton) {
            // The index is set before the dialog call, so it already holds this entry's position
            // when the dialog runs.
            albums.selectedIndex = data.getPosition();
            albums.dialogWithAlbums(data, false);
        } else {
            albums.showGallery(data);
        }
    }
}
