/*
 * Deletes a sticker: removes the InitFilterPaster container from the given RelativeLayout and
 * hides the close view passed in with it.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.qh.half.activity.camera.InitFilterPaster;

public class PasterDeleteClickListener implements View.OnClickListener{
	final InitFilterPaster paster;
	private final RelativeLayout layout;
	private final ImageView closeView;

	public PasterDeleteClickListener(InitFilterPaster paster,
			RelativeLayout layout, ImageView closeView) {
		this.paster = paster;
		this.layout=layout;
		this.closeView=closeView;
	}

	@Override
	public void onClick(View v) {
		layout.removeView(InitFilterPaster.getContainer(paster));
		closeView.setVisibility(View.GONE);
	}

}
