/*
 * Click handler on a photo in a user pager: for a non-null photo it opens the photo details screen
 * with the photo id and the photo's own tag name; a null photo does nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.qh.half.activity.v4.PhotoDetailActivity_v4;
import com.qh.half.adapter.v4.UserViewPegerAdapter_v4;
import com.qh.half.model.PhotoDetailLeftData;

public  class UserPhotoClickListener implements View.OnClickListener {
    final UserViewPegerAdapter_v4 adapter;

    private final PhotoDetailLeftData data;

    public UserPhotoClickListener(UserViewPegerAdapter_v4 userViewPegerAdapter_v4, PhotoDetailLeftData data) {
        this.adapter = userViewPegerAdapter_v4;
        this.data = data;
    }

    public void onClick(View v) {
        if (data == null) {
            return;
        }

        Intent intent = new Intent(adapter.context, PhotoDetailActivity_v4.class);
        intent.putExtra("left_photo_id", data.getLeft_photo_id());
        // Unlike the tag grid handler, the tag name here is read from the photo itself.
        intent.putExtra("lbstag_name", data.getUtag_name());
        ((Activity) adapter.context).startActivity(intent);
    }

}
