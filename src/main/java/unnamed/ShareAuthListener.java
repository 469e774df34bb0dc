/*
 * Auth listener for sharing: once a platform authorizes, it shares the comment through that
 * platform with the stored service and post listener. An auth error shows a short "share failed"
 * toast, and start and cancel do nothing.
 */
package unnamed;

import android.os.Bundle;
import android.widget.Toast;

import com.qh.half.share.ShareComment;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;

public   class ShareAuthListener implements SocializeListeners.UMAuthListener{
     final ShareComment comment;
    /**
     * The service and post listener are captured at construction and passed unchanged to share.
     */
    private final UMSocialService service;
    private final SocializeListeners.SnsPostListener listener;

    public ShareAuthListener(ShareComment comment, UMSocialService service, SocializeListeners.SnsPostListener listener) {
        this.comment =comment;
        this.service =service;
        this.listener =listener;
    }

    public void onStart(SHARE_MEDIA arg0) {

    }


    public void onComplete(Bundle value, SHARE_MEDIA platform) {
        comment.share(platform, service, listener);
    }


    public void onError(SocializeException e, SHARE_MEDIA platform) {
        // The toast is shown against the activity the comment exposes.
        Toast.makeText(ShareComment.getActivity(comment), "分享失败", Toast.LENGTH_SHORT).show();
    }


    public void onCancel(SHARE_MEDIA platform) {

    }


}
