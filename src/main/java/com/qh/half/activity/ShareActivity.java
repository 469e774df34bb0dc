/*
 * Shows a share screen for a paired photo and sends it to a chosen social platform. onCreate reads
 * the LeftPhoto extra, finds the views, fills the left and right user panels, shows the cached
 * share bitmap and stores the leftid and rightid extras. A button click goes through onClick to
 * share(), which takes a screenshot of imageRootLayout. share() then builds platform-specific
 * content whose target URL depends on rightId, sets the share text and passes socialService to
 * ShareComment. onResume and onPause bracket the analytics page timing.
 */
package com.qh.half.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.plus.ImageCache;
import android.plus.ImageLoadUtil;
import android.plus.RoundImageView;
import android.plus.SM;
import android.plus.ScreenShot;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qh.half.model.LeftPhoto;
import com.qh.half.share.ShareComment;
import com.qh.imin.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.QZoneShareContent;
import com.umeng.socialize.media.SinaShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

/**
 * 分享界面activity
 */
public class ShareActivity extends Activity implements View.OnClickListener {

	private EditText editText;
	private ImageView weiboButton;
	private ImageView weixinButton;
	private ImageView weixinCircleButton;
	private ImageView doubanButton;
	private ImageView renrenButton;
	private ImageView qqButton;
	private ImageView qqZoneButton;
	private ImageView qqWeiboButton;
	private ImageView closeButton;
	private ImageView showImageView;
	private LinearLayout imageLayout;
	private RoundImageView leftHeadImage;
	private TextView leftNameText;
	private TextView leftAddressText;
	private RoundImageView rightHeadImage;
	private TextView rightNameText;
	private TextView rightAddressText;
	private RelativeLayout leftPanel;
	private RelativeLayout rightPanel;
	private LinearLayout imageRootLayout;

	/**
	 * The activity itself, passed to ImageLoadUtil when the head images are loaded in initClick.
	 */
	Context context = this;

	/** 友盟分享服务引用 */
	final UMSocialService socialService = UMServiceFactory.getUMSocialService("com.umeng.share");

	// 分享实现类
	ShareComment shareComment;

	/** QQ平台AppID */
	String qqAppId = "YOUR_QQ_APP_ID";

	/** 左边的数据模型 */
	LeftPhoto leftPhoto;

	/** 分享链接 url */
	String shareUrlLeft = "http://www.app.example/halfshare.php?leftid=";
	/**
	 * share() appends rightId to this URL when rightId is non-empty, and otherwise appends leftId
	 * to shareUrlLeft; for example, rightId "42" gives the URL ending in "?rightid=42".
	 */
	String shareUrlRight = "http://www.app.example/halfshare.php?rightid=";

	/** 左右区分 */
	String rightId;
	/**
	 * Both are set in onCreate from the "rightid" and "leftid" extras, and share() calls
	 * rightId.equals, so the rightid extra is expected to be present before any share button is
	 * clicked.
	 */
	String leftId;

	@Override
	protected void onResume() {
		super.onResume();
		// The page name must match the one passed to onPageEnd in onPause so the analytics agent
		// pairs the two calls.
		MobclickAgent.onPageStart("分享页面");
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Same page name as in onResume, closing the timing interval opened there.
		MobclickAgent.onPageEnd("分享页面");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_share);
		// 左侧个人信息取得
		leftPhoto = (LeftPhoto) getIntent().getSerializableExtra("data");
		// initView must run first: initClick registers listeners on the views that initView finds,
		// and calling it earlier would hit null fields.
		initView();
		initClick();
		// Kept for share(), which hands it the configured service after the content is set.
		this.shareComment = new ShareComment(this);

		// Displays the bitmap that other code stored in ImageCache under the key "SHARE_PIC".
		showImageView.setImageBitmap(ImageCache.getInstance().get("SHARE_PIC"));

