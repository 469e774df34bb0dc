// Stand-in for the Umeng social SDK's SHARE_MEDIA: the platforms the app signs in to and shares to.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
	SINA, TENCENT, QZONE, RENREN, DOUBAN, QQ, WEIXIN, WEIXIN_CIRCLE
}
