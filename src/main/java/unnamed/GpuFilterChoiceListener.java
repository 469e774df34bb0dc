/*
 * Turns an item picked in a dialog list into a GPU image filter and hands it to the chosen-filter
 * listener.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.qh.half.activity.camera2.GPUImageFilterTools;

public class GpuFilterChoiceListener implements DialogInterface.OnClickListener {

	private final GPUImageFilterTools.OnGpuImageFilterChosenListener listener;
	private final Context context;
	private final GPUImageFilterTools.FilterListHolder filterHolder;

	public GpuFilterChoiceListener(GPUImageFilterTools.OnGpuImageFilterChosenListener listener, Context context, GPUImageFilterTools.FilterListHolder filterHolder) {
		this.listener = listener;
		this.context = context;
		this.filterHolder = filterHolder;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// which is the index of the tapped dialog item and picks the same index in
		// filterHolder.filters, so the dialog items and that list must be in the same order.
		listener.onGpuImageFilterChosenListener(GPUImageFilterTools.createFilterForType(context, filterHolder.filters.get(which)));
	}
}
