/*
 * Response handler for an album delete request: a "result" of "1" removes the entry from the
 * host's album list and redraws it, and any other reply leaves the list unchanged.
 */
package unnamed;

import android.plus.JsonTask;
import android.plus.Log4Trace;

import com.qh.half.model.UserCenterHeadAlbumsData;

import org.json.JSONException;
import org.json.JSONObject;

class DeleteAlbumCallBack implements JsonTask.JsonCallBack {
    final DeleteAlbumClickListener parent;
    private final UserCenterHeadAlbumsData data;

    DeleteAlbumCallBack(DeleteAlbumClickListener parent, UserCenterHeadAlbumsData data) {
        this.parent= parent;
        this.data = data;
    }

    public void getError(int what) {
    }

    public void getJsonCallBack(int what, String json) {
        try {
            JSONObject object = new JSONObject(json);
            if (object.getString("result").equals("1")) {
                // Removal uses the position stored in the entry itself, so that position must
                // still match its index in datas.
                parent.albums.datas.remove(data.getPosition());
                parent.albums.show();
            }
        } catch (JSONException e) {
            // A reply that is not JSON or lacks "result" is logged, and the list stays as it was.
            Log4Trace.show(e);
        }
    }
}
