// Stand-in for the Umeng social SDK's BaseShareContent: a platform-specific share (image, link, title).
package com.umeng.socialize.media;

public abstract class BaseShareContent {
	public void setShareImage(UMImage image) {
	}

	public void setTargetUrl(String url) {
	}

	public void setTitle(String title) {
	}
}
