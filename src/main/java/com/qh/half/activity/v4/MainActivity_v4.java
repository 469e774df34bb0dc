/*
 * Runs the main screen: a drawer, a tag bar over a ViewPager, the chat badge and the user's head
 * image. onCreate binds the views and registers MainReloadReceiver for "unread". It then fires the
 * update check, share-text and chat-login requests, builds the login dialog, and either starts the
 * application's Baidu LocationClient or stores default location values and loads the home data at
 * once. onResume refreshes the unread badge and login state and restarts location if no fix is
 * stored; onPause and onDestroy stop it. Helper classes reach the private receivers, handler and
 * callback through the static accessors at the end.
 */
package com.qh.half.activity.v4;

import android.app.Activity;
import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.plus.ImageLoadUtil;
import android.plus.JsonTask;
import android.plus.Log4Trace;
import android.plus.RoundImageView;
import android.plus.SM;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.qh.half.HalfApplication;
import com.qh.half.activity.HuanXinBaseActivity;
import com.qh.half.activity.HuanXinChatActivity;
import com.qh.half.model.UtagData;
import com.qh.half.share.UMShare;
import com.qh.half.utils.ApiSite;
import com.qh.half.utils.LoginDialog;
import com.qh.half.utils.Utils;
import com.qh.imin.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.sso.UMSsoHandler;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Timer;

import unnamed.AliasHandler;
import unnamed.AppUpdateCallback;
import unnamed.BlackHideTimerTask;
import unnamed.DrawerStateListener;
import unnamed.HuanxinLoginCallback;
import unnamed.MainHuanXinCallBack;
import unnamed.MainListCallback;
import unnamed.MainLocationListener;
import unnamed.MainLoginDialogCallback;
import unnamed.MainReloadReceiver;
import unnamed.MainMessageAckReceiver;
import unnamed.PassthroughReceiver;
import unnamed.ShareInfoCallback;
import unnamed.TagAliasResultCallback;

public class MainActivity_v4 extends HuanXinBaseActivity implements View.OnClickListener {

	public Context							context			= this;
	BroadcastReceiver						receiver;

	DrawerLayout							drawerLayout;
	LinearLayout							drawerContent;
	RoundImageView							headImage;
	TextView								tipText;
	public ViewPager						viewPager;
	public ImageView						img_black;

	TextView								chatCountText;
	ImageView								chatImage;
	public ImageView						cameraImage;
	public ImageView						errorImage;

	/**
	 * This is the shared client taken from HalfApplication. It stays null when
	 * Utils.isOpenBaiduMap() is false, which is why every use checks it for null.
	 */
	private LocationClient					locationClient;							// 百度API
	/**
	 * Never assigned in this class. onResume treats null as "no fix yet" and restarts the client.
	 */
	public BDLocation						location;
	HorizontalScrollView					tagScrollView;
	public LinearLayout						navLayout;
	/**
	 * Time of the last back press that showed the exit toast. onBackPressed finishes only if the
	 * next press comes within backInterval.
	 */
	private long							lastBackTime		= 0;
	private long							backInterval		= 2000;																				// 2s
	/**
	 * Set to 1 when the last toggle opened the drawer and to 0 when it closed it; setDrawerOpen
	 * also writes it.
	 */
	private int								drawerOpen			= 0;
	public LoginDialog						loginDialog;
	/**
	 * Shared by the LoginDialog and by onActivityResult, which passes SSO results back to it.
	 */
	final UMSocialService					shareService		= UMServiceFactory.getUMSocialService("com.umeng.login");

	/**
	 * tags, tagLayouts and tagTexts are read index by index against the ViewPager page index, as
	 * in tags.get(viewPager.getCurrentItem()) in onClick and the last-page check in
	 * refreshLoginState.
	 */
	public ArrayList<UtagData>				tags				= new ArrayList<UtagData>();
	public ArrayList<LinearLayout>			tagLayouts			= new ArrayList<LinearLayout>();
	public ArrayList<TextView>				tagTexts			= new ArrayList<TextView>();
	
	

	public int								currentTag			= 0;
	Intent									intent;


	private MessageReceiver					messageReceiver;



	private BroadcastReceiver				ackMessageReceiver		= new MainMessageAckReceiver(MainActivity_v4.this);


