package unnamed;

import android.plus.ImageLoadUtil;
import android.support.v4.view.ViewPager;

import com.qh.half.activity.v4.PhotoDetailActivity_v4;
import com.qh.half.model.PhotoDetailRightData;

public class PhotoPageChangeListener implements ViewPager.OnPageChangeListener {
    final PhotoDetailActivity_v4 activity;

    public PhotoPageChangeListener(PhotoDetailActivity_v4 activity){
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int arg0) {
        activity.rightUserName = ((PhotoDetailRightData) activity.photoData.getRight_photo().get(arg0)).getRight_photo_user_name();
        activity.rightUserId = ((PhotoDetailRightData) activity.photoData.getRight_photo().get(arg0)).getRight_photo_user_id();
        activity.rightUserHead = ((PhotoDetailRightData) activity.photoData.getRight_photo().get(arg0)).getRight_photo_user_head();
        activity.bottom03Text.setText("给" + activity.rightUserName + "打招呼");
        activity.photoData.setPage(arg0);
        activity.updateNoteVisibility(activity.photoData);
        activity.rightNameText.setText(String.valueOf(((PhotoDetailRightData) activity.photoData.getRight_photo().get(arg0)).getRight_photo_user_name()).trim());
        activity.rightTimeText.setText(((PhotoDetailRightData) activity.photoData.getRight_photo().get(arg0)).getRight_photo_time());
        ImageLoadUtil.show(activity.context, ((PhotoDetailRightData) activity.photoData.getRight_photo().get(arg0)).getRight_photo_user_head(), activity.rightHeadImage);
        activity.updateRightNote(activity.photoData.right_photo.get(arg0));
        activity.updatePageIndicator(activity.photoData);
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }
}
