/*
 * Lets the user pick or define a profession. onCreate builds an empty adapter tagged "profession"
 * and requests the list. UserProfessionJsonCallback receives this activity and can reach the
 * public adapter and professions fields. A custom profession is entered in
 * UserCustomProfessionActivity_v4 and read back from shared preferences in onResume.
 * submitAccountChange posts a change through the same account endpoint, and its response goes to
 * UserProfessionSaveJsonCallback.
 */
package com.qh.half.activity.v4;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.plus.JsonTask;
import android.plus.SM;
import android.view.View;
import android.widget.ListView;

import com.qh.half.adapter.v4.SingleListViewAdapter_v4;
import com.qh.half.model.PublicData;
import com.qh.half.utils.ApiSite;
import com.qh.half.utils.Utils;
import com.qh.imin.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.UserProfessionJsonCallback;
import unnamed.UserProfessionSaveJsonCallback;

public class UserProfessionActivity_v4 extends Activity implements View.OnClickListener {
    public Context context = this;
    ListView listView;
    public SingleListViewAdapter_v4 adapter;
    String profession = "";
    public ArrayList<PublicData> professions = new ArrayList<PublicData>();

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("职业页面");
        MobclickAgent.onResume(this);
        // A stored custom profession replaces the head of the list and becomes the only shown
        // item. For example, [A, B, C] becomes [custom, B, C]. A single-item list [A] becomes
        // [custom, A], because removal needs more than one item. An empty list becomes [custom].
        if (!"no_value".equals(SM.spLoadString(context, "str_custom_profession"))) {
            for (PublicData item : professions) {
                item.setIs_show(false);
            }
            if (professions != null && professions.size() > 1) professions.remove(0);
            PublicData professionModel = new PublicData();
            professionModel.setName(SM.spLoadString(context, "str_custom_profession"));
            professionModel.setIs_show(true);
            professions.add(0, professionModel);
            // The adapter's selected name is taken from a separate preference, not from the custom
            // text itself.
            adapter.setName(SM.spLoadString(context, "str_choose_profession"));
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("职业页面");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_profession_v4);
        profession = getIntent().getStringExtra("profession");
        listView = (ListView) findViewById(R.id.listview);
        adapter = new SingleListViewAdapter_v4(context, new ArrayList<PublicData>(), "profession", profession);
        listView.setAdapter(adapter);
        loadDatas();
    }

    public void loadDatas() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("pass_key", ApiSite.pass_key);
        params.put("user_id", Utils.get_user_id(context));
        // The "get_profession" action selects the list query on the shared account-action
        // endpoint.
        params.put("act", "get_profession");
        new JsonTask(context, Utils.get_url_root_v4(context) + ApiSite.half_user_account_action_v4, new UserProfessionJsonCallback(this), 1, false).asyncJson(params, true);
    }

    /**
     * The caller chooses the action, so the same request form can carry different account edits;
     * the value is always sent under "text".
     */
    public void submitAccountChange(String userProfession, String act) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("pass_key", ApiSite.pass_key);
        params.put("user_id", Utils.get_user_id(context));
        params.put("act", act);
        params.put("text", userProfession);
        new JsonTask(context, Utils.get_url_root_v4(context) + ApiSite.half_user_account_action_v4, new UserProfessionSaveJsonCallback(this), 1, false).asyncJson(params, true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_back:
                finish();
                break;
            case R.id.txt_custom:
                startActivity(new Intent(context, UserCustomProfessionActivity_v4.class));
                break;
        }
    }

}