	// 推送
	private BroadcastReceiver				pushReceiver		= new PassthroughReceiver(MainActivity_v4.this);
	/**
	 * The what code of the message that sendAliasMessage posts to handler.
	 */
	public static final int				MSG_SET_ALIAS		= 1001;
	private final TagAliasCallback			aliasCallback		= new TagAliasResultCallback(MainActivity_v4.this);

	private final Handler					handler				= new AliasHandler(MainActivity_v4.this);


	

	@Override
	public void onResume() {
		super.onResume();

		// ★メイン画面統計★//
		MobclickAgent.onPageStart("主页面");
		MobclickAgent.onResume(this);
		// ★メイン画面統計ここまで!★//

		Utils.clearSp4Photo(context);
		
		EMChatManager.getInstance().activityResumed();
		
		// Runs on every resume, so the badge and head image are recomputed each time, and for a
		// logged-in user the alias and login request are sent again.
		refreshUnreadCount();
		refreshLoginState();
		// A pause before the first fix stopped the location client: start it again.
		if (locationClient != null && location == null && !locationClient.isStarted()) {
			((HalfApplication) getApplication()).setLocationCallBack(new MainLocationListener(MainActivity_v4.this));
			locationClient.start();
		}
	}

	@Override
	protected void onPause() {

		// Clears the application's callback for this activity before stopping the shared client.
		// onResume starts the client again only while no fix is stored.
		if (locationClient != null && locationClient.isStarted()) {
			((HalfApplication) getApplication()).setLocationCallBack(null);
			locationClient.stop();
		}

		super.onPause();

		// ★メイン画面統計★//
		MobclickAgent.onPageEnd("主页面");
		MobclickAgent.onPause(this);
		// ★メイン画面統計!ここまで★//
	}

	@Override
	protected void onDestroy() {

		if (locationClient != null && locationClient.isStarted()) {
			((HalfApplication) getApplication()).setLocationCallBack(null);
			locationClient.stop();
		}

		super.onDestroy();


		// receiver is always registered in onCreate, so it is unregistered directly. Each of the
		// other three is wrapped on its own, so an IllegalArgumentException for one that was never
		// registered does not skip the rest.
		unregisterReceiver(receiver);

		try {
			unregisterReceiver(messageReceiver);
		}
		catch (Exception e) {

		}

		try {
			unregisterReceiver(ackMessageReceiver);
		}
		catch (Exception e) {

		}

		try {
			unregisterReceiver(pushReceiver);
		}
		catch (Exception e) {

		}
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		
		
		

		img_black		= (ImageView) findViewById(R.id.img_black);
		drawerLayout	= (DrawerLayout) findViewById(R.id.drawerLayout_root);
		drawerContent	= (LinearLayout) findViewById(R.id.drawerLayout);

		viewPager		= (ViewPager) findViewById(R.id.viewpager);
		chatCountText	= (TextView) findViewById(R.id.txt_chat);
		chatImage		= (ImageView) findViewById(R.id.img_chat);

		cameraImage		= (ImageView) findViewById(R.id.img_camera);
		errorImage		= (ImageView) findViewById(R.id.img_error);
		headImage		= (RoundImageView) findViewById(R.id.img_head);
		tipText			= (TextView) findViewById(R.id.txt_tip);

		ViewGroup.LayoutParams params = headImage.getLayoutParams();
		// Makes the head image square at a 4.5th of the screen width; for example, a width of 1080
		// px gives 240 by 240.
		params.width	= (int) (SM.getScreenWidth((Activity) context) / 4.5);
		params.height	= params.width;
		headImage.setLayoutParams(params);

		tagScrollView	= (HorizontalScrollView) findViewById(R.id.horizontalScrollView);
		navLayout		= (LinearLayout) findViewById(R.id.layout_nav);

		img_black.setScaleType(ImageView.ScaleType.CENTER_CROP);
		
		Utils.loadBigLocResImg(context, img_black, 500, "bg_start.png", "/sdcard/yiban/images/d51f86a4v3d1fh86a45h1xg534");
		
		// Starts with the pager hidden and the error image shown; tapping the error image calls
		// navLoadData(true).
		viewPager.setVisibility(View.GONE);
		errorImage.setVisibility(View.VISIBLE);
		Utils.loadBigLocResImg(context, errorImage, 500, "bg_error.jpg", "/sdcard/yiban/images/f8asf2318a4h8s4gh18y4j5d16");

		Utils.checkHalfFont(context);
		
		
		// 推送
		BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(context);
		// Only DEFAULT_LIGHTS is set, so notifications built by this default builder take the
		// default lights but not the default sound or vibration.
		builder.notificationDefaults = Notification.DEFAULT_LIGHTS;
		JPushInterface.setDefaultPushNotificationBuilder(builder);


		// 刷新各个未读信息标志
		receiver		= new MainReloadReceiver(MainActivity_v4.this);
		IntentFilter filter_reload = new IntentFilter();
		filter_reload.addAction("unread");
		registerReceiver(receiver, filter_reload);

		Utils.checkHalfPath(context);

		// These three startup requests run without waiting on each other, and each result goes to
		// the callback passed to its JsonTask.
		checkUpdate();
		
		loadShareText();
		
		getHuanXinData();

		// 实例化登陆Dialog
		loginDialog = new LoginDialog(context, shareService, new MainLoginDialogCallback(MainActivity_v4.this));
		
		if(Utils.isOpenBaiduMap()){
			
			// The options are set and the listener handed to the application before start(), so
			// fixes come in high-accuracy mode, in bd09ll coordinates, with an address.
			locationClient = ((HalfApplication) getApplication()).locationClient;
			// 定位
			LocationClientOption option = new LocationClientOption();
			option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy); // 设置定位模式
			option.setCoorType("bd09ll"); // 返回的定位结果是百度经纬度
			option.setIsNeedAddress(true);
			locationClient.setLocOption(option);
			((HalfApplication) getApplication()).setLocationCallBack(new MainLocationListener(MainActivity_v4.this));
			locationClient.start();
		}else{
			// With location off, fixed coordinates of "0", a city id and a city name are stored
			// instead, and the home data is requested right away with showLoading false.
			SM.spSaveString(context, "user_longitude", "0");
			SM.spSaveString(context, "user_latitude", "0");
			SM.spSaveString(context, "user_city_id", "257");
			SM.spSaveString(context, "user_city_name", "广州");
			navLoadData(false);
		}

