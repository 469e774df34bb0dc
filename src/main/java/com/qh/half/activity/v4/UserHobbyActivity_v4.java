/*
 * Lets the user edit hobby text, prefilled from the "hobby" extra. On the back button the keyboard
 * is hidden, and non-empty text is stored under "user_hobby" and posted with act "set_hobby"
 * before the screen closes. The response goes to UserHobbyJsonCallback.
 */
package com.qh.half.activity.v4;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.plus.JsonTask;
import android.plus.SM;
import android.view.View;
import android.widget.EditText;

import com.qh.half.utils.ApiSite;
import com.qh.half.utils.Utils;
import com.qh.imin.R;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import unnamed.UserHobbyJsonCallback;

public class UserHobbyActivity_v4 extends Activity implements View.OnClickListener {
	public Context context = this;
	EditText hobbyEdit;
	String hobby = "";

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("爱好页面");
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("爱好页面");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_hobby_v4);
		String hobbyExtra = getIntent().getStringExtra("hobby");
		// The extra is trimmed; when it is missing, hobby becomes null and the field stays empty.
		// The cursor is placed at the end of any prefilled text.
		this.hobby = hobbyExtra != null ? hobbyExtra.trim() : null;
		this.hobbyEdit = (EditText) findViewById(R.id.edit_content);
		if (hobby != null) {
			this.hobbyEdit.setText(hobby);
			this.hobbyEdit.setSelection(this.hobbyEdit.getText().length());
		}

	}

	public void saveHobby() {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("pass_key", ApiSite.pass_key);
		params.put("user_id", Utils.get_user_id(this.context));
		params.put("act", "set_hobby");
		// Reads the field at call time and sends it trimmed.
		params.put("text", this.hobbyEdit.getText().toString().trim());
		JsonTask task = new JsonTask(context, Utils.get_url_root_v4(context) + ApiSite.half_user_account_action_v4, new UserHobbyJsonCallback(this), 1, false);
		task.asyncJson(params, true);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.txt_back:
			SM.goneKeyboard(this.hobbyEdit);
			// The length check uses the untrimmed text, so whitespace-only input passes and is
			// then saved and sent as an empty string.
			if ((this.hobbyEdit != null) && (this.hobbyEdit.length() > 0)) {
				SM.spSaveString(this.context, "user_hobby", this.hobbyEdit.getText().toString().trim());
				saveHobby();
			}
			// Finishes whether or not anything was saved; the request continues asynchronously.
			finish();
			break;
		default:
			break;
		}
	}
}
