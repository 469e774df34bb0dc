/*
 * Sets the tips root view to GONE when tapped, reaching the activity through the ShowTipsRunnable
 * that installed it.
 */
package unnamed;

import android.view.View;

import com.qh.imin.R;

class HideTipsClickListener implements View.OnClickListener {

	final ShowTipsRunnable parent;

	HideTipsClickListener(ShowTipsRunnable parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(View v) {
		parent.activity.findViewById(R.id.layout_root_one_tips).setVisibility(View.GONE);
	}
}
