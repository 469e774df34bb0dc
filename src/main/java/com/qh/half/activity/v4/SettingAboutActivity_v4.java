/*
 * Shows the about page: a back image closes the screen through a listener, and a WebView loads the
 * about path under the v4 root URL. Resume and pause report page start and end to the analytics
 * library.
 */
package com.qh.half.activity.v4;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import com.qh.half.utils.ApiSite;
import com.qh.half.utils.Utils;
import com.qh.imin.R;
import com.umeng.analytics.MobclickAgent;

import unnamed.CloseAboutListener;

public class SettingAboutActivity_v4 extends Activity {
	Context context = this;
	WebView aboutWebView;
	ImageView backButton;
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("关于页面");
		MobclickAgent.onResume(this);
	}
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("关于页面");
		MobclickAgent.onPause(this);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting_about_v4);

		backButton = (ImageView) findViewById(R.id.txt_back);
		aboutWebView = (WebView) findViewById(R.id.webView1);
		// The listener receives the activity, so it can close it.
		backButton.setOnClickListener(new CloseAboutListener(this));

		// JavaScript runs, zoom is allowed but without on-screen controls, and the page starts at
		// FAR zoom density.
		aboutWebView.getSettings().setJavaScriptEnabled(true);
		aboutWebView.getSettings().setSupportZoom(true);
		aboutWebView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
		aboutWebView.getSettings().setBuiltInZoomControls(false);
		aboutWebView.loadUrl(Utils.get_url_root_v4(context)+ ApiSite.about);

	}

}
