/*
 * Shows the filter bottom layout and hides the edit layout, the same panel swap
 * FilterSelectClickListener makes, but without changing the current filter.
 */
package unnamed;

import android.view.View;

import com.qh.half.activity.camera.CarmerFilterActivity;

/**
 * 滤镜筛选点击事件
 * 
 */
public class FilterShowClickListener implements View.OnClickListener{
	final CarmerFilterActivity activity;

	public FilterShowClickListener(CarmerFilterActivity carmerFilterActivity) {
		this.activity = carmerFilterActivity;
	}

	@Override
	public void onClick(View v) {
		CarmerFilterActivity.getFilterBottomLayout(activity).setVisibility(View.VISIBLE);
		CarmerFilterActivity.getEditLayout(activity).setVisibility(View.GONE);
	}

}