		// 得到分享过来的左右图片ID
		Bundle bundle = this.getIntent().getExtras();
		// Empty and non-empty rightId choose between the right and left share URLs in share().
		rightId = bundle.getString("rightid");
		leftId = bundle.getString("leftid");
	}

	/**
	 * Looks up every view once and stores it in a field, because initClick, onClick and share()
	 * all use these references later.
	 */
	public void initView() {
		// 得到分享图片信息
		imageLayout = (LinearLayout) this.findViewById(R.id.imagelayout);
		showImageView = (ImageView) this.findViewById(R.id.showImageView);

		imageRootLayout = (LinearLayout) findViewById(R.id.layout_img_root);

		leftHeadImage = (RoundImageView) findViewById(R.id.img_left_head);
		leftNameText = (TextView) findViewById(R.id.txt_left_name);
		leftAddressText = (TextView) findViewById(R.id.txt_left_address);

		rightHeadImage = (RoundImageView) findViewById(R.id.img_right_head);
		rightNameText = (TextView) findViewById(R.id.txt_right_name);
		rightAddressText = (TextView) findViewById(R.id.txt_right_address);

		// 各个分享按钮
		weiboButton = (ImageView) findViewById(R.id.weibo);
		weixinButton = (ImageView) findViewById(R.id.weixin);
		weixinCircleButton = (ImageView) findViewById(R.id.weixinCricle);
		doubanButton = (ImageView) findViewById(R.id.douban);
		renrenButton = (ImageView) findViewById(R.id.renren);

		qqButton = (ImageView) findViewById(R.id.qq);
		qqZoneButton = (ImageView) findViewById(R.id.qqzone);
		qqWeiboButton = (ImageView) findViewById(R.id.qqweibo);

		closeButton = (ImageView) findViewById(R.id.img_close);
	}

	/**
	 * Routes all eight platform buttons and the close button to onClick, then fills the user
	 * panels from leftPhoto.
	 */
	public void initClick() {

		weiboButton.setOnClickListener(this);
		weixinButton.setOnClickListener(this);
		weixinCircleButton.setOnClickListener(this);
		doubanButton.setOnClickListener(this);
		renrenButton.setOnClickListener(this);
		qqButton.setOnClickListener(this);
		qqZoneButton.setOnClickListener(this);
		qqWeiboButton.setOnClickListener(this);

		// The close button also goes through onClick, under the img_close case.
		closeButton.setOnClickListener(this);

		// The left panel is filled only when leftPhoto exists and both its head image URL and its
		// address are non-null and non-empty; otherwise the layout defaults stay.
		if (null != leftPhoto && null != leftPhoto.getLeft_photo_user_head() && !leftPhoto.getLeft_photo_user_head().equals("") && leftPhoto.getLeft_photo_user_head().length() > 0 && null != leftPhoto.getLeft_photo_address() && leftPhoto.getLeft_photo_address().length() > 0) {
			// Loads the left user's head image from its URL into the round image view; the name
			// and address go through SM.getVerticalText before they are shown.
			ImageLoadUtil.show(context, leftPhoto.getLeft_photo_user_head(), leftHeadImage);
			leftNameText.setText(SM.getVerticalText(leftPhoto.getLeft_photo_user_name()));
			if (!leftPhoto.getLeft_photo_address().equals("")) {
				leftAddressText.setText(SM.getVerticalText(leftPhoto.getLeft_photo_address()));
			} else {
				leftAddressText.setText(SM.getVerticalText("来自星星的你"));
			}
		}

		// The right panel shows the entry of getRight_photo() at index getPage(); for example,
		// page 2 selects the third right photo. It is filled only when that entry and its head
		// image URL are non-null.
		if (null != leftPhoto && null != leftPhoto.getRight_photo() && !leftPhoto.getRight_photo().equals("") && leftPhoto.getRight_photo().size() > 0 && null != leftPhoto.getRight_photo().get(leftPhoto.getPage()) && null != leftPhoto.getRight_photo().get(leftPhoto.getPage()).getRight_photo_user_head()) {
			ImageLoadUtil.show(context, leftPhoto.getRight_photo().get(leftPhoto.getPage()).getRight_photo_user_head(), rightHeadImage);
			rightNameText.setText(SM.getVerticalText(leftPhoto.getRight_photo().get(leftPhoto.getPage()).getRight_photo_user_name()));
			// A null or empty right address shows the fixed fallback text instead.
			if (null != leftPhoto.getRight_photo().get(leftPhoto.getPage()).getRight_photo_address() && !leftPhoto.getRight_photo().get(leftPhoto.getPage()).getRight_photo_address().equals("")) {
				rightAddressText.setText(SM.getVerticalText(leftPhoto.getRight_photo().get(leftPhoto.getPage()).getRight_photo_address()));
			} else {
				rightAddressText.setText(SM.getVerticalText("来自星星的你"));
			}
		}
	}

	@Override
	public void onClick(View v) {

		// Each platform case calls share() first and then records a click event whose key names
		// that platform; the close case fades out its button and finishes the activity.
		switch (v.getId()) {
		case R.id.img_close:
			// 点击关闭，渐隐消失
			closeButton.startAnimation(AnimationUtils.loadAnimation(ShareActivity.this, R.anim.gradually));

			// 关闭当前界面
			finish();
			break;
		case R.id.weibo:
			share(SHARE_MEDIA.SINA);
			// 统计一次点击
			MobclickAgent.onEvent(this, "ShareToSINA_android");
			break;
		case R.id.weixin:
			share(SHARE_MEDIA.WEIXIN);
			// 统计一次点击
			MobclickAgent.onEvent(this, "ShareToWEIXIN_android");
			break;
		case R.id.weixinCricle:
			share(SHARE_MEDIA.WEIXIN_CIRCLE);
			// 统计一次点击
			MobclickAgent.onEvent(this, "ShareToWEIXIN_CIRCLE_android");
			break;
		case R.id.douban:
			share(SHARE_MEDIA.DOUBAN);
			// 统计一次点击
			MobclickAgent.onEvent(this, "ShareToDOUBAN_android");
			break;
		case R.id.renren:
			share(SHARE_MEDIA.RENREN);
			// 统计一次点击
			MobclickAgent.onEvent(this, "ShareToRENREN_android");
			break;
		case R.id.qq:
			share(SHARE_MEDIA.QQ);
			// 统计一次点击
			MobclickAgent.onEvent(this, "ShareToQQ_android");
			break;
		case R.id.qqzone:
			share(SHARE_MEDIA.QZONE);
			// 统计一次点击
			MobclickAgent.onEvent(this, "ShareToQZONE_android");
			break;
		case R.id.qqweibo:
			share(SHARE_MEDIA.TENCENT);
			// 统计一次点击
			MobclickAgent.onEvent(this, "ShareToTENCENT_android");
			break;

		default:
			break;
		}

	}

	/**
	 * 分享逻辑
	 * 
	 * @param platform
	 *            分享平台
	 */
	private void share(SHARE_MEDIA platform) {
		// 分享图片实现
		this.showImageView.buildDrawingCache();

		// The saved share text, else the share_info string resource.
		String shareText = SM.spLoadString(this, "sharetxt");
		// Both an empty string and the "no_value" marker count as no saved text, and in either
		// case the share_info string resource is used.
		if (shareText.equals("") || shareText.equals("no_value")) {
			shareText = this.getResources().getString(R.string.share_info);
		}
		// An empty saved title falls back to the fixed default below. Only the QZONE branch sets a
		// title.
		String title = SM.spLoadString(this, "title");

		title = title.equals("") ? "来拼另一半" : title; // 如果sharedpreference中为空，则使用默认的分享标题

		// WEIXIN, WEIXIN_CIRCLE, QZONE, QQ and SINA each build their own content with a screenshot
		// and a target URL. DOUBAN, RENREN and TENCENT fall to the final branch, which sets only
		// an image and no target URL.
		if (platform == SHARE_MEDIA.WEIXIN) {
			WeiXinShareContent weixinContent = new WeiXinShareContent();
			// 获取整个layout的截屏作为分享图片
			UMImage shareImage = new UMImage(this, new ScreenShot().takeViewShot(imageRootLayout));
			// 将图片放入微信层面的分享体
			weixinContent.setShareImage(shareImage);
			// 判断是否是left，如果是left，那么分享的url地址后面就跟上left的id，如果right那么就跟上right的id

			if (!rightId.equals("")) {
				// For example, rightId "" and leftId "7" take the else branch and give the URL
				// ending in "?leftid=7".
				weixinContent.setTargetUrl(shareUrlRight + rightId);
			} else {
				weixinContent.setTargetUrl(shareUrlLeft + leftId);
			}
			// The platform-specific content object is registered on the shared service before the
			// text is set below.
			socialService.setShareMedia(weixinContent);

		} else if (platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
			CircleShareContent circleMedia = new CircleShareContent();
			// 获取整个layout的截屏作为分享图片
			UMImage shareImage = new UMImage(this, new ScreenShot().takeViewShot(imageRootLayout));
			// 将图片放入微信朋友圈的分享体
			circleMedia.setShareImage(shareImage);
			// 判断是否是left，如果是left，那么分享的url地址后面就跟上left的id，如果right那么就跟上right的id

			if (!rightId.equals("")) {
				circleMedia.setTargetUrl(shareUrlRight + rightId);
			} else {
				circleMedia.setTargetUrl(shareUrlLeft + leftId);
			}
			socialService.setShareMedia(circleMedia);

		} else if (platform == SHARE_MEDIA.QZONE) {
			QZoneShareContent qZoneShareContent = new QZoneShareContent();
			// 设置qq空间分享内容
			qZoneShareContent.setTitle(title);
			// 获取整个layout的截屏作为分享图片
			UMImage shareImage = new UMImage(this, new ScreenShot().takeViewShot(imageRootLayout));
			qZoneShareContent.setShareImage(shareImage);

			// 判断是否是left，如果是left，那么分享的url地址后面就跟上left的id，如果right那么就跟上right的id
			if (!rightId.equals("")) {
				qZoneShareContent.setTargetUrl(shareUrlRight + rightId);
			} else {
				qZoneShareContent.setTargetUrl(shareUrlLeft + leftId);
			}
			socialService.setShareMedia(qZoneShareContent);

		} else if (platform == SHARE_MEDIA.QQ) {
			QQShareContent qqShareContent = new QQShareContent();

			// 获取整个layout的截屏作为分享图片
			UMImage shareImage = new UMImage(this, new ScreenShot().takeViewShot(imageRootLayout));
			// 将图片作为分享体放入
			qqShareContent.setShareImage(shareImage);

			// 判断是否是left，如果是left，那么分享的url地址后面就跟上left的id，如果right那么就跟上right的id
			if (!rightId.equals("")) {
				qqShareContent.setTargetUrl(shareUrlRight + rightId);
			} else {
				qqShareContent.setTargetUrl(shareUrlLeft + leftId);
			}
			socialService.setShareMedia(qqShareContent);
		} else if (platform == SHARE_MEDIA.SINA) {
			SinaShareContent sinaShareContent = new SinaShareContent();

			// 获取整个layout的截屏作为分享图片
			UMImage shareImage = new UMImage(this, new ScreenShot().takeViewShot(imageRootLayout));
			// 将图片作为微博分享体放入
			sinaShareContent.setShareImage(shareImage);
			// 判断是否是left，如果是left，那么分享的url地址后面就跟上left的id，如果right那么就跟上right的id
			if (!rightId.equals("")) {
				sinaShareContent.setTargetUrl(shareUrlRight + rightId);
			} else {
				sinaShareContent.setTargetUrl(shareUrlLeft + leftId);
			}
			socialService.setShareMedia(sinaShareContent);
		} else {
			// 这里是其他图标分享实现

			// 获取整个layout的截屏作为分享图片
			UMImage shareImage = new UMImage(this, new ScreenShot().takeViewShot(imageRootLayout));

			// Platforms without a dedicated content class get the screenshot set directly on the
			// service.
			socialService.setShareImage(shareImage);
		}

		// 分享实现
		socialService.setShareContent(shareText);
		// This runs after both the media and the text are set, so ShareComment receives a fully
		// configured service for the chosen platform.
		shareComment.share(platform, socialService);
	}

}
