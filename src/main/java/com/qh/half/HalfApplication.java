/*
 * Starts the process-wide SDKs (push, analytics, optional map and location, chat) when the process
 * starts, and exposes a static instance through which other code reaches the shared chat helper.
 * The static fields instance and applicationContext stay null until onCreate has run, so
 * getInstance returns null before then. The location client is created only when
 * Utils.isOpenBaiduMap() is true; otherwise locationClient stays null and callers must allow for
 * it. The contact-list, credential and logout methods only delegate to the single DemoHXSDKHelper.
 */
package com.qh.half;

import android.app.Application;
import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.androidquery.callback.BitmapAjaxCallback;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.SDKInitializer;
import com.easemob.EMCallBack;
import com.easemob.chatuidemo.DemoHXSDKHelper;
import com.easemob.chatuidemo.domain.User;
import com.qh.half.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

import unnamed.HalfLocationListener;

public class HalfApplication extends Application {
	
	private static HalfApplication instance;
	
	public LocationClient locationClient;
	
	/**
	 * Holds the callback from the most recent setLocationCallBack; each call replaces the previous
	 * one, and it is null until one is set.
	 */
	public LocationListener locationListener;
	
	public void setLocationCallBack(LocationListener locationListener){
		this.locationListener = locationListener;
	}
	
	public interface LocationListener{
		public void locationCallBack(BDLocation location);
	}
	
    public static Context applicationContext;
    public static String currentUserNick = "";
    /**
     * Built when the class loads, before onCreate, but it is given a context only by onInit at the
     * end of onCreate.
     */
    public static DemoHXSDKHelper hxSDKHelper = new DemoHXSDKHelper();
    public final String PREF_USERNAME = "username";
    
	@Override
	public void onLowMemory() {
		// Clears the AQuery bitmap cache so image memory is freed when the system reports low
		// memory.
		BitmapAjaxCallback.clearCache();
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		
		JPushInterface.setDebugMode(true); 	// 设置开启日志,发布时请关闭日志
		JPushInterface.init(this);     		// 初始化 JPush
		
		//禁用友盟自动统计
		MobclickAgent.openActivityDurationTrack(false);
		
		
		if(Utils.isOpenBaiduMap()){
			//百度地图
			SDKInitializer.initialize(this);
			locationClient = new LocationClient(this.getApplicationContext());
			locationClient.registerLocationListener(new HalfLocationListener(this));
		}
		
		// These are set after the SDK setup above, so getInstance() and applicationContext are
		// still null while those initializers run.
		applicationContext = this;
        instance = this;
        
        // 环信初始化SDK
        hxSDKHelper.onInit(applicationContext);
		
	}

	// 单例模式
	public static HalfApplication getInstance() {
		return instance;
	}
	
	/**
     * 获取内存中好友user list
     */
    public Map<String, User> getContactList() {
        return hxSDKHelper.getContactList();
    }

    /**
     * 设置好友user list到内存中
     *
     * @param contactList
     */
    public void setContactList(Map<String, User> contactList) {
        hxSDKHelper.setContactList(contactList);
    }

    public String getUserName() {
        return hxSDKHelper.getHXId();
    }

    public String getPassword() {
        return hxSDKHelper.getPassword();
    }

    /**
     * 设置用户名
     * 
     * @param username
     */
    public void setUserName(String username) {
        hxSDKHelper.setHXId(username);
    }

    /**
     * 设置密码
     * 
     * @param pwd
     */
    public void setPassword(String pwd) {
        hxSDKHelper.setPassword(pwd);
    }
    
    /**
     * 退出登录
     */
    public void logout(final EMCallBack emCallBack) {       
        hxSDKHelper.logout(emCallBack);
    }

}
