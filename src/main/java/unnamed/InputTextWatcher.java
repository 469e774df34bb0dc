/*
 * Shows the send button in place of the more button while the input holds any text, and swaps them
 * back when the input is emptied.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.qh.half.activity.HuanXinChatActivity;

public class InputTextWatcher implements TextWatcher {

	final HuanXinChatActivity activity;

	public InputTextWatcher(HuanXinChatActivity huanXinChatActivity) {
		activity = huanXinChatActivity;

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Tests the whole current text rather than the change itself. Typing "a" into an empty box
		// shows send; deleting that last character brings more back.
		if (!TextUtils.isEmpty(s)) {
			HuanXinChatActivity.more(activity).setVisibility(View.GONE);
			HuanXinChatActivity.sendButton(activity).setVisibility(View.VISIBLE);
		} else {
			HuanXinChatActivity.more(activity).setVisibility(View.VISIBLE);
			HuanXinChatActivity.sendButton(activity).setVisibility(View.GONE);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void afterTextChanged(Editable s) {

	}

}
