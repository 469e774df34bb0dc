/*
 * Loads the next page of the font list when the list's footer asks for more, by calling loadDatas
 * on the activity.
 */
package unnamed;

import android.plus.ListViewWithAutoLoad;

import com.qh.half.activity.camera3.FontCameraActivity;

public class FontFootViewListener implements ListViewWithAutoLoad.FootViewListener {

	final FontCameraActivity activity;

	public FontFootViewListener(FontCameraActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callback() {
		activity.loadDatas();
	}
}
