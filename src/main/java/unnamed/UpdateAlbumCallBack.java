/*
 * Response handler for replacing the album at a fixed position: on a "result" of "1" it copies the
 * new albums_id and imgurl from the reply's data object into that entry and redraws the albums.
 */
package unnamed;

import android.plus.JsonTask;
import android.plus.Log4Trace;

import com.qh.half.model.UserCenterHeadAlbumsData;
import com.qh.half.utils.InitUserCenterAlbums;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateAlbumCallBack implements JsonTask.JsonCallBack {
    final InitUserCenterAlbums albums;
    /**
     * Index into albums.datas captured at construction; the entry at that index is updated in
     * place.
     */
    private final int position;

    public UpdateAlbumCallBack(InitUserCenterAlbums initUserCenterAlbums, int position) {
        this.albums = initUserCenterAlbums;
        this.position = position;
    }

    public void getError(int flag) {
    }

    public void getJsonCallBack(int flag, String json) {

        try {
            JSONObject object = new JSONObject(json);
            if (object.getString("result").equals("1")) {
                UserCenterHeadAlbumsData albumsData = albums.datas.get(position);
                albumsData.setId(object.getJSONObject("data").getString("albums_id"));
                albumsData.setPhoto(object.getJSONObject("data").getString("imgurl"));
                albums.show();
            }
        } catch (JSONException e) {
            // A JSON problem, such as a missing data object or key, is logged and the redraw is
            // skipped, though a field set before the failure keeps its new value.
            Log4Trace.show(e);
        }

    }
}
