/*
 * Pull-to-refresh handler for the system message list. It sets the adapter's page back to 1 and
 * then reloads through loadMessages, so the refresh request starts from the first page.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

import com.qh.half.activity.v3.SystemMessageActivity;

public class SystemMessageRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final SystemMessageActivity activity;

    public SystemMessageRefreshListener(SystemMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.adapter.setPage(1);// 重置页码
        SystemMessageActivity.loadMessages(activity);
    }
}
