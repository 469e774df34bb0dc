/*
 * Keeps the activity's drawer flag in step with the drawer through setDrawerOpen: 1 once fully
 * opened, 0 once fully closed.
 */
package unnamed;

import android.support.v4.widget.DrawerLayout;
import android.view.View;

import com.qh.half.activity.v4.MainActivity_v4;

public class DrawerStateListener extends DrawerLayout.SimpleDrawerListener {
    final MainActivity_v4 activity;

    public DrawerStateListener(MainActivity_v4 activity){
        this.activity = activity;
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        // These callbacks fire only when the drawer settles, so the flag never changes during a
        // drag.
        super.onDrawerOpened(drawerView);
        // 标记抽屉已被打开
        MainActivity_v4.setDrawerOpen(activity,1);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        super.onDrawerClosed(drawerView);
        // 标记抽屉未被打开
        MainActivity_v4.setDrawerOpen(activity,0);
    }
}
