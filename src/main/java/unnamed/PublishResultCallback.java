/*
 * Handles the reply to publishing a right photo. On result "1" it marks the activity published and
 * builds a RightPhoto from the reply's data object. If userId differs from the logged-in user, it
 * also sends a text chat message with the note, sender, receiver and both photos as attributes. It
 * then shows the continue layout and hides the upload text. Other results, JSON errors and request
 * errors each pass the upload-failure text to SM.toast.
 */
package unnamed;

import android.plus.JsonTask;
import android.plus.Log4Trace;
import android.plus.SM;
import android.view.View;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.qh.half.activity.v4.PublishPhotoActivity_4;
import com.qh.half.model.RightPhoto;
import com.qh.half.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class PublishResultCallback implements JsonTask.JsonCallBack {
	final PublishPhotoActivity_4 activity;
	private final String userId;
	private final String leftPhotoId;

	public PublishResultCallback(PublishPhotoActivity_4 activity, String userId, String leftPhotoId) {
		super();
		this.activity = activity;
		this.userId = userId;
		this.leftPhotoId = leftPhotoId;
	}

	@Override
	public void getJsonCallBack(int id, String result) {
		try {
			JSONObject jsonobject = new JSONObject(result);
			if ("1".equals(jsonobject.optString("result"))) {
				SM.toast(activity, "上传图片成功");

				activity.published = true;

				RightPhoto photo = new RightPhoto();
				// If data is absent, getJSONObject throws and the catch block runs, so the failure
				// text follows the success text.
				photo.setRight_photo_id(jsonobject.getJSONObject("data").optString("right_photo_id"));
				photo.setRight_photo_URL(jsonobject.getJSONObject("data").optString("right_photo_url"));
				if (photo != null) {
					// The chat message is sent only when userId differs from the logged-in user's
					// id; the layout changes below run either way.
					if (!userId.equals(Utils.get_user_id(activity.context))) {
						try {
							EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
							message.addBody(new TextMessageBody(PublishPhotoActivity_4.getMessageEdit(activity).getText().toString()));

							// 传递自定义属性
							message.setAttribute("from_userid", Utils.get_user_id(activity.context));
							message.setAttribute("from_username", Utils.get_user_name(activity.context));
							message.setAttribute("from_headimgurl", Utils.get_user_head_url(activity.context));
							// Receiver fields come from SM.spLoadString under the to_ keys, not
							// from userId.
							message.setAttribute("to_userid", SM.spLoadString(activity.context, "to_userid"));
							message.setAttribute("to_username", SM.spLoadString(activity.context, "to_username"));
							message.setAttribute("to_headimgurl", SM.spLoadString(activity.context, "to_headimgurl"));

							message.setAttribute("chat_type", "1");
							message.setAttribute("photo_shape", String.valueOf(PublishPhotoActivity_4.getShapeType(
									activity)).trim());

							message.setAttribute("left_photo_id", leftPhotoId);
							message.setAttribute("left_photo_url", SM.spLoadString(activity, "left_photo_URL"));
							message.setAttribute("right_photo_id", photo.getRight_photo_id());
							message.setAttribute("right_photo_url", photo.getRight_photo_URL());
							message.setAttribute("right_photo_notes", PublishPhotoActivity_4.getMessageEdit(activity)
									.getText().toString());

							// The receipt is userId prefixed with "hx", e.g. user 42 becomes
							// "hx42".
							message.setReceipt("hx" + userId);

							EMChatManager.getInstance().sendMessage(message, new ChatSendCallback(this));
						} catch (Exception e) {
							Log4Trace.show(e);
						}
					}
					activity.goonLayout.setVisibility(View.VISIBLE);
					activity.uploadText.setVisibility(View.GONE);
				}
			} else {
				SM.toast(activity, "上传图片失败");
			}
		} catch (JSONException e) {
			e.printStackTrace();
			SM.toast(activity, "上传图片失败");
		}
	}

	@Override
	public void getError(int id) {
		SM.toast(activity, "上传图片失败");
	}
}
