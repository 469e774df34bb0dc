/*
 * Shows the twelve names as a single-choice list through SingleListViewAdapter_v4, passing it the
 * "constellation" key and the caller's current value from the intent. MobclickAgent is told of
 * page start and end on every resume and pause.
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

/**
 * Picker of the twelve constellations; a tap saves it through the adapter ("set_constellation").
 */
public class UserConstellationActivity_v4 extends Activity implements View.OnClickListener {
    Context context = this;
    ListView listView;
    SingleListViewAdapter_v4 adapter;
    /**
     * List order is display order; each name becomes one PublicData row.
     */
    String[] str_constellation = {"白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座",
            "天秤座", "天蝎座", "射手座", "摩羯座", "水瓶座", "双鱼座"};

    @Override
    protected void onResume() {
        super.onResume();
        // The page name must match the one given to onPageEnd in onPause, so that each start pairs
        // with its end.
        MobclickAgent.onPageStart("星座页面");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("星座页面");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_constellation_v4);
        String current = getIntent().getStringExtra("constellation");
        listView = (ListView) findViewById(R.id.listview);
        ArrayList<PublicData> datas = new ArrayList<PublicData>();
        for (String name : str_constellation) {
            PublicData data = new PublicData();
            data.setName(name);
            datas.add(data);
        }
        // A missing extra becomes an empty string, so the adapter never receives null as the
        // current value.
        adapter = new SingleListViewAdapter_v4(context, datas, "constellation", current == null ? "" : current);
        listView.setAdapter(adapter);
    }

    /**
     * Only the back id is handled; any other view passed here is ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_back:
                finish();
                break;
        }
    }
}
