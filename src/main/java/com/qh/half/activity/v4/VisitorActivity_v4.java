package com.qh.half.activity.v4;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.plus.HalfSwipeRefreshLayout;
import android.plus.JsonTask;
import android.plus.ListViewWithAutoLoad;
import android.view.View;

import com.qh.half.adapter.v4.VisitorAdapter_v4;
import com.qh.half.utils.ApiSite;
import com.qh.half.utils.Utils;
import com.qh.imin.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.VisitorFootViewListener;
import unnamed.VisitorJsonCallback;
import unnamed.VisitorRefreshListener;

/**
 * Shows a paged list of the current user's visitors. Pull-to-refresh, the auto-load footer and the
 * JSON callback each receive this activity, so they can reach the public refreshLayout, listView
 * and adapter. loadDatas sends whatever page the adapter reports, so the adapter's paging state
 * decides which page is fetched. onCreate makes the first request right after wiring the views.
 */
public class VisitorActivity_v4 extends Activity implements View.OnClickListener {
    Context context = this;
    public HalfSwipeRefreshLayout refreshLayout;
    public ListViewWithAutoLoad listView;
    public VisitorAdapter_v4 adapter;
    String visitorId;

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("访客页面");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("访客页面");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visitor_v4);
        refreshLayout = (HalfSwipeRefreshLayout) findViewById(R.id.halfSwipeRefreshLayout);
        listView = (ListViewWithAutoLoad) findViewById(R.id.listViewWithAutoLoad);
        // The list starts empty; rows arrive through VisitorJsonCallback.
        adapter = new VisitorAdapter_v4(context, new ArrayList<>());
        refreshLayout.setOnRefreshListener(new VisitorRefreshListener(this));
        listView.setFootViewListener(new VisitorFootViewListener(this));
        // Both listeners are set before the first load, so a refresh or footer event can trigger a
        // later request.
        listView.setAdapter(adapter);
        loadDatas();
    }

    public void loadDatas() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("pass_key", ApiSite.pass_key);
        params.put("user_id", Utils.get_user_id(context));
        // user_id and follow_id both carry the signed-in user's id, so the request asks for
        // visitors to that same user.
        params.put("follow_id", Utils.get_user_id(context));
        // The page number is read from the adapter at call time.
        params.put("page", adapter.getPage());
        new JsonTask(context, Utils.get_url_root_v4(context) + ApiSite.half_user_account_came, new VisitorJsonCallback(this), 1, false).asyncJson(params, true);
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
