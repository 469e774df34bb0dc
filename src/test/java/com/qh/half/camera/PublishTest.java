/*
 * Covers publishing a half: the tag screen and the publish screen for a left half. It then covers
 * an answer with a right half, which also sends a chat message to the owner of the left half, and
 * finally the publish screen's save, share and cancel actions. writeFinalPicture puts a 64x64 JPEG
 * at Utils.absolute_filePath_pic_final, so the publish screens have a file to upload without
 * running the filter screen. Results are checked against the host's own photo list and detail
 * answers.
 */
package com.qh.half.camera;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.os.Looper;
import android.plus.SM;
import android.view.View;
import android.widget.*;

import com.easemob.EMCallBack;
import com.easemob.chat.*;
import com.google.gson.Gson;
import com.qh.half.Api;
import com.qh.half.HostRule;
import com.qh.half.activity.v4.*;
import com.qh.half.model.PhotoDetailLeftData;
import com.qh.half.utils.Utils;
import com.qh.imin.R;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class PublishTest {
	@Rule public HostRule host = new HostRule();

	/** The final half as the filter screen's rendering writes it. */
	static void writeFinalPicture() throws Exception {
		Api.write(Utils.absolute_filePath_pic_final, Api.jpeg(64, 64));
	}

	private static PublishPhotoActivity_4 publishScreen(Intent intent) {
		return Robolectric.buildActivity(PublishPhotoActivity_4.class, intent).setup().get();
	}

	@Test
	public void publishesLeftUnderTagThenRightAnswerChatsToOwner() throws Exception {
		String owner = Api.logIn(host, Api.user(host, "甲", ""), "甲");
		writeFinalPicture();
		SM.spSaveString(host.context, Utils.utag_name, "美食");
		Intent i = new Intent(host.context, TakePhotoTagSelectActivity_v4.class).putExtra("IS_CREATE_LEFT", true).putExtra("TYPE", 1);
		TakePhotoTagSelectActivity_v4 tags = Robolectric.buildActivity(TakePhotoTagSelectActivity_v4.class, i).setup().get();
		ListView list = (ListView) tags.findViewById(R.id.listview);
		// Six suggested tags are shown before anything is typed.
		assertTrue(HostRule.waitFor(() -> list.getAdapter().getCount() == 6));
		tags.edit_content.setText(" ");
		tags.findViewById(R.id.txt_next).performClick();
		assertEquals("内容标签不能为空", ShadowToast.getTextOfLatestToast());
		tags.edit_content.setText("旅");
		// Typing narrows the suggestions to one, and tapping it fills the tag field.
		assertTrue(HostRule.waitFor(() -> list.getAdapter().getCount() == 1));
		list.getAdapter().getView(0, null, list).performClick();
		assertEquals("旅行", tags.edit_content.getText().toString());
		tags.findViewById(R.id.txt_next).performClick();
		Intent next = shadowOf(tags).getNextStartedActivity();
		assertEquals(1, next.getIntExtra("TYPE", -1));

		PublishPhotoActivity_4 left = publishScreen(next);
		((EditText) left.findViewById(R.id.edit_message)).setText(" 海边 ");
		left.findViewById(R.id.txt_upload).performClick();
		assertTrue(HostRule.waitFor(() -> left.isFinishing()));
		assertEquals("上传图片成功", ShadowToast.getTextOfLatestToast());
		JSONObject photos = Api.post(host, "half_utag_photo_list_v4", null, "utag_id", "3").getJSONObject("data");
		JSONObject photo = photos.getJSONArray("list").getJSONObject(0);
		// The note is stored trimmed, and the shape is stored as the string of the TYPE passed
		// along.
		assertEquals("海边", photo.getString("left_photo_notes"));
		assertEquals("1", photo.getString("left_photo_shape"));

		// another user answers it with a right half
		String answerer = Api.logIn(host, Api.user(host, "乙", ""), "乙");
		// The answerer logs into chat with the hx-prefixed id, the same form used below to find
		// the owner's conversation.
		EMChatManager.getInstance().login("hx" + answerer, "pw", new EMCallBack() {
			public void onSuccess() {}
			public void onError(int code, String message) {}
			public void onProgress(int progress, String status) {}
		});
		Activity detail = Robolectric.buildActivity(Activity.class).setup().get();
		// The photo's JSON is read back into PhotoDetailLeftData, so takePhoto sets up answer mode
		// with the owner's half.
		Utils.takePhoto(detail, new Gson().fromJson(photo.toString(), PhotoDetailLeftData.class), "旅行");
		PublishPhotoActivity_4 right = publishScreen(new Intent(host.context, PublishPhotoActivity_4.class).putExtra("IS_CREATE_LEFT", false).putExtra("TYPE", 1));
		assertEquals("甲", ((TextView) right.findViewById(R.id.txt_name)).getText().toString());
		assertEquals("海边", ((TextView) right.findViewById(R.id.txt_content)).getText().toString());
		((EditText) right.findViewById(R.id.edit_message)).setText("你好");
		right.findViewById(R.id.txt_upload).performClick();
		assertTrue(HostRule.waitFor(() -> right.goonLayout.getVisibility() == View.VISIBLE));
		// After the upload the go-on layout shows and published is set.
		assertTrue(right.published);
		EMMessage sent = EMChatManager.getInstance().getConversation("hx" + owner).getLastMessage();
		assertEquals("你好", sent.getStringAttribute("right_photo_notes", null));
		assertEquals(photo.getString("left_photo_id"), sent.getStringAttribute("left_photo_id", null));
		// The host now lists exactly one right half for this left half.
		assertEquals(1, Api.post(host, "half_utag_photo_detail_v4", null, "left_photo_id", photo.getString("left_photo_id"))
				.getJSONObject("data").getJSONArray("right_photo").length());
	}

	@Test
	@Config(application = PickersTest.On32Bit.class)
	public void previewSavesSharesAndCancelsWithConfirmation() throws Exception {
		Api.logIn(host, Api.user(host, "丙", ""), "丙");
		writeFinalPicture();
		PublishPhotoActivity_4 a = publishScreen(new Intent(host.context, PublishPhotoActivity_4.class).putExtra("IS_CREATE_LEFT", true).putExtra("TYPE", 2));
		// On32Bit is used, as in PickersTest, for the address line filled in from the location.
		assertTrue(HostRule.waitFor(() -> "广东省,广州市".equals(((TextView) a.findViewById(R.id.txt_address)).getText().toString())));
		a.findViewById(R.id.save_album).performClick();
		// The main looper is run 1.6 seconds ahead before the toast is read, so work the click
		// posted with a delay has run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
		assertEquals("图片已保存至/sdcard/yiban/myCollect/", ShadowToast.getTextOfLatestToast());
		((EditText) a.findViewById(R.id.edit_message)).setText("看海");
		a.findViewById(R.id.img_sina).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
		assertTrue(HostRule.waitFor(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast())));
		a.onBackPressed();
		Dialog ask = ShadowDialog.getLatestDialog();
		assertEquals("取消发表这张图片？", ((TextView) ask.findViewById(R.id.msg_title)).getText().toString());
		ask.findViewById(R.id.Button_closeok).performClick();
		// Button_closeok in the back dialog keeps the screen open.
		assertFalse(a.isFinishing());
		a.findViewById(R.id.txt_back).performClick();
		// The same question raised by txt_back and answered with Button_cancleok finishes the
		// screen.
		ShadowDialog.getLatestDialog().findViewById(R.id.Button_cancleok).performClick();
		assertTrue(a.isFinishing());
	}
}
