/*
 * Chat settings screen for one contact, whose chat id arrives as the intent extra "userId". One
 * check box shows whether that id is in the chat SDK's notification-disabled list; the other shows
 * a per-friend photo setting kept on the server. switch_notify and switch_friend_photo build the
 * same parameter map with an action of add, rm or get and send it to different endpoints. The
 * toggle listeners and network callbacks are each given this activity, and FriendStatusCallback is
 * also given the action string.
 */
package com.qh.half.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.plus.JsonTask;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMChatOptions;
import com.qh.half.utils.ApiSite;
import com.qh.half.utils.Utils;
import com.qh.imin.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.FriendPhotoToggleListener;
import unnamed.FriendStatusCallback;
import unnamed.NotifyToggleListener;
import unnamed.SettingsJsonCallback;

/**
 *	聊天详情页
 */
public class HuanXinChatSettingActivity extends Activity implements View.OnClickListener {	
	Context context = this;
	CheckBox checkBoxNotify;
	public CheckBox checkBoxPhoto; //是否接收头像
	static final String ACTION_ADD = "add";
	static final String ACTION_REMOVE = "rm";
	static final String ACTION_GET = "get";
	public String userId;//对方的用户id
	
	public EMChatOptions chatOptions;
	/**
	 * 屏蔽消息通知的UserId列表
	 */
	public List<String> noticeDisabledUsers;
	
	protected void onResume() {
		super.onResume();
	}
	
	protected void onPause() {
		super.onPause();
	}
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_huanxin_chat_setting);
		
		checkBoxNotify = (CheckBox) findViewById(R.id.checkBox_01);
		checkBoxPhoto = (CheckBox) findViewById(R.id.checkBox_02);
		
		userId=getIntent().getStringExtra("userId");
		
		chatOptions=EMChatManager.getInstance().getChatOptions();
		// Starts as an empty list so the indexOf check below works when the SDK returns null; when
		// it does not, the SDK's own list object is used instead.
		noticeDisabledUsers=new ArrayList<String>();
		//获取noticeDisabledUsers列表，如果不为空
		if (chatOptions.getUsersOfNotificationDisabled()!=null) {
			noticeDisabledUsers=chatOptions.getUsersOfNotificationDisabled();
		}
		
		//UI
		((TextView) findViewById(R.id.title)).setText(Utils.huanxin_get_newest_nickname_and_head(userId)[0]);
		
		// The listeners are attached first, so the setChecked(true) below also triggers
		// NotifyToggleListener.
		checkBoxNotify.setOnCheckedChangeListener(new NotifyToggleListener(this));
		checkBoxPhoto.setOnCheckedChangeListener(new FriendPhotoToggleListener(this));
		
		if (noticeDisabledUsers.indexOf(userId)!=-1) {
			checkBoxNotify.setChecked(true);
		}
		
		// Sends act "get"; the request is asynchronous, so onCreate returns before the photo
		// status is known.
		switch_friend_photo(ACTION_GET); // 获取朋友是否接收头像的状态
		
		
	}

	/**
	 * Sends act to the half_nonotice endpoint with the current user's id and the contact's id;
	 * userId must be non-null here or replaceFirst throws.
	 */
	public void switch_notify(String act) {

		Map<String, Object> params = new HashMap<String, Object>();

		params.put("pass_key", ApiSite.pass_key);
		params.put("user_id", Utils.get_user_id(context));
		// Drops the first "hx" to turn the chat id into the server id, e.g. "hx123" becomes "123";
		// an id without "hx" is sent unchanged.
		params.put("forbid_id", userId.replaceFirst("hx", ""));
		params.put("act", act);

		String url = Utils.get_url_root_v4(context) + ApiSite.half_nonotice;
		new JsonTask(context,url,new SettingsJsonCallback(this),1,false).asyncJson(params, true);
	}

	/**
	 * Same parameters as switch_notify but sent to half_nophoto, with the action also passed to
	 * the callback.
	 */
	public void switch_friend_photo(String act) {

		Map<String, Object> params = new HashMap<String, Object>();

		params.put("pass_key", ApiSite.pass_key);
		params.put("user_id", Utils.get_user_id(context));
		params.put("forbid_id", userId.replaceFirst("hx", ""));
		params.put("act", act);

		String url = Utils.get_url_root_v4(context) + ApiSite.half_nophoto;
		new JsonTask(context,url,new FriendStatusCallback(this,act),1,false).asyncJson(params, true);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.txt_back:
			// 返回
			this.finish();
			break;
		default:
			break;
		}
	}

	

}
