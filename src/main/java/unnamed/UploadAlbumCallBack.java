/*
 * Response handler for a new album upload: on a "result" of "1" it builds an entry from the
 * reply's albums_id and imgurl, appends it to the host's list and redraws. A transport error shows
 * an upload-failed toast.
 */
package unnamed;

import android.plus.JsonTask;
import android.plus.Log4Trace;
import android.plus.SM;

import com.qh.half.model.UserCenterHeadAlbumsData;
import com.qh.half.utils.InitUserCenterAlbums;

import org.json.JSONException;
import org.json.JSONObject;

public  class UploadAlbumCallBack implements JsonTask.JsonCallBack {
    final InitUserCenterAlbums albums;

    public UploadAlbumCallBack(InitUserCenterAlbums initUserCenterAlbums) {

        this.albums = initUserCenterAlbums;
    }

    @Override
    public void getError(int flag) {
        // Only transport errors reach this toast; a reply with any other result, or bad JSON, ends
        // without one.
        SM.toast(albums.context, "上传失败，请稍后再试");
    }

    @Override
    public void getJsonCallBack(int arg0, String json) {
        try {
            JSONObject object = new JSONObject(json);
            if (object.getString("result").equals("1")) {
                UserCenterHeadAlbumsData albumsData = new UserCenterHeadAlbumsData();
                albumsData.setId(object.getJSONObject("data").getString("albums_id"));
                albumsData.setPhoto(object.getJSONObject("data").getString("imgurl"));
                // The entry is appended only after both fields are read, so a reply missing either
                // adds nothing.
                albums.datas.add(albumsData);
                albums.show();
            }
        } catch (JSONException e) {
            Log4Trace.show(e);
        }

    }
}
