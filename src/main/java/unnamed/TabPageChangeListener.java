/*
 * On each main pager page change, hides the soft keyboard, highlights the matching tab, and shows
 * the camera button on every page except the last.
 */
package unnamed;

import android.plus.SM;
import android.support.v4.view.ViewPager;
import android.view.View;

class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    final MainListCallback owner;

    TabPageChangeListener(MainListCallback mainListCallback) {
        owner = mainListCallback;
    }

    @Override
    public void onPageSelected(int position) {
        SM.goneKeyboard(owner.activity.viewPager);
        owner.activity.highlightTag(position);
        // With four tags, position 3 hides the camera and positions 0 to 2 show it.
        if (position == (owner.activity.tagLayouts.size() - 1))
            owner.activity.cameraImage.setVisibility(View.GONE);
        else
            owner.activity.cameraImage.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }
}
