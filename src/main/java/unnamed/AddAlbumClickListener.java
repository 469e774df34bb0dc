/*
 * Click handler that starts adding an album: it sets the selected index one past the end of the
 * list, then opens the album dialog with no existing entry.
 */
package unnamed;

import android.view.View;

import com.qh.half.utils.InitUserCenterAlbums;

public  class AddAlbumClickListener implements View.OnClickListener {
    final InitUserCenterAlbums albums;

    public AddAlbumClickListener(InitUserCenterAlbums initUserCenterAlbums) {
        this.albums = initUserCenterAlbums;

    }

    public void onClick(View v) {
        // With three albums the index becomes 3, the slot just after the last entry.
        albums.selectedIndex = albums.datas.size();
        albums.dialogWithAlbums(null, false);
    }
}
