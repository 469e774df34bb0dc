/*
 * Listens to a photo ViewPager and copies the selected page's tag name, time and position into the
 * owning activity's caption, counter and currentPhotoIndex. The scroll callbacks are left empty,
 * so only a settled selection changes anything.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.qh.half.activity.v4.UserCenterActivity_v4;
import com.qh.half.model.PhotoDetailLeftData;

import java.util.ArrayList;

/**
 * Updates the caption and counter as the user swipes photos.
 */
public class UserCenterPageChangeListener implements ViewPager.OnPageChangeListener {
    /**
     * The activity's views and index are written on every selection, so the listener must not
     * outlive them.
     */
    final UserCenterActivity_v4 activity;
    /**
     * Indexed by page position, so it must hold at least as many entries as the pager has pages,
     * or get(position) throws.
     */
    private final ArrayList<PhotoDetailLeftData> photos;
    private final String pageCount;

    public UserCenterPageChangeListener(UserCenterActivity_v4 activity, ArrayList<PhotoDetailLeftData> photos, String pageCount) {
        this.activity = activity;
        this.photos = photos;
        this.pageCount = pageCount;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The caption is the tag name and the photo time, on two lines.
        activity.tagText.setText(photos.get(position).getUtag_name()
                + "\n" + photos.get(position).getLeft_photo_time());
        // The counter is one-based, so position 0 with pageCount "5" shows "1/5". pageCount is
        // passed in, not taken from photos.
        activity.photoNumText.setText(String.valueOf(position + 1) + "/" + pageCount);
        // Stored last, after both texts are set, so the index always matches what the screen
        // shows.
        activity.currentPhotoIndex = position;
    }
}
