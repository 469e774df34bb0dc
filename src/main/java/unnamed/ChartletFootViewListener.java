/*
 * When the chartlet grid's footer asks for more items, loads the next page for the group id stored
 * as the tag of the activity's titleView.
 */
package unnamed;

import android.plus.GridViewWithAutoLoad;

import com.qh.half.activity.camera3.ChartletCamera3Activity;

public class ChartletFootViewListener implements GridViewWithAutoLoad.FootViewListener {

	final ChartletCamera3Activity activity;

	public ChartletFootViewListener(ChartletCamera3Activity activity) {
		this.activity = activity;
	}

	@Override
	public void callback() {
		String typeId = String.valueOf(activity.titleView.getTag());
		// String.valueOf turns a null tag into the text "null", so a missing tag, that text and an
		// empty string all skip loading.
		if (typeId != null && !typeId.equals("null") && typeId.length() > 0) activity.loadGridViewData(typeId);
	}
}
