/*
 * Builds the main screen's tab strip and pager from a tag list reply. When result is "1", Gson
 * parses the data.list string into UtagData items, and each item gets an inflated title view wired
 * to TabClickListener. The pager then gets an adapter over the same list plus
 * TabPageChangeListener. Tab clicks move the pager and page changes highlight a tab, so
 * tagLayouts, tagTexts and tags must keep the same order.
 */
package unnamed;

import android.plus.JsonTask;
import android.plus.Log4Trace;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.qh.half.activity.v4.MainActivity_v4;
import com.qh.half.adapter.v4.MainViewPagerAdapater_v4;
import com.qh.half.model.UtagData;
import com.qh.imin.R;

import java.util.ArrayList;

import org.json.JSONObject;

public class MainListCallback implements JsonTask.JsonCallBack {
    final MainActivity_v4 activity;

    public MainListCallback(MainActivity_v4 activity) {
        this.activity = activity;
    }

    @Override
    public void getJsonCallBack(int what, String json) {
        try {
            JSONObject object = new JSONObject(json);
            if (object.getString("result").equals("1")) {
                activity.tags = new Gson().fromJson(object.getJSONObject("data").getString("list"), new UtagListTypeToken(this).getType());
                // An empty or null list leaves the previous tabs, pager and error image untouched.
                if (activity.tags == null || activity.tags.size() <= 0)
                    return;
                activity.viewPager.setVisibility(View.VISIBLE);
                activity.errorImage.setVisibility(View.GONE);
                // During the loop currentTag serves as a running index, so after three tags it
                // ends at 3 rather than at the selected tab.
                activity.currentTag = 0;
                activity.tagLayouts = new ArrayList<LinearLayout>();
                activity.tagTexts = new ArrayList<TextView>();
                activity.navLayout.removeAllViews();
                for (UtagData item : activity.tags) {
                    View view = LayoutInflater.from(activity.context).inflate(R.layout.view_main_text, null);
                    TextView text = (TextView) view.findViewById(R.id.txt_title);
                    LinearLayout lin = (LinearLayout) view.findViewById(R.id.layout_title);
                    text.setText(item.getName());
                    activity.tagLayouts.add(lin);
                    activity.tagTexts.add(text);
                    activity.navLayout.addView(view);
                    // The Integer index is stored as the view tag, which TabClickListener parses
                    // back to choose the page; for example, the third title gets 2.
                    lin.setTag(activity.currentTag++);
                    lin.setOnClickListener(new TabClickListener(this));
                }
                activity.highlightTag(0);
                activity.viewPager.setAdapter(new MainViewPagerAdapater_v4(activity.context, activity.tags));
                activity.viewPager.setOnPageChangeListener(new TabPageChangeListener(this));
            }
        } catch (Exception ex) {
            Log4Trace.show(Log4Trace.getExceptionAllInformation(ex));
        }
    }

    @Override
    public void getError(int what) {

    }


}
