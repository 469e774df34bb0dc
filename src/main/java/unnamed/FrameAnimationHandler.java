/*
 * Sets the voice icon to one frame of the microphone animation. Each message's what value indexes
 * the activity's micImages array.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.qh.half.activity.HuanXinChatActivity;

public class FrameAnimationHandler extends Handler {

	final HuanXinChatActivity activity;

	public FrameAnimationHandler(HuanXinChatActivity huanXinChatActivity) {
		activity = huanXinChatActivity;
	}

	@Override
	public void handleMessage(Message msg) {

		// msg.what must lie between 0 and micImages.length - 1, or the array access throws.
		HuanXinChatActivity.voiceIconView(activity).setImageDrawable(HuanXinChatActivity.micImages(activity)[msg.what]);
	}

}
