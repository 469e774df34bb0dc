/*
 * Invites friends through Sina Weibo. On click it logs a Umeng analytics event and sets the share
 * text and an image from a drawable resource on the adapter's social service. It then shares to
 * SHARE_MEDIA.SINA through adapter.shareComment.
 */
package unnamed;

import android.view.View;

import com.qh.half.adapter.SinaFriendAdapter;
import com.qh.imin.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class SinaInviteClickListener implements android.view.View.OnClickListener {

	final SinaFriendAdapter adapter;

	public SinaInviteClickListener(SinaFriendAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		MobclickAgent.onEvent(SinaFriendAdapter.getContextOf(adapter), "InviteSINA_android");
		adapter.socialService.setShareContent("给你推荐一个好玩的手机APP名字叫一半，我们一起来玩吧！http://www.shareapp.example");
		adapter.socialService.setShareImage(new UMImage(SinaFriendAdapter.getContextOf(adapter), R.drawable.ic_input_add));
		adapter.shareComment.share(SHARE_MEDIA.SINA, adapter.socialService);
	}

}
