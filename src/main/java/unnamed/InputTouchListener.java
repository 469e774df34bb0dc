/*
 * On any touch of the input view, calls prepareTextInput. It then makes the same view changes as
 * InputModeClickListener, which puts the screen into text mode.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.qh.half.activity.HuanXinChatActivity;

public class InputTouchListener implements View.OnTouchListener {

	final HuanXinChatActivity activity;

	public InputTouchListener(HuanXinChatActivity huanXinChatActivity) {
		activity = huanXinChatActivity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		HuanXinChatActivity.prepareTextInput(activity);
		HuanXinChatActivity.buttonPressToSpeak(activity).setVisibility(View.GONE);
		HuanXinChatActivity.textInputArea(activity).setVisibility(View.VISIBLE);
		HuanXinChatActivity.text_mode(activity).setVisibility(View.INVISIBLE);
		HuanXinChatActivity.face_mode(activity).setVisibility(View.GONE);
		HuanXinChatActivity.expressionLayout(activity).setVisibility(View.GONE);

		// Returning false leaves the event unconsumed, so the view's own touch handling still
		// runs.
		return false;
	}

}
