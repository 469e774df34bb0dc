/*
 * Uses a seek bar as a three-zone gesture control on the camera screen. Touching it fades in three
 * hint labels. Releasing it runs the action for where the thumb stopped and sets the thumb back to
 * 50. Progress 0 to 9 toggles the torch on camera index 0. Progress 45 to 55 shows the type layout
 * when isCreateLeft holds, and 93 to 99 switches the camera.
 */
package unnamed;

import android.plus.SM;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.SeekBar;

import com.qh.half.activity.camera2.Camera2Activity;
import com.qh.imin.R;

public class LightSeekBarListener implements SeekBar.OnSeekBarChangeListener {

	final Camera2Activity activity;

	public LightSeekBarListener(Camera2Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekbar) {
		Animation animation = AnimationUtils.loadAnimation(activity.context, R.anim.gradually2);
		int progress = seekbar.getProgress();
		// the bar always snaps back to the middle; releasing near either end or the middle triggers an action
		switch (seekbar.getProgress() / 10) {
			case 0:
			case 1:
			case 2:
				// Releasing at 15, for example, lands in the left zone without toggling the torch,
				// but still hides the hints and records gone_tips.
				if (progress >= 0 && progress <= 9 && Camera2Activity.getCameraIndex(activity) == 0) activity.toggleTorch();
				seekbar.setProgress(50);
				Camera2Activity.getBgText(activity).startAnimation(animation);
				Camera2Activity.getShotText(activity).startAnimation(animation);
				Camera2Activity.getLightText(activity).startAnimation(animation);
				Camera2Activity.getLightText(activity).setVisibility(View.GONE);
				Camera2Activity.getShotText(activity).setVisibility(View.GONE);
				Camera2Activity.getBgText(activity).setVisibility(View.GONE);
				SM.spSaveBoolean(activity.context, "gone_tips", true);
				break;
			case 3:
			case 4:
			case 5:
			case 6:
				// Example: 52 gives 52 / 10 = 5, lands here and shows the type layout when
				// isCreateLeft holds. In this zone the hints are not hidden.
				if (progress >= 45 && progress <= 55 && Camera2Activity.isCreateLeft(activity)) Camera2Activity.getTypeLayout(activity).setVisibility(View.VISIBLE);
				seekbar.setProgress(50);
				break;
			case 7:
			case 8:
			case 9:
				if (progress >= 93 && progress <= 99) Camera2Activity.toggleCamera(activity);
				seekbar.setProgress(50);
				Camera2Activity.getBgText(activity).startAnimation(animation);
				Camera2Activity.getShotText(activity).startAnimation(animation);
				Camera2Activity.getLightText(activity).startAnimation(animation);
				Camera2Activity.getLightText(activity).setVisibility(View.GONE);
				Camera2Activity.getShotText(activity).setVisibility(View.GONE);
				Camera2Activity.getBgText(activity).setVisibility(View.GONE);
				SM.spSaveBoolean(activity.context, "gone_tips", true);
				break;
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekbar) {
		Animation animation = AnimationUtils.loadAnimation(activity.context, R.anim.gradually);
		Camera2Activity.getBgText(activity).startAnimation(animation);
		Camera2Activity.getShotText(activity).startAnimation(animation);
		Camera2Activity.getLightText(activity).startAnimation(animation);
		Camera2Activity.getLightText(activity).setVisibility(View.VISIBLE);
		Camera2Activity.getShotText(activity).setVisibility(View.VISIBLE);
		Camera2Activity.getBgText(activity).setVisibility(View.VISIBLE);
	}

	@Override
	public void onProgressChanged(SeekBar seekbar, int progress, boolean touch) {
	}
}
