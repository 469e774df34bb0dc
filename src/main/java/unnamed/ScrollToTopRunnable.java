/*
 * Scrolls the user center's scroll view back to its top-left origin; UserCenterJsonCallback posts
 * it after the first successful load.
 */
package unnamed;

import com.qh.half.activity.v4.UserCenterActivity_v4;

public class ScrollToTopRunnable implements Runnable {
    final UserCenterActivity_v4 activity;

    public ScrollToTopRunnable(UserCenterActivity_v4 activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.scrollView.scrollTo(0, 0);
    }
}
