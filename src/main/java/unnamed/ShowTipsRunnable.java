/*
 * Shows the one-tip layout on the camera screen and makes a tap on its root view hide it again
 * through HideTipsClickListener.
 */
package unnamed;

import android.view.View;

import com.qh.half.activity.camera2.Camera2Activity;
import com.qh.imin.R;

public class ShowTipsRunnable implements Runnable {

	final Camera2Activity activity;

	public ShowTipsRunnable(Camera2Activity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.findViewById(R.id.layout_one_tips).setVisibility(View.VISIBLE);
		activity.findViewById(R.id.layout_root_one_tips).setOnClickListener(new HideTipsClickListener(this));
	}
}
