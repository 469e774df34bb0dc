/*
 * Lets the user type a custom profession. On the back button the keyboard is hidden, a non-blank
 * trimmed entry is stored under two preference keys and sent to the server with act
 * "set_profession", and the screen closes. The request is asynchronous and its response goes to
 * UserCustomProfessionJsonCallback.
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

import unnamed.UserCustomProfessionJsonCallback;

public class UserCustomProfessionActivity_v4 extends Activity implements View.OnClickListener {
	EditText professionEdit;
	public Context context = this;

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("自定义职业页面");
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("自定义职业页面");
		MobclickAgent.onPause(this);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_custom_profession_v4);
		this.professionEdit = (EditText) findViewById(R.id.edit_content);
	}

	/**
	 * act selects the server action, and text is sent as "text".
	 */
	public void submitAccountChange(String text,String act) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("pass_key", ApiSite.pass_key);
		params.put("user_id", Utils.get_user_id(context));
		params.put("act", act);
		params.put("text", text);
		// Posts to the account-action endpoint; the callback receives this activity.
		JsonTask task = new JsonTask(context, Utils.get_url_root_v4(context) + ApiSite.half_user_account_action_v4, new UserCustomProfessionJsonCallback(this), 1, false);
		task.asyncJson(params, true);
	}

	@Override
	public void onClick(View v) {
		String profession;
		switch (v.getId()) {
		case R.id.txt_back:
			SM.goneKeyboard(professionEdit);
			// Input is trimmed first, so whitespace-only text skips both the save and the request.
			profession = this.professionEdit.getText().toString().trim();
			if ((profession != null) && (profession.length() > 0)) {
				// The same text is stored as the custom profession and as the chosen profession.
				SM.spSaveString(this.context, "str_custom_profession", profession);
				SM.spSaveString(this.context, "str_choose_profession", profession);
				submitAccountChange(profession,"set_profession");
				
			}
			// Runs right after the asynchronous request is started, and also when nothing was
			// saved.
			finish();
			break;
		}
	}
}
