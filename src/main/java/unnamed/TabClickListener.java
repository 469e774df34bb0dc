/*
 * Tab title click handler that parses the integer index MainListCallback stored in the view's tag
 * and moves the main pager to that page.
 */
package unnamed;

import android.view.View;

class TabClickListener implements View.OnClickListener {
    final MainListCallback owner;

    TabClickListener(MainListCallback mainListCallback) {
        owner = mainListCallback;
    }

    @Override
    public void onClick(View v) {
        int index = Integer.parseInt(v.getTag().toString());
        owner.activity.viewPager.setCurrentItem(index);
    }
}
