/*
 * Opens UserCenterActivity_v4 for the owner of one right-hand photo, passing their id as
 * ucenter_id; the click does nothing when that id equals the logged-in user's.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.qh.half.activity.v4.PhotoDetailActivity_v4;
import com.qh.half.activity.v4.UserCenterActivity_v4;
import com.qh.half.model.PhotoDetailRightData;
import com.qh.half.utils.Utils;

public class RightPhotoUserClickListener implements View.OnClickListener {
    final PhotoDetailActivity_v4 activity;

    /**
     * Bound once at construction, so each right photo view needs its own listener instead of
     * reading the pager's current page.
     */
    private final PhotoDetailRightData photoData;

    public RightPhotoUserClickListener(PhotoDetailActivity_v4 activity, PhotoDetailRightData photoData) {
        this.activity = activity;
        this.photoData = photoData;
    }

    @Override
    public void onClick(View v) {
        if (!photoData.right_photo_user_id.equals(Utils.get_user_id(activity.context))) {
            Intent intent = new Intent(activity.context, UserCenterActivity_v4.class);
            intent.putExtra("ucenter_id", photoData.right_photo_user_id);
            activity.context.startActivity(intent);
        }
    }
}
