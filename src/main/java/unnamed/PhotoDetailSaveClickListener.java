package unnamed;

import android.view.View;

import com.qh.half.adapter.v4.PhotoDetailViewPagerAdapter_v4;

public class PhotoDetailSaveClickListener implements android.view.View.OnClickListener {

	final PhotoDetailViewPagerAdapter_v4 adapter;

	public PhotoDetailSaveClickListener(PhotoDetailViewPagerAdapter_v4 adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		// Forwards the click, so savePhotoListener must be set before any click arrives.
		adapter.savePhotoListener.callback();
	}

}
