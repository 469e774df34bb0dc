/*
 * Offers sign-in through a centred dialog with QQ, WeChat and Weibo OAuth buttons and a
 * phone-login link. The constructor registers the QQ and WeChat SSO handlers with the social SDK
 * before any button can be used. The dialog is built on the first call to dialogWithLogin and
 * reused afterwards. Each provider click records loginType and then starts OAuth with the shared
 * authListener. The static accessors give other code access to the private loginType and
 * dataListener.
 */
package com.qh.half.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.plus.Log4Trace;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.qh.half.activity.v3.PhoneLoginActivity;
import com.qh.imin.R;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;

import unnamed.LoginAuthListener;
import unnamed.ThirdPartyLoginListener;
import unnamed.FollowStatusListener;

public class LoginDialog {
	public Context context;
	public UMSocialService socialService;
	public Dialog dialog;
	public LoginDialogCallback callback;
	LoginDialogOnClickListener clickListener;

	/**
	 * Stays empty until a provider button is clicked; phone login does not change it.
	 */
	private String loginType = "";
	/**
	 * Both listeners are created with this instance, so one LoginDialog serves as their shared
	 * state across the OAuth flow.
	 */
	private SocializeListeners.UMAuthListener authListener = new  LoginAuthListener(this);
	private SocializeListeners.UMDataListener dataListener = new ThirdPartyLoginListener(this);
	
	public interface LoginDialogCallback{
		public void callback();
	}
	
	public LoginDialog(Context context,UMSocialService socialService,LoginDialogCallback callback){
		this.context = context;
		this.socialService = socialService;
		this.callback = callback;
		clickListener = new LoginDialogOnClickListener();
		String qq_id = "YOUR_QQ_APP_ID";
		String qq_key = "YOUR_QQ_APP_KEY";
		// The context must be an Activity because of this cast.
		UMQQSsoHandler qqSsoHandler = new UMQQSsoHandler((Activity)context, qq_id, qq_key);
		qqSsoHandler.addToSocialSDK();
		String wx_id = "YOUR_WX_APP_ID";
		String wx_key = "YOUR_WX_APP_SECRET";
		UMWXHandler wxHandler = new UMWXHandler(context,wx_id,wx_key);
		wxHandler.addToSocialSDK();
	}
	
	public void dialogWithLogin(){
		// The first call builds and shows the dialog; each later call toggles it, dismissing it
		// when visible and showing it again when hidden.
		if(dialog==null){
			dialog = new  Dialog(context);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			Window window = dialog.getWindow();
			window.setGravity(Gravity.CENTER);
			window.setBackgroundDrawable(new ColorDrawable());
			View view =  LayoutInflater.from(context).inflate(R.layout.view_dialog_login, null);
			view.findViewById(R.id.layout_login_dialog_qq).setOnClickListener(clickListener);
			view.findViewById(R.id.layout_login_dialog_wechat).setOnClickListener(clickListener);
			view.findViewById(R.id.layout_login_dialog_weibo).setOnClickListener(clickListener);
			TextView txt_phone_login = (TextView)view.findViewById(R.id.txt_phone_login);
			txt_phone_login.setOnClickListener(clickListener);
			// Underlines the phone-login text and turns on anti-aliasing for its paint.
			txt_phone_login.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
			txt_phone_login.getPaint().setAntiAlias(true);
			window.setContentView(view);
			view.startAnimation(AnimationUtils.loadAnimation(context,R.anim.umeng_socialize_shareboard_animation_in));
			dialog.setCancelable(true);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
				try {
					// If the platform lacks this ID, getIdentifier returns 0, findViewById finds
					// nothing and the null check skips the recolouring; any exception is logged.
					int dividerId = context.getResources().getIdentifier("android:id/titleDivider", null,null);
					View divider = dialog.findViewById(dividerId);
					if (divider != null) {
						divider.setBackgroundColor(Color.parseColor("#00000000"));
					}
				} catch (Exception e) {
					Log4Trace.show(e);
				}
			}
			dialog.show();
		}else{
			if(dialog.isShowing()){
				dialog.dismiss();
			}else{
				dialog.show();
			}
		}
	}
	
	public void follow(){
		// Adds a Weibo account to the follow list and attaches a follow-status listener; both go
		// on the shared service config.
		SocializeConfig config = socialService.getConfig();
		config.addFollow(SHARE_MEDIA.SINA, new String[]{"YOUR_WEIBO_UID"});
		config.setOauthDialogFollowListener(new FollowStatusListener(this));
	}
	
	public class LoginDialogOnClickListener implements View.OnClickListener{
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
				case R.id.layout_login_dialog_qq:
					loginType = "qq";
					socialService.doOauthVerify(context, SHARE_MEDIA.QQ, authListener);
					break;
				case R.id.layout_login_dialog_wechat:
					loginType = "wx";
					socialService.doOauthVerify(context, SHARE_MEDIA.WEIXIN, authListener);
					break;
				case R.id.layout_login_dialog_weibo:
					// For Weibo the follow setup and the Sina SSO handler are both applied on
					// every click, before OAuth starts.
					follow();
					loginType = "wb";
					socialService.getConfig().setSsoHandler(new SinaSsoHandler());
					socialService.doOauthVerify(context, SHARE_MEDIA.SINA, authListener);
					break;
				case R.id.txt_phone_login:
					// Closes the dialog before opening the phone-login screen.
					if(dialog!=null && dialog.isShowing()){
						dialog.dismiss();
					}
					context.startActivity(new Intent(context, PhoneLoginActivity.class));
					break;
				default:
					break;
			}
		}
	}

	/**
	 * Static accessor that lets other code read the private login type.
	 */
	public static String getLoginType(LoginDialog loginDialog) {
		return loginDialog.loginType;
	}
	
	public static SocializeListeners.UMDataListener getDataListener(LoginDialog loginDialog) {
		return loginDialog.dataListener;
	}
}
