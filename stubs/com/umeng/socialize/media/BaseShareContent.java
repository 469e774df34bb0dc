// Stand-in for the Umeng social SDK's BaseShareContent: a platform-specific share (image, link, title).
package com.umeng.socialize.media;

public abstract class BaseShareContent {
	private UMImage image;
	private String targetUrl;

	public void setShareImage(UMImage image) {
		this.image = image;
	}

	public UMImage getShareImage() {
		return image;
	}

	public void setTargetUrl(String url) {
		targetUrl = url;
	}

	public String getTargetUrl() {
		return targetUrl;
	}

	/**
	 * The title is dropped here; the SDK keeps it.
	 */
	public void setTitle(String title) {
	}
}
