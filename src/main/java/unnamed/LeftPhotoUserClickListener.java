/*
 * Opens UserCenterActivity_v4 for the owner of the left photo, passing their id as ucenter_id.
 * Tapping the logged-in user's own photo does nothing, because the ids match.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.qh.half.activity.v4.PhotoDetailActivity_v4;
import com.qh.half.activity.v4.UserCenterActivity_v4;
import com.qh.half.utils.Utils;

public class LeftPhotoUserClickListener implements View.OnClickListener {
    final PhotoDetailActivity_v4 activity;

    public LeftPhotoUserClickListener(PhotoDetailActivity_v4 activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // left_photo_user_id must be non-null, since equals is called on it.
        if (!activity.photoData.left_photo_user_id.equals(Utils.get_user_id(activity.context))) {
            Intent intent = new Intent(activity.context, UserCenterActivity_v4.class);
            intent.putExtra("ucenter_id", activity.photoData.left_photo_user_id);
            activity.context.startActivity(intent);
        }
    }
}
