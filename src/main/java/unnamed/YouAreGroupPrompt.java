/*
 * Reads the R.string.you_are_group text once, when the object is built, and keeps it in the text
 * field.
 */
package unnamed;

import com.qh.half.activity.HuanXinChatActivity;
import com.qh.imin.R;

public class YouAreGroupPrompt implements Runnable {

	final HuanXinChatActivity.ChatGroupHelper owner;
	String text;

	public YouAreGroupPrompt(HuanXinChatActivity.ChatGroupHelper chatGroupHelper) {
		owner = chatGroupHelper;
		// The helper must already hold its activity, because that activity's resources are read
		// here.
		text = HuanXinChatActivity.ChatGroupHelper.activity(chatGroupHelper).getResources().getString(R.string.you_are_group);
	}

	@Override
	public void run() {
		
	}

}
