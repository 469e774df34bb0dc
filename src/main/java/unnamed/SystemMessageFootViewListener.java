/*
 * Footer callback for the auto-loading message list. Reaching the footer calls loadMessages
 * without touching the page, unlike pull-to-refresh, which first resets the page to 1.
 */
package unnamed;

import android.plus.ListViewWithAutoLoad;

import com.qh.half.activity.v3.SystemMessageActivity;

public class SystemMessageFootViewListener implements ListViewWithAutoLoad.FootViewListener {
    final SystemMessageActivity activity;

    public SystemMessageFootViewListener(SystemMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback() {
        SystemMessageActivity.loadMessages(activity);
    }
}
