/*
 * Makes the move layout of its InitFilterPaster visible on click; PasterTouchListener uses that
 * layout's bounds as the centre for rotating and scaling.
 */
package unnamed;

import android.view.View;

import com.qh.half.activity.camera.InitFilterPaster;

/**
 * 显示浮动布局背景的点击事件
 */
public class PasterShowClickListener implements View.OnClickListener{
	final InitFilterPaster paster;

	public PasterShowClickListener(InitFilterPaster paster) {
		this.paster = paster;
	}

	@Override
	public void onClick(View v) {
		InitFilterPaster.getMoveLayout(paster).setVisibility(View.VISIBLE);
	}

}
