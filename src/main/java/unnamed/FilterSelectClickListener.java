/*
 * Applies the GPUImageFilter given at construction to the activity's GPU image view, and swaps the
 * edit layout for the filter bottom layout.
 */
package unnamed;

import android.view.View;

import com.qh.half.activity.camera.CarmerFilterActivity;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/**
 * 滤镜选择的点击事件
 */
public class FilterSelectClickListener implements View.OnClickListener{
	final CarmerFilterActivity activity;
	private final GPUImageFilter filter;

	public FilterSelectClickListener(CarmerFilterActivity carmerFilterActivity,
			GPUImageFilter filter) {
		this.activity = carmerFilterActivity;
		this.filter = filter;
	}

	@Override
	public void onClick(View v) {
		CarmerFilterActivity.getFilterBottomLayout(activity).setVisibility(View.VISIBLE);
		CarmerFilterActivity.getEditLayout(activity).setVisibility(View.GONE);
		// A null filter stands for no effect: a plain GPUImageFilter is set instead, so the image
		// view receives a filter object in both branches.
		if (filter == null)
			CarmerFilterActivity.getGpuImageView(activity).setFilter(new GPUImageFilter());
		else
			CarmerFilterActivity.getGpuImageView(activity).setFilter(filter);
	}

}
