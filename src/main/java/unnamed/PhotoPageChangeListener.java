/*
 * Keeps the photo detail screen in step with the right-hand photo pager. On each page selection it
 * copies the chosen right photo's user name, id and head into the activity and records the page in
 * photoData. It then refreshes the greeting label, name, time, avatar, note and page indicator.
 */
package unnamed;

import android.plus.ImageLoadUtil;
import android.support.v4.view.ViewPager;

import com.qh.half.activity.v4.PhotoDetailActivity_v4;

public class PhotoPageChangeListener implements ViewPager.OnPageChangeListener {
    final PhotoDetailActivity_v4 activity;

    public PhotoPageChangeListener(PhotoDetailActivity_v4 activity){
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // position indexes getRight_photo(), so that list needs at least as many entries as the
        // pager has pages; page 2 reads get(2).
        activity.rightUserName = activity.photoData.getRight_photo().get(position).getRight_photo_user_name();
        activity.rightUserId = activity.photoData.getRight_photo().get(position).getRight_photo_user_id();
        activity.rightUserHead = activity.photoData.getRight_photo().get(position).getRight_photo_user_head();
        activity.bottom03Text.setText("给" + activity.rightUserName + "打招呼");
        // The page is stored first, so updateNoteVisibility and updatePageIndicator receive
        // photoData already holding the new position.
        activity.photoData.setPage(position);
        activity.updateNoteVisibility(activity.photoData);
        activity.rightNameText.setText(String.valueOf(activity.photoData.getRight_photo().get(position).getRight_photo_user_name()).trim());
        activity.rightTimeText.setText(activity.photoData.getRight_photo().get(position).getRight_photo_time());
        ImageLoadUtil.show(activity.context, activity.photoData.getRight_photo().get(position).getRight_photo_user_head(), activity.rightHeadImage);
        activity.updateRightNote(activity.photoData.right_photo.get(position));
        activity.updatePageIndicator(activity.photoData);
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }
}
