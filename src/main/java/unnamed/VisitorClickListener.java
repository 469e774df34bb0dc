/*
 * Click handler on a visitor row that opens that visitor's user center page, passing the user id
 * as "ucenter_id" with no check against the signed-in user.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.qh.half.activity.v4.UserCenterActivity_v4;
import com.qh.half.adapter.v4.VisitorAdapter_v4;
import com.qh.half.model.UserCameData;

public  class VisitorClickListener implements View.OnClickListener {
    final VisitorAdapter_v4 adapter;
    private final UserCameData data;

    public VisitorClickListener(VisitorAdapter_v4 visitorAdapter_v4, UserCameData data) {
        this.adapter = visitorAdapter_v4;
                this.data = data;
    }

    public void onClick(View v) {
        // The adapter's context is cast to Activity to start the page, so it must be one.
        Intent intent = new Intent(VisitorAdapter_v4.getContext(adapter), UserCenterActivity_v4.class);
        intent.putExtra("ucenter_id", data.getUser_id());
        ((Activity) VisitorAdapter_v4.getContext(adapter)).startActivity(intent);
    }
}
