/*
 * Switches the chat input bar's background between the active and normal drawables as the watched
 * view gains or loses focus.
 */
package unnamed;

import android.view.View;

import com.qh.half.activity.HuanXinChatActivity;
import com.qh.imin.R;

public class InputBarFocusListener implements View.OnFocusChangeListener {

	final HuanXinChatActivity activity;

	public InputBarFocusListener(HuanXinChatActivity huanXinChatActivity) {
		this.activity = huanXinChatActivity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Handles both directions, so the background always follows the current focus state.
		if (hasFocus)
			HuanXinChatActivity.inputBar(activity).setBackgroundResource(R.drawable.input_bar_bg_active);
		else
			HuanXinChatActivity.inputBar(activity).setBackgroundResource(R.drawable.input_bar_bg_normal);

	}

}
