/*
 * Click handler on a user tile: tapping your own tile does nothing. For another user, position 15
 * opens the visitor list and any other position opens that user's center page, with the intent
 * stored on the adapter before starting.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.qh.half.activity.v4.UserCenterActivity_v4;
import com.qh.half.activity.v4.VisitorActivity_v4;
import com.qh.half.adapter.v4.UserGridViewAdapter_v4;
import com.qh.half.model.CameListData;
import com.qh.half.utils.Utils;

public  class UserCameClickListener implements View.OnClickListener {
    final UserGridViewAdapter_v4 adapter;
    private final CameListData data;
    private final int position;

    public UserCameClickListener(UserGridViewAdapter_v4 userGridViewAdapter_v4, CameListData data, int position) {
        this.adapter = userGridViewAdapter_v4;
                this.data = data;
                                this.position = position;
    }

    public void onClick(View v) {
        if (!Utils.get_user_id(adapter.context).equals(data.getUser_id())) {
            // This position check runs only for other users, so your own tile at position 15 also
            // does nothing.
            if (position == 15) {
                adapter.intent = new Intent(adapter.context, VisitorActivity_v4.class);
                ((Activity) adapter.context).startActivity(adapter.intent);
                return;
            }
            adapter.intent = new Intent(adapter.context, UserCenterActivity_v4.class);
            // The user id goes in as "ucenter_id" so the center page knows which user to show.
            adapter.intent.putExtra("ucenter_id", data.getUser_id());
            ((Activity) adapter.context).startActivity(adapter.intent);
        }
    }

}
