/*
 * Handles taps on the emoji grid of HuanXinChatActivity, and acts only while the more layout is
 * not visible. An emoji item looks up a public static field of SmileUtils with the same name and
 * appends its rendered text to the input box. The delete item removes whatever sits just before
 * the cursor: a whole bracketed emoji token, or a single character.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.easemob.chatuidemo.adapter.ExpressionAdapter;
import com.easemob.chatuidemo.utils.SmileUtils;
import com.qh.half.activity.HuanXinChatActivity;

import java.lang.reflect.Field;

public class ExpressionClickListener implements AdapterView.OnItemClickListener {

	final HuanXinChatActivity activity;
	private final ExpressionAdapter adapter;

	public ExpressionClickListener(HuanXinChatActivity huanXinChatActivity, ExpressionAdapter gridAdapter) {
		this.activity = huanXinChatActivity;
		adapter = gridAdapter;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// 判断是否删除键
		String filename = adapter.getItem(position);
		try {
			// 文字输入模式
			if (HuanXinChatActivity.moreLayout(activity).getVisibility() != View.VISIBLE) {

				if (filename != "delete_expression") { // 不是删除键，显示表情
					// 这里用的反射，所以混淆的时候不要混淆SmileUtils这个类
					Class clz = Class.forName("com.easemob.chatuidemo.utils.SmileUtils");
					// getField finds only public fields. A name with no matching field throws, and
					// the tap then ends in the catch below.
					Field field = clz.getField(filename);
					HuanXinChatActivity.inputET(activity).append(SmileUtils.getSmiledText(activity,
							(String) field.get(null)));
				} else { // 删除文字或者表情
					if (!TextUtils.isEmpty(HuanXinChatActivity.inputET(activity).getText())) {

						int selectionStart = HuanXinChatActivity.inputET(activity).getSelectionStart();// 获取光标的位置
						// At position 0 there is nothing before the cursor, so nothing is deleted.
						if (selectionStart > 0) {
							String body = HuanXinChatActivity.inputET(activity).getText()
									.toString();
							String tempStr = body.substring(0, selectionStart);
							// Example: text "hi[x]" with the cursor at 5 gives tempStr "hi[x]" and
							// i = 2, so cs = "[x]". If SmileUtils knows that key, delete(2,5)
							// removes the token; otherwise delete(4,5) removes only "]".
							int i = tempStr.lastIndexOf("[");// 获取最后一个表情的位置
							if (i != -1) {
								CharSequence cs = tempStr.substring(i,
										selectionStart);
								if (SmileUtils.containsKey(cs.toString()))
									HuanXinChatActivity.inputET(activity).getEditableText()
											.delete(i, selectionStart);
								else
									HuanXinChatActivity.inputET(activity).getEditableText().delete(
											selectionStart - 1, selectionStart);
							} else {
								// With no "[" before the cursor, only the preceding character is
								// removed.
								HuanXinChatActivity.inputET(activity).getEditableText().delete(
										selectionStart - 1, selectionStart);
							}
						}
					}

				}
			}
		} catch (Exception e) {
		}

	}

}
