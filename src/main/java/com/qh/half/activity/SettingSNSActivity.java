/*
 * Settings screen that links the user's accounts on several social platforms through the Umeng
 * social SDK. Each platform has a check box and a status label. onResume reads the SDK's stored
 * authorization for each platform and sets both, and toggling a box starts authorization or its
 * removal. Results arrive asynchronously through SnsAuthListener and NoSnsAuthListener. The static
 * refreshAuthStatus and uncheckMedia give outside classes a way to reach the private
 * updateAuthStatus and uncheckBox.
 */
package com.qh.half.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.qh.imin.R;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socialize.utils.OauthHelper;

import unnamed.FinishClickListener;
import unnamed.FollowResultListener;
import unnamed.NoSnsAuthListener;
import unnamed.SnsAuthListener;

public class SettingSNSActivity extends Activity implements CompoundButton.OnCheckedChangeListener{
	/**
	 * Settings made on this service's config, such as the SSO handler and the follow entry, apply
	 * to the calls made through it below.
	 */
	UMSocialService socialService = UMServiceFactory.getUMSocialService("com.umeng.login");
	private TextView sinaStatus,txwStatus,qqzoneStatus,renrenStatus,doubanStatus,qqStatus,weixinStatus,facebookStatus;
	private CheckBox cbSina,cbTxw,cbQqzone,cbRenren,cbDouban,cbQq,cbWeixin,cbFacebook;
	/**
	 * A single listener, built with this activity, is shared by every authorize call.
	 */
	private SocializeListeners.UMAuthListener authListener = new SnsAuthListener(this);
	private ImageView backButton;
	@Override
	protected void onPause() {
		super.onPause();
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting_sns);
		initView();
		//配置SSO
		socialService.getConfig().setSsoHandler(new SinaSsoHandler());
		
		// Only these six boxes get the change listener, so only their platforms can be toggled
		// here.
		cbSina.setOnCheckedChangeListener(SettingSNSActivity.this);
		cbQq.setOnCheckedChangeListener(SettingSNSActivity.this);		
		cbQqzone.setOnCheckedChangeListener(SettingSNSActivity.this);		
		cbRenren.setOnCheckedChangeListener(SettingSNSActivity.this);
		cbDouban.setOnCheckedChangeListener(SettingSNSActivity.this);		
		cbTxw.setOnCheckedChangeListener(SettingSNSActivity.this);
		