		// Runs once, on a Timer thread, 4000 ms after creation.
		new Timer().schedule(new BlackHideTimerTask(MainActivity_v4.this), 4000);

		drawerLayout.setDrawerListener(new DrawerStateListener(MainActivity_v4.this));
	}

	/**
	 * 刷新未读的聊天条数
	 * 
	 */
	public void refreshUnreadCount() {

		// The push_type_41 flag counts as one item. Each unread message whose anonymous attribute
		// isn't "1" adds one more. hasUnread is set only by a counted message that was received
		// and whose chat_type isn't "1".
		int			total			= SM.spLoadBoolean(context, "push_type_41") ? 1 : 0;
		boolean		hasUnread		= false;
		// 获取所有会话，包括陌生人
		Hashtable<String, EMConversation> conversations	= EMChatManager.getInstance().getAllConversations();

		for (EMConversation conversation : conversations.values()) {
			if (conversation.getAllMessages().size() != 0) {

				List<EMMessage> list = conversation.getAllMessages();
				for (EMMessage msg : list) {
					if (!msg.getStringAttribute("anonymous", "").equals("1")) {
						if (msg.isUnread()) {
							total++;
							if (msg.direct == EMMessage.Direct.RECEIVE && !msg.getStringAttribute("chat_type", "").equals("1")) {
								hasUnread = true;
							}
						}
					}
				}
			}
		}

		// For example, the flag on plus two such received messages gives "3" with the unread_1
		// icon. The flag on with no messages gives "1" with unread_2. Totals above 99 show "99+",
		// and zero clears the text.
		if (total > 0) {
			if (total > 99) {
				chatCountText.setText("99+");
			} else {
				chatCountText.setText(String.valueOf(total));
			}

			if (hasUnread) {
				chatImage.setImageResource(R.drawable.selector_chat_tips_unread_1);
			} else {
				chatImage.setImageResource(R.drawable.selector_chat_tips_unread_2);
			}

		} else {
			chatCountText.setText("");
			chatImage.setImageResource(R.drawable.selector_chat_tips);
		}
	}

	public void refreshLoginState() {

		// no_value is the id checked for here to mean nobody is logged in.
		if (!Utils.get_user_id(context).equals("no_value")) {
			
			sendAliasMessage(Utils.get_user_id(context));
			
			

			HashMap<String,Object> params = new HashMap<String,Object>();
			params.put("pass_key", ApiSite.pass_key);
			params.put("user_id", Utils.get_user_id(context));

			// Sent on every call, which means on every resume while logged in; MainHuanXinCallBack
			// receives the response.
			JsonTask loginTask = new JsonTask(context, Utils.get_url_root_v4(context)+ApiSite.half_login_action, new MainHuanXinCallBack(MainActivity_v4.this), 1);
			loginTask.asyncJson(params, true);
			
			

			if (Utils.get_user_head_url(context) != null) {
				ImageLoadUtil.show(context, Utils.get_user_head_url(context), headImage);
			}

			tipText.setText("点击编辑/查看");

			Log4Trace.show("已有用户ID，显示登录状态");
		} else {
			headImage.setImageResource(R.drawable.icon_defalu_head);
			tipText.setText("点击登录");
			Log4Trace.show("用户暂未登录");
		}

		// The camera button is hidden on the last page. With no tags, size() - 1 is -1, which
		// never equals a page index, so the button stays visible.
		if (viewPager != null && tagLayouts != null) {
			if (viewPager.getCurrentItem() == tagLayouts.size() - 1) {
				cameraImage.setVisibility(View.GONE);
			} else {
				cameraImage.setVisibility(View.VISIBLE);
			}
		}
	}

	

	public void checkUpdate() {
		// Uses ApiSite.update as a full URL, without the get_url_root_v4 prefix the other requests
		// use, and sends no parameters.
		JsonTask updateTask = new JsonTask(context, ApiSite.update, new AppUpdateCallback(MainActivity_v4.this), 1,false);
		updateTask.asyncJson(null, true);
	}


	public void navLoadData(boolean showLoading) {
		HashMap<String,Object> params = new HashMap<String,Object>();

		params.put("pass_key", ApiSite.pass_key);

		// Each value that reads as no_value is sent as an empty string, so the request always
		// carries all four keys. Longitude, latitude and city name are turned into text with
		// String.valueOf before the check.
		if (Utils.get_user_id(context).equals("no_value")) {
			params.put("user_id", "");
		} else {
			params.put("user_id", Utils.get_user_id(context));
		}

		if (String.valueOf(Utils.get_user_longitude(context)).equals("no_value")) {
			params.put("user_longitude", "");
		} else {
			params.put("user_longitude", String.valueOf(Utils.get_user_longitude(context)));
		}

		if (String.valueOf(Utils.get_user_latitude(context)).equals("no_value")) {
			params.put("user_latitude", "");
		} else {
			params.put("user_latitude", String.valueOf(Utils.get_user_latitude(context)));
		}

		if (String.valueOf(Utils.get_user_city_name(context)).equals("no_value")) {
			params.put("city_name", "");
		} else {
			params.put("city_name", String.valueOf(Utils.get_user_city_name(context)));
		}

		// showLoading goes through as the last JsonTask argument: true from the error-image retry
		// and false from onCreate.
		JsonTask homeTask = new JsonTask(context, Utils.get_url_root_v4(context)+ApiSite.half_home_v4, new MainListCallback(MainActivity_v4.this), 1, showLoading);
		homeTask.asyncJson(params, true);
	}

	

	public void highlightTag(int position) {

		// position must be a valid index into both tagLayouts and tagTexts, which are expected to
		// have the same length.
		for (int i = 0; i < tagLayouts.size(); i++) {
			// Resets every tab first so that only position stays highlighted.
			tagLayouts.get(i).setBackgroundColor(Color.TRANSPARENT);
			tagTexts.get(i).setTextColor(getResources().getColor(R.color.txt_comment3));
		}

		tagLayouts.get(position).setBackgroundResource(R.drawable.shape_main_text);
		tagTexts.get(position).setTextColor(Color.WHITE);

		// Scroll offset is the summed width of the tabs before position, e.g. widths 120 and 90 with
		// position 2 give 210, so the selected tab sits at the left edge. Widths are 0 before layout.
		int x = 0;
		for (int i = 0; i < position; i++) {
			x += tagLayouts.get(i).getWidth();
		}

		tagScrollView.scrollTo(x, 0);

	}
	
	public void getHuanXinData(){
		
		// Requests login data only while the chat client is disconnected. This request sends the
		// id under uid rather than user_id.
		if (!EMChatManager.getInstance().isConnected()) {// 未连接
			HashMap<String,Object> params = new HashMap<String,Object>();
			params.put("pass_key", ApiSite.pass_key);
			params.put("uid", Utils.get_user_id(context));

			JsonTask huanXinTask = new JsonTask(context, Utils.get_url_root_v4(context)+ApiSite.half_huanxin, new HuanxinLoginCallback(MainActivity_v4.this), 1,false);
			huanXinTask.asyncJson(params, true);
		}
	}
	
	
	@Override
	public void onBackPressed() {

		// An open drawer is closed without touching lastBackTime, so that press doesn't count as
		// the first of the two.
		if (drawerLayout.isDrawerOpen(drawerContent)) {
			drawerLayout.closeDrawer(drawerContent);
		} else {
			long currentTime = new Date().getTime();
			// For example, a first press at t shows the toast and stores t. A press at t+1500 then
			// finishes, while one at t+2500 shows the toast again and restarts the window.
			if (currentTime - lastBackTime < backInterval) {
				finish();
			}
			else {
				lastBackTime = currentTime;
				SM.toast(context, getResources().getString(R.string.leaft));
			}
		}

	}




	/**
	 * Handles chat message broadcasts that carry from and msgid extras. It is stored through
	 * setMessageReceiver and unregistered in onDestroy.
	 */
	public class MessageReceiver extends BroadcastReceiver {
		

		@Override
		public void onReceive(Context context, Intent intent) {
			Log4Trace.show("环信来了，TabHostActivity");
			String from = intent.getStringExtra("from");
			
			String msgId = intent.getStringExtra("msgid");
			
			EMMessage message = EMChatManager.getInstance().getMessage(msgId);
			
			
			
			// 当前不在该会话的聊天界面时才处理
			if (HuanXinChatActivity.activityInstance == null
					|| (message.getChatType() == EMMessage.ChatType.GroupChat
							? !message.getTo().equals(HuanXinChatActivity.activityInstance.getToChatUsername())
							: !from.equals(HuanXinChatActivity.activityInstance.getToChatUsername()))) {
				
				// Reached only when no chat screen is open or the open chat is another
				// conversation. Group messages are matched by their recipient and other messages
				// by their sender against that screen's chat user name. abortBroadcast keeps an
				// ordered broadcast from going on to lower-priority receivers.
				abortBroadcast();
				
				
				notifyNewMessage(message);

				// Anonymous messages set a separate flag and keep the sender id from from_userid;
				// all other messages set push_type_chat.
				if (message.getStringAttribute("anonymous", "").equals("1")) {
					SM.spSaveBoolean(context, "push_type_chat_no_name", true);
					SM.spSaveString(context, "push_type_chat_no_name_userid", message.getStringAttribute("from_userid", ""));
				} else {
					SM.spSaveBoolean(context, "push_type_chat", true);
				}

				
				// The badge is recomputed after the flags are written.
				refreshUnreadCount();
				Utils.sendBroadcast_unread(context);
				
			}

		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_sidebar:
			SM.goneKeyboard(viewPager);
			// drawerOpen becomes the opposite of the drawer's current state and picks open or
			// close; layout_index below does the same.
			drawerOpen = drawerLayout.isDrawerOpen(drawerContent) ? 0 : 1;
			if (drawerOpen == 1) {
				drawerLayout.openDrawer(drawerContent);
			} else {
				drawerLayout.closeDrawer(drawerContent);
			}
			break;
		case R.id.layout_chat:
			SM.goneKeyboard(viewPager);
			intent		= new Intent(context, ChatListActivity_v4.class);
			startActivity(intent);
			((Activity) context).overridePendingTransition(R.anim.top_bottom_other_in, R.anim.top_bottom_main_out);
			break;
		case R.id.img_error:
			SM.goneKeyboard(viewPager);
			navLoadData(true);
			break;
		case R.id.img_camera:
			SM.goneKeyboard(viewPager);
			if (!Utils.get_user_id(context).equals("no_value")) {
				// When logged in, takes a photo named after the current page's tag, which relies
				// on tags being indexed like the pager pages; with no tags nothing happens. When
				// logged out, the login dialog opens.
				if (tags != null && tags.size() > 0)
					Utils.takePhoto(context,tags.get(viewPager.getCurrentItem()).getName());
			} else {
				if (loginDialog != null) {
					loginDialog.dialogWithLogin();
				}
			}
			break;
		case R.id.img_head:
			SM.goneKeyboard(viewPager);
			if (!Utils.get_user_id(context).equals("no_value")) {
				Intent userCenterIntent	= new Intent(context, UserCenterActivity_v4.class);
				// ucenter_id carries the user's own id to the user centre.
				userCenterIntent.putExtra("ucenter_id", Utils.get_user_id(context));
				startActivity(userCenterIntent);
			} else {
				if (loginDialog != null) {
					loginDialog.dialogWithLogin();
				}
			}
			break;
		case R.id.layout_index:
			SM.goneKeyboard(viewPager);
			drawerOpen	= drawerLayout.isDrawerOpen(drawerContent) ? 0 : 1;
			if (drawerOpen == 1) {
				drawerLayout.openDrawer(drawerContent);
			} else {
				drawerLayout.closeDrawer(drawerContent);
			}
			break;
		case R.id.layout_setting:
			SM.goneKeyboard(viewPager);
			intent	= new Intent(context, SettingActivity_v4.class);
			startActivity(intent);
			break;
		case R.id.layout_share:
			SM.goneKeyboard(viewPager);
			String share_logo =  ApiSite.share_v4;
			String share_url = "http://www.app.example/v3/html/share.html";
			UMShare.show(context, "最近用过最好的社交app，强烈推荐 ", share_url, share_logo, null);
			break;

		}
	}


	/**
	 * These static accessors let the helper classes reach the private fields of a given instance,
	 * and setters such as setDrawerOpen and setMessageReceiver write to those fields.
	 */
	public static BroadcastReceiver getAckMessageReceiver(MainActivity_v4 mainActivity_v4) {
		return mainActivity_v4.ackMessageReceiver;
	}

	public static BroadcastReceiver getPushReceiver(MainActivity_v4 mainActivity_v4) {
		return mainActivity_v4.pushReceiver;
	}

	public static void setDrawerOpen(MainActivity_v4 mainActivity_v4, int drawerOpen) {
		mainActivity_v4.drawerOpen = drawerOpen;
	}
	
	public static void setMessageReceiver(MainActivity_v4 mainActivity_v4,MessageReceiver receiver) {
		mainActivity_v4.messageReceiver = receiver;
	}

	public static MessageReceiver getMessageReceiver(MainActivity_v4 mainActivity_v4) {
		return mainActivity_v4.messageReceiver;
	}

	public static LocationClient getLocationClient(MainActivity_v4 mainActivity_v4) {
		return mainActivity_v4.locationClient;
	}




	private void loadShareText() {
		JsonTask shareInfoTask = new JsonTask(context, Utils.get_url_root_v4(context)+ApiSite.half_sharetext, new ShareInfoCallback(MainActivity_v4.this), 1);
		shareInfoTask.asyncJson(null, true);
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// getSsoHandler returns null for request codes that have no SSO handler, and such results
		// are ignored here.
		UMSsoHandler ssoHandler = shareService.getConfig().getSsoHandler(requestCode) ;
		if(ssoHandler != null){
		   ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}

	private void sendAliasMessage(String userId) {
		// Only posts a message to handler, with what set to MSG_SET_ALIAS and obj set to userId,
		// and returns at once. refreshLoginState calls it on every resume while the user is logged
		// in.
		handler.sendMessage(handler.obtainMessage(MSG_SET_ALIAS, userId));
	}

	public static TagAliasCallback getAliasCallback(MainActivity_v4 mainActivity) {
		return mainActivity.aliasCallback;
	}

	public static Handler getHandler(MainActivity_v4 mainActivity) {
		return mainActivity.handler;
	}

}
