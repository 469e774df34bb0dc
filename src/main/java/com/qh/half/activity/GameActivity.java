/*
 * Shows a web-based game whose title and address arrive as the intent extras "name" and "url". The
 * game loads in a WebView with JavaScript, DOM storage and plugins on and caching off. A
 * GameJsBridge is exposed to page script under the name "half", and GameWebViewClient is installed
 * as the page client. The inner GameChromeClient turns JavaScript alert() calls into native
 * dialogs. The top-left button closes the screen, and the top-right one requests a ranking list
 * that RankListCallback handles.
 */
package com.qh.half.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.plus.JsonTask;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.qh.imin.R;
import com.umeng.analytics.MobclickAgent;

import unnamed.GameJsBridge;
import unnamed.GameWebViewClient;
import unnamed.RankListCallback;

/**
 *	游戏包裹activity
 */
public class GameActivity extends Activity implements View.OnClickListener {

	public Context context = this;
    
    WebView webView;
    
	String url;
	
	WebChromeClient chromeClient = new GameChromeClient();
	
	/**
	 * onPageStart and onPageEnd are called by hand because HalfApplication turns off Umeng's
	 * automatic activity tracking, so each resume is paired with the matching pause.
	 */
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(this.getClass().getSimpleName());
		MobclickAgent.onResume(this);
	}
	
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(this.getClass().getSimpleName());
		MobclickAgent.onPause(this);
	}
	
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_game);
        
		String gameName = getIntent().getStringExtra("name");
		((TextView)findViewById(R.id.tv_setting_title)).setText(gameName);
		
		url = getIntent().getStringExtra("url");
		
		webView = (WebView) findViewById(R.id.webview);
		
		webView.getSettings().setJavaScriptEnabled(true); 		//设置WebView是否使用JavaScript脚本  
	  
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		webView.getSettings().setDomStorageEnabled(true);

		webView.getSettings().setPluginState(WebSettings.PluginState.ON);//多媒体资源默认是不加载的如果你的H5页面有视频的话那么就需要调用此语句。

		// LOAD_NO_CACHE makes every load go to the network, so the page always gets the server's
		// current files.
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		// 如果不设置WebChromeClient，则JS里面的alert等不会弹出
		webView.setWebChromeClient(chromeClient);
		// The bridge and clients are installed before loadUrl, so the page's scripts can see
		// "half" from the first page onward.
		webView.addJavascriptInterface(new GameJsBridge(this), "half");
		webView.setWebViewClient(new GameWebViewClient(this));

        webView.loadUrl(url);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.img_top_left:this.finish();break; //左上角返回
		case R.id.txt_top_right:
			//右上角排行
			new JsonTask(context,"http://203.0.113.10:81/api/half_game_top.php",new RankListCallback(this),0,false).asyncJson(null,true);
			break;
		default:
			break;
		}
	}
	
	
	/**
	 * 
	 * 处理alert对话框的监听类
	 * 
	 */
	class GameChromeClient extends WebChromeClient {

		@Override
		public boolean onJsAlert(WebView view, String url, String message,
				JsResult result) {
			AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
			builder.setTitle("提示").setMessage(message)
					.setPositiveButton("确定", null);
			builder.setCancelable(false);
			builder.create().show();
			// The alert is confirmed at once instead of when the dialog button is pressed, so the
			// page's script continues while the dialog is still showing. Returning true stops
			// WebView from showing its own alert.
			result.confirm();
			return true;
		}
	}

}
