/*
 * Click handler on a photo's owner: it hides the keyboard, then opens that user's center page when
 * the photo has an owner id, unless the signed-in user is that owner. A stored id of "no_value"
 * counts as signed out, so any known owner opens.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.plus.SM;
import android.view.View;

import com.qh.half.activity.v4.UserCenterActivity_v4;
import com.qh.half.adapter.v4.TagGridViewAdapter_v4;
import com.qh.half.model.PhotoDetailLeftData;
import com.qh.half.utils.Utils;

public  class PhotoUserClickListener implements View.OnClickListener {
    final TagGridViewAdapter_v4 adapter;
    private final PhotoDetailLeftData data;

    public PhotoUserClickListener(TagGridViewAdapter_v4 tagGridViewAdapter_v4, PhotoDetailLeftData data) {
        this.adapter = tagGridViewAdapter_v4;
                this.data = data;
    }

    public void onClick(View v) {
   /* 隐藏软键盘 */
        SM.goneKeyboard(v);
        // When signed out, the owner check is skipped because there is no own id to compare.
        if (Utils.get_user_id(TagGridViewAdapter_v4.getContext(adapter)).equals("no_value")) {
            if (data.getLeft_photo_user_id() != null) {
                Intent intent = new Intent(TagGridViewAdapter_v4.getContext(adapter), UserCenterActivity_v4.class);
                intent.putExtra("ucenter_id", data.getLeft_photo_user_id());
                ((Activity) TagGridViewAdapter_v4.getContext(adapter)).startActivity(intent);
            }
        } else if (data.getLeft_photo_user_id() != null && !Utils.get_user_id(TagGridViewAdapter_v4.getContext(adapter)).equals(data.getLeft_photo_user_id())) {
            Intent intent = new Intent(TagGridViewAdapter_v4.getContext(adapter), UserCenterActivity_v4.class);
            intent.putExtra("ucenter_id", data.getLeft_photo_user_id());
            ((Activity) TagGridViewAdapter_v4.getContext(adapter)).startActivity(intent);
        }
    }
}
