/*
 * Lets the user pick a sex. onCreate binds the two count TextViews and requests the current
 * counts; a tap on the girl or boy layout sends an update request with sex 0 or 1 and closes the
 * screen at once. Both requests go to the same half_user_sex_v4 endpoint, are told apart by the
 * act parameter, and carry pass_key and the user id.
 */
package com.qh.half.activity.v4;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.plus.JsonTask;
import android.view.View;
import android.widget.TextView;

import com.qh.half.utils.ApiSite;
import com.qh.half.utils.Utils;
import com.qh.imin.R;

import java.util.HashMap;

import unnamed.ChooseSexCallBack;
import unnamed.ChooseSexFailCallBack;

public class ChooseSexActivity_v4 extends Activity implements View.OnClickListener {
	public Context	context		= this;


	public TextView	girlNumView, boyNumView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sex_choose_v4);
		girlNumView = (TextView) findViewById(R.id.txt_girlnum);
		boyNumView = (TextView) findViewById(R.id.txt_boynum);
		loadSexCounts();
	}
	
	/**
	 * Asks the server with act "get" how many users chose each sex; ChooseSexCallBack shows the counts.
	 */
	public void loadSexCounts() {
		HashMap<String,Object> params = new HashMap<String,Object>();
		params.put("pass_key", ApiSite.pass_key);
		params.put("user_id", Utils.get_user_id(context));

		params.put("act", "get");

		JsonTask task = new JsonTask(context, Utils.get_url_root_v4(context)+ApiSite.half_user_sex_v4, new ChooseSexCallBack(ChooseSexActivity_v4.this), 1,false);
		task.asyncJson(params, true);
	}
	
	/**
	 * Only starts the request. onClick finishes the activity right after, so the response reaches
	 * ChooseSexFailCallBack, which holds this activity, while the screen may already be closing.
	 */
	public void updateSex(int sex) {
		HashMap<String,Object> params = new HashMap<String,Object>();
		params.put("pass_key", ApiSite.pass_key);
		params.put("user_id", Utils.get_user_id(context));
		params.put("sex", sex);
		params.put("act", "update");

		JsonTask task = new JsonTask(context, Utils.get_url_root_v4(context)+ApiSite.half_user_sex_v4, new ChooseSexFailCallBack(ChooseSexActivity_v4.this), 1,false);
		task.asyncJson(params, true);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.layout_girl:
			// 女性
			updateSex(0);
			finish();
			break;
		case R.id.layout_boy:
			// 男性
			updateSex(1);
			finish();
			break;
		}
	}


}
