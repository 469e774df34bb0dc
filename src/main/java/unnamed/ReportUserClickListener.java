/*
 * Sends a report-user request when a report option is tapped. It fills a parameter map with the
 * pass key and the current user as reporter, chooses the reported user from reportType, and posts
 * the request asynchronously. ReportUserCallback then handles the reply and the given dialog.
 */
package unnamed;

import android.app.Dialog;
import android.plus.JsonTask;
import android.view.View;

import com.qh.half.activity.v4.PhotoDetailActivity_v4;
import com.qh.half.model.PhotoDetailLeftData;
import com.qh.half.utils.ApiSite;
import com.qh.half.utils.Utils;

import java.util.HashMap;

public class ReportUserClickListener implements View.OnClickListener {
    final PhotoDetailActivity_v4 activity;

    private final String reportType;
    private final PhotoDetailLeftData leftData;
    private final Dialog dialog;

    public ReportUserClickListener(PhotoDetailActivity_v4 activity, String reportType, PhotoDetailLeftData leftData, Dialog dialog) {
        this.activity = activity;
        this.reportType = reportType;
        this.leftData = leftData;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("pass_key", ApiSite.pass_key);
        params.put("from_user_id", Utils.get_user_id(activity.context));
        // report_left targets the left photo's owner, and report_right targets the right photo
        // currently shown in rightPhotoPager; for example, page 2 reads get(2). Any other type
        // sends no to_user_id.
        if (reportType.equals("report_left"))
            params.put("to_user_id", leftData.getLeft_photo_user_id());
        else if (reportType.equals("report_right"))
            params.put("to_user_id", leftData.getRight_photo().get(activity.rightPhotoPager.getCurrentItem()).getRight_photo_user_id());
        new JsonTask(activity.context, Utils.get_url_root_v4(activity.context) + ApiSite.half_report_user_v4, new ReportUserCallback(this, dialog), 1).asyncJson(params, true);
    }
}
