/*
 * Long-click handler that fades out and hides the right-photo pager when it is visible, or fades
 * it in and shows it otherwise.
 */
package unnamed;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.qh.half.activity.v4.PhotoDetailActivity_v4;
import com.qh.imin.R;

/** 有右侧照片时，长按切换视图的显示与隐藏 */
public class ToggleToolbarLongClickListener implements View.OnLongClickListener {
	final PhotoDetailActivity_v4 activity;

	public ToggleToolbarLongClickListener(PhotoDetailActivity_v4 activity) {
		this.activity = activity;
	}

	@Override
	public boolean onLongClick(View v) {
		// Does nothing when the right-photo list is null or empty; photoData itself must be
		// non-null.
		if (activity.photoData.getRight_photo() != null && activity.photoData.getRight_photo().size() > 0) {
			if (activity.rightPhotoPager.getVisibility() == View.VISIBLE) {
				activity.rightPhotoPager.startAnimation(AnimationUtils.loadAnimation(activity.context, R.anim.umeng_socialize_fade_out));
				activity.rightPhotoPager.setVisibility(View.GONE);
			} else {
				activity.rightPhotoPager.startAnimation(AnimationUtils.loadAnimation(activity.context, R.anim.umeng_socialize_fade_in));
				activity.rightPhotoPager.setVisibility(View.VISIBLE);
			}
		}
		// Returning true consumes the long click, so no ordinary click follows it.
		return true;
	}
}
