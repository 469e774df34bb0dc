/*
 * Turns the user center reply into screen state on the activity, storing photoList and accountData
 * there. The hasLoaded flag splits the work. Background, gallery and visitor sections are built
 * only on the first successful reply, while personal data is refreshed on every reply whose data
 * decodes. That first reply also posts the scroll-to-top runnable and sets hasLoaded.
 */
package unnamed;

import android.plus.JsonTask;
import android.plus.Log4Trace;
import android.plus.SM;

import com.google.gson.Gson;
import com.qh.half.activity.v4.UserCenterActivity_v4;
import com.qh.half.model.CameListData;
import com.qh.half.model.UserCenterData;
import com.qh.half.model.UserCenterHeadAlbumsData;
import com.qh.half.utils.Utils;

import java.util.ArrayList;

import org.json.JSONObject;

public class UserCenterJsonCallback implements JsonTask.JsonCallBack {
    final UserCenterActivity_v4 activity;

    public UserCenterJsonCallback(UserCenterActivity_v4 activity) {
        this.activity = activity;
    }

    @Override
    public void getJsonCallBack(int func_id, String json) {
        try {
            JSONObject object = new JSONObject(json);
            if (object.getString("result").equals("1")) {
                // 读取用户中心数据模型列表数据
                UserCenterData centerData = (new Gson()).fromJson(object.getString("data"), new UserCenterDataTypeToken(this).getType());
                // getPhoto() and getCame() are dereferenced without checks, so a reply lacking
                // either throws and is only logged, leaving hasLoaded false.
                if (centerData != null) {
                    // 独牌相册数量
                    String photoNum = centerData.getPhoto().getPhoto_num();
                    String photoBg = centerData.getPhoto().getPhoto_bg();
                    // 游客数量
                    String cameNum = centerData.getCame().getCame_num();
                    // 获取个人相册数据
                    activity.photoList = centerData.getPhoto().getList();
                    // 获取个人信息
                    activity.accountData = centerData.getAccount();
                    // 发布图片列表
                    ArrayList<UserCenterHeadAlbumsData> headAlbumsDataArrayList = centerData.getAlbums();
                    // 游客列表
                    ArrayList<CameListData> cameListDataArrayList = centerData.getCame().getList();
                    if (!activity.hasLoaded) {
                        // 刷新中心布局
                        activity.setBackground(activity.photoList, photoNum, photoBg);
                        // 刷新相册
                        activity.setGallery(headAlbumsDataArrayList);
                        // The visitor section is filled only when the viewed user's id equals the
                        // logged-in user's id.
                        if (activity.viewedUserId != null && activity.viewedUserId.equals(Utils.get_user_id(activity.context))) {
                            // 刷新游客布局
                            activity.setVisitor(cameListDataArrayList, cameNum);
                        }
                    }
                    // 设置个人资料
                    activity.setPersonalData(activity.accountData);
                }
                // 当未加载过时
                if (!activity.hasLoaded) {
                    // This is reached even when centerData is null, so such a reply still marks
                    // the screen as loaded. Posting runs the scroll only after this callback
                    // returns.
                    activity.handler.post(activity.scrollToTopRunnable);
                    activity.hasLoaded = true;
                }
            } else {
                SM.toast(activity.context, object.getString("msg"));
            }

        } catch (Exception e) {
            Log4Trace.show(Log4Trace.getExceptionAllInformation(e));
        }
    }

    @Override
    public void getError(int errorNo) {
    }
}
