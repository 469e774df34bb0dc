/*
 * Switches the chat screen back to keyboard text input. The input bar turns active, the text area
 * is shown, and the press-to-speak button and emoji panel are hidden.
 */
package unnamed;

import android.view.View;

import com.qh.half.activity.HuanXinChatActivity;
import com.qh.imin.R;

public class InputModeClickListener implements View.OnClickListener {

	final HuanXinChatActivity activity;

	public InputModeClickListener(HuanXinChatActivity huanXinChatActivity) {
		activity = huanXinChatActivity;
	}

	@Override
	public void onClick(View v) {
		HuanXinChatActivity.inputBar(activity).setBackgroundResource(R.drawable.input_bar_bg_active);
		HuanXinChatActivity.buttonPressToSpeak(activity).setVisibility(View.GONE);
		HuanXinChatActivity.textInputArea(activity).setVisibility(View.VISIBLE);
		// INVISIBLE keeps the text-mode button's space in the layout. The face-mode button below
		// is GONE and takes no space.
		HuanXinChatActivity.text_mode(activity).setVisibility(View.INVISIBLE);
		HuanXinChatActivity.face_mode(activity).setVisibility(View.GONE);
		HuanXinChatActivity.expressionLayout(activity).setVisibility(View.GONE);
	}

}