		backButton.setOnClickListener(new FinishClickListener(this));
	}

	public void initView(){
		backButton = (ImageView) findViewById(R.id.img_back_sns);
		
		sinaStatus = (TextView) findViewById(R.id.sq_sina);
		txwStatus = (TextView) findViewById(R.id.sq_txw);
		qqzoneStatus = (TextView) findViewById(R.id.sq_qqzoon);
		renrenStatus = (TextView) findViewById(R.id.sq_renren);
		doubanStatus = (TextView) findViewById(R.id.sq_douban);
		qqStatus = (TextView) findViewById(R.id.sq_qq);
		weixinStatus = (TextView) findViewById(R.id.sq_weixin);
		facebookStatus = (TextView) findViewById(R.id.sq_f);
		
		cbSina = (CheckBox) findViewById(R.id.cb_sina);
		cbTxw = (CheckBox) findViewById(R.id.cb_txw);
		cbQqzone = (CheckBox) findViewById(R.id.cb_qqzoon);
		cbRenren = (CheckBox) findViewById(R.id.cb_renren);
		cbDouban = (CheckBox) findViewById(R.id.cb_douban);
		cbQq = (CheckBox) findViewById(R.id.cb_qq);
		cbWeixin = (CheckBox) findViewById(R.id.cb_weixin);
		cbFacebook = (CheckBox) findViewById(R.id.cb_f);
	}
	
	public static void refreshAuthStatus(SettingSNSActivity act) {
		act.updateAuthStatus();
	}
	
	/**
	 * Setting each box fires onCheckedChanged, but authorize and deauthorize first check the
	 * stored state again, so a box that now matches that state starts no request. For example, an
	 * authorized platform gets checked, and authorize then skips because it is already
	 * authenticated.
	 */
	private void updateAuthStatus(){
		if (OauthHelper.isAuthenticated(this, SHARE_MEDIA.SINA)) {
			cbSina.setChecked(true);
			sinaStatus.setText(getResources().getString(R.string.sns_success));
			// follow() runs in both branches, so the Sina follow setup is applied on every
			// refresh, whether or not Sina is authorized.
			follow();
		}else{
			cbSina.setChecked(false);
			sinaStatus.setText(getResources().getString(R.string.no_sns));
			follow();
		}
		
		if (OauthHelper.isAuthenticated(this, SHARE_MEDIA.TENCENT)) {
			cbTxw.setChecked(true);
			txwStatus.setText(getResources().getString(R.string.sns_success));
		}else{
			cbTxw.setChecked(false);
			txwStatus.setText(getResources().getString(R.string.no_sns));
		}
		
		if (OauthHelper.isAuthenticated(this, SHARE_MEDIA.QZONE)) {
			cbQqzone.setChecked(true);
			qqzoneStatus.setText(getResources().getString(R.string.sns_success));
		}else{
			cbQqzone.setChecked(false);
			qqzoneStatus.setText(getResources().getString(R.string.no_sns));
		}
		
		if (OauthHelper.isAuthenticated(this, SHARE_MEDIA.RENREN)) {
			cbRenren.setChecked(true);
			renrenStatus.setText(getResources().getString(R.string.sns_success));
		}else{
			cbRenren.setChecked(false);
			renrenStatus.setText(getResources().getString(R.string.no_sns));
		}
		
		if (OauthHelper.isAuthenticated(this, SHARE_MEDIA.DOUBAN)) {
			cbDouban.setChecked(true);
			doubanStatus.setText(getResources().getString(R.string.sns_success));
		}else{
			cbDouban.setChecked(false);
			doubanStatus.setText(getResources().getString(R.string.no_sns));
		}
		
		if (OauthHelper.isAuthenticated(this, SHARE_MEDIA.QQ)) {
			cbQq.setChecked(true);
			qqStatus.setText(getResources().getString(R.string.sns_success));
		}else{
			cbQq.setChecked(false);
			qqStatus.setText(getResources().getString(R.string.no_sns));
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		switch (buttonView.getId()) {
		case R.id.cb_sina:{
			if(isChecked) 
				authorize(SHARE_MEDIA.SINA,sinaStatus);
			else 
				deauthorize(SHARE_MEDIA.SINA,sinaStatus);
			break;
		}
		case R.id.cb_txw:{
			if(isChecked)
				authorize(SHARE_MEDIA.TENCENT,txwStatus);
			else 
				deauthorize(SHARE_MEDIA.TENCENT,txwStatus);
			break;
		}
		case R.id.cb_qqzoon:{
			if(isChecked) 
				authorize(SHARE_MEDIA.QZONE,qqzoneStatus);
			else 
				deauthorize(SHARE_MEDIA.QZONE,qqzoneStatus);
			break;
		}
		case R.id.cb_renren:{
			if(isChecked) 
				authorize(SHARE_MEDIA.RENREN,renrenStatus);
			else 
				deauthorize(SHARE_MEDIA.RENREN,renrenStatus);
			break;
		}
		case R.id.cb_douban:{
			if(isChecked) 
				authorize(SHARE_MEDIA.DOUBAN,doubanStatus);
			else 
				deauthorize(SHARE_MEDIA.DOUBAN,doubanStatus);
			
			break;
		}
		case R.id.cb_qq:{
			if(isChecked) 
				authorize(SHARE_MEDIA.QQ,qqStatus);
			else 
				deauthorize(SHARE_MEDIA.QQ,qqStatus);
			break;
		}
		default:
			break;
		}	
	}
	
	@Override
	public void onResume() {
		super.onResume();
		updateAuthStatus();
	}

	/**
	 * 触发授权
	 */
	private void authorize(SHARE_MEDIA platform , TextView text) {
		// Starts the SDK's OAuth flow only when the platform has no stored authorization; the
		// outcome reaches authListener asynchronously.
		if (!OauthHelper.isAuthenticated(this, platform)) {
			socialService.doOauthVerify(this, platform, authListener);
		}
	}
	
	/**
	 * 去授权
	 */
	private void deauthorize(SHARE_MEDIA platform , TextView text) {
		// Removes the stored authorization only when one exists, and passes the platform's label
		// to NoSnsAuthListener.
		if (OauthHelper.isAuthenticated(this, platform)) {
			socialService.deleteOauth(this, platform, new NoSnsAuthListener(this,text));
		}
	}

	public static void uncheckMedia(SettingSNSActivity act, SHARE_MEDIA media) {
		act.uncheckBox(media);
	}
	/**
	 * Unchecking a box fires onCheckedChanged, which calls deauthorize, and that does nothing when
	 * the platform has no stored authorization. Platforms not listed are ignored.
	 */
	private void uncheckBox(SHARE_MEDIA media){
		switch (media) {
		case SINA:cbSina.setChecked(false);
			break;
		case QZONE:cbQqzone.setChecked(false);
			break;
		case QQ:cbQq.setChecked(false);
			break;
		case RENREN:cbRenren.setChecked(false);
			break;
		case TENCENT:cbTxw.setChecked(false);
			break;
		case DOUBAN:cbDouban.setChecked(false);
			break;
		default:
			break;
		}
	}
	public void follow(){
		// Adds the Sina follow entry and sets FollowResultListener on the shared config. Because
		// updateAuthStatus calls this method, it runs again on every resume.
		SocializeConfig config = socialService.getConfig();
		
		config.addFollow(SHARE_MEDIA.SINA, new String[]{"5252752464"});
		config.setOauthDialogFollowListener(new FollowResultListener(this));
	}
}
