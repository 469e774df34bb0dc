/*
 * Page listener that keeps a gallery activity's position in step with its pager: each selected
 * page is stored as the current position and then shown; scroll events are ignored.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.qh.half.utils.CommonGalleryActivity;

public  class GalleryPageListener implements ViewPager.OnPageChangeListener {
    final CommonGalleryActivity activity;

    public GalleryPageListener(CommonGalleryActivity commonGalleryActivity) {
        this.activity = commonGalleryActivity;
    }

    public void onPageSelected(int position) {
        // The position is stored before showCurrentPosition runs, so the display reads the new
        // page.
        CommonGalleryActivity.setCurrentPosition(activity, position);
        CommonGalleryActivity.showCurrentPosition(activity);
    }

    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    public void onPageScrollStateChanged(int arg0) {

    }

}
