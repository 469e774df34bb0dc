/*
 * Shows a fixed list of four relationship statuses built locally, with no network request. The
 * current status comes from the intent extra "name" and is handed to the shared single-choice
 * adapter under the "lovestatus" type key. Back closes the page.
 */
package com.qh.half.activity.v4;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.qh.half.adapter.v4.SingleListViewAdapter_v4;
import com.qh.half.model.PublicData;
import com.qh.imin.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class UserLoveStatusActivity_v4 extends Activity implements View.OnClickListener {
    Context context = this;
    ListView listView;
    SingleListViewAdapter_v4 adapter;
    String[] str_lovestatus = {"单身", "恋爱", "已婚", "保密"};
    String statusName = "";

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("感情状态页面");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("感情状态页面");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_lovestatus_v4);
        statusName = getIntent().getStringExtra("name");
        listView = (ListView) findViewById(R.id.listview);
        // The adapter starts empty and gets its rows through setDatas once the list below is
        // built.
        adapter = new SingleListViewAdapter_v4(context, new ArrayList<PublicData>(), "lovestatus", statusName);
        listView.setAdapter(adapter);
        ArrayList<PublicData> statusModels = new ArrayList<PublicData>();
        // One PublicData row per label, in array order, so the list always has exactly four rows.
        for (int i = 0; i < str_lovestatus.length; i++) {
            PublicData status = new PublicData();
            status.setName(str_lovestatus[i]);
            statusModels.add(status);
        }
        adapter.setDatas(statusModels);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_back:
                finish();
                break;
        }
    }
}
