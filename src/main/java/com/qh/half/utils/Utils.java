/*
 * Holds the shared preference keys, sdcard paths and static helpers that screens use to prepare
 * storage, start the camera flow, open and tag chat messages, show dialogs and persist a small
 * sticker list. Most state passes through string preferences written and read through SM, and the
 * readers here treat the marker "no_value" as unset. Starting a photo always runs clearSp4Photo
 * first, then writes the keys for one action, then opens Camera2Activity, so values left from an
 * earlier photo are reset before the new ones land. The chat helpers work as a pair:
 * goToChatIntent puts the recipient extras that huanxin_send_add_params later reads back from the
 * chat activity's intent, and huanxin_get_newest_nickname_and_head reads the resulting message
 * attributes.
 */
package com.qh.half.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.plus.GridViewWithAutoLoad;
import android.plus.ImageLoadUtil;
import android.plus.Log4Trace;
import android.plus.SM;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.androidquery.util.AQUtility;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.google.gson.Gson;
import com.qh.half.activity.HuanXinChatActivity;
import com.qh.half.activity.camera2.Camera2Activity;
import com.qh.half.activity.v4.MainActivity_v4;
import com.qh.half.adapter.AlbumGridAdapter;
import com.qh.half.adapter.SearchPicAdapter;
import com.qh.half.model.CharletListData;
import com.qh.half.model.LeftPhoto;
import com.qh.half.model.PhotoDetailLeftData;
import com.qh.half.model.RightPhoto;
import com.qh.imin.R;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageGaussianBlurFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

import unnamed.AlbumScrollStopListener;
import unnamed.SearchPicScrollStopListener;
import unnamed.BlurImageCallback;
import unnamed.CharletListTypeToken;
import unnamed.DismissMessageDialogListener;
import unnamed.HelpDialogClickListener;

/**
 * All members are static, so the class is used without creating an instance.
 */
public class Utils {
	
	/**
	 * Opens the login dialog only when the context's runtime class name equals MainActivity_v4
	 * exactly, so a subclass or any other screen gets the toast instead. When that activity's
	 * loginDialog is null, nothing is shown at all. Any exception from the dialog is logged and
	 * falls back to the same toast.
	 */
	public static void showLogin(Context context){
		if (context.getClass().getName().equals(MainActivity_v4.class.getName())) {
			try {
				if (((MainActivity_v4)context).loginDialog != null) {
					((MainActivity_v4)context).loginDialog.dialogWithLogin();
				}
			} catch (Exception e) {
				Log4Trace.show(e);
				SM.toast(context, "登录之后才可以操作哦");
			}
		}else{
			SM.toast(context, "登录之后才可以操作哦");
		}
	}

	//返回值：不是64位时，打开百度地图
	public static boolean isOpenBaiduMap(){
		//是64位机器，不调用百度地图
		if (SM.is64Bit()) {
			Log4Trace.show("设备是64位，暂时不调用百度地图");
			return false;
		}
		//不是64位机器，调用百度地图
		else {
			Log4Trace.show("设备是32位，正常调用百度地图");
			return true;
		}
	}
	
	/**
	 * Keys under which takePhoto records whether the next photo creates a new left item, and the
	 * type string, which is the shape, the task id or "0".
	 */
	public static final String IS_CREATE_LEFT = "IS_CREATE_LEFT";
	public static final String TYPE = "TYPE";
	//拍照获取的原图地址
	public static final String absolute_filePath_pic_take_photo = "/sdcard/yiban/images/pic_take_photo.jpg";
	/**
	 * Every absolute_filePath_pic_* file lives under filePath_pic, so checkHalfPath must have
	 * created that folder before anything writes there.
	 */
	public static final String absolute_filePath_pic_share_or_save = "/sdcard/yiban/images/pic_share_or_save.jpg";
	//图片编辑模块生成的最终的图片地址
	public static final String absolute_filePath_pic_final = "/sdcard/yiban/images/pic_final.jpg";
	//头像临时存放地址
	public static final String absolute_filePath_pic_head = "/sdcard/yiban/images/pic_head.jpg";
	public static final String absolute_filePath_pic_search = "/sdcard/yiban/images/pic_search.jpg";
	public static final String absolute_filePath_pic_crop = "/sdcard/yiban/images/pic_crop.jpg";
	
	//拍照界面的背景图
	public static final String absolute_filePath_pic_assets_bg_take_photo = "/sdcard/yiban/images/5as3v78th63vd98ec25hhdjjdh";
	//帮助界面1
	public static final String absolute_filePath_pic_assets_bg_help_01 = "/sdcard/yiban/images/1a8d4v2zxc1v8hz132g1sf42we";
	//帮助界面2
	public static final String absolute_filePath_pic_assets_bg_help_02 = "/sdcard/yiban/images/gmao043nvsdj93poasifaopsfe";
	//帮助界面3
	public static final String absolute_filePath_pic_assets_bg_help_03 = "/sdcard/yiban/images/239rijsfj8923rjlj631gd2030";
	//帮助界面4
	public static final String absolute_filePath_pic_assets_bg_help_04 = "/sdcard/yiban/images/k3h7d0s9v2b6xm41qz8e5wnr7c";
	//出错时的图片loading背景图
	public static final String absolute_filePath_pic_assets_bg_error = "/sdcard/yiban/images/f8asf2318a4h8s4gh18y4j5d16";
	//首页搜索界面的背景图
	public static final String absolute_filePath_pic_assets_bg_search_1 = "/sdcard/yiban/images/sf5gj7x13j4s4hd5fgh8a45fgn";
	//开始界面的背景图
	public static final String absolute_filePath_pic_assets_bg_start = "/sdcard/yiban/images/d51f86a4v3d1fh86a45h1xg534";
	
	//字体路径
	public static final String absolute_font_E_Blake2 = "/sdcard/yiban/font/E_Blake2.ttf";
	//字体路径
	public static final String absolute_font_E_ALBURA = "/sdcard/yiban/font/E_ALBURA.ttf";
	
	
	public static final String push_type_chat = "push_type_chat";
	public static final String push_type_chat_no_name = "push_type_chat_no_name";
	public static final String push_type_chat_no_name_userid = "push_type_chat_no_name_userid";
	
	public static final String push_type_praise = "push_type_praise";//赞
	public static final String push_type_1 = "push_type_1";//@
	public static final String push_type_21_and_22 = "push_type_21_and_22";//处理任务和作品相关的推送
	public static final String push_type_31_and_32 = "push_type_31_and_32";//消息通知
	public static final String push_type_33 = "push_type_33";//大神解锁
	public static final String push_type_41 = "push_type_41";//被关注
	public static final String push_type_5 = "push_type_5";//系统通知
	public static final String push_type_6 = "push_type_6";//举报相关的推送
	public static final String push_type_8 = "push_type_8";//系统消息
	public static final String push_type_9 = "push_type_9";//专辑
	
	public static final String isShowDot_02 = "isShowDot_02";
	
	/**
	 * 记录是否下载过的 bundles 值
	 */
	public static final String isWantDownload = "isWantDownload";

	/**
	 * 记录是否需要截图的变量
	 */
	public static final String need_crop = "need_crop";
	/**
	 * 记录是否是系统的截图
	 */
	public static final String take_photo_for_system = "take_photo_for_system";
	
	public static final String search_result = "search_result";
	/**
	 * filter 选中图片的值
	 */
	public static final String select_font = "select_font";
	/**
	 * paster 的值
	 */
	public static final String select_paster = "select_paster";
	/**
	 * 百度地图签到，选中之后的结果
	 */
	public static final String buildMarkSelectedData = "buildMarkSelectedData";
	/**
	 * 检查手机号是否已经注册过了
	 */
	public static final String str_finsh_phoneregister = "str_finsh_phoneregister";
	/**
	 * 检查用户名密码登录
	 */
	public static final String str_finsh_login = "str_finsh_login";
	/**
	 * 请选择职业 字符串
	 */
	public static final String str_choose_profession = "str_choose_profession";
	/**
	 * 自定义 职业 字符串
	 */
	public static final String str_custom_profession = "str_custom_profession";
	/**
	 * getStrBoy and getStrGirl read these keys through matching string literals, so changing a
	 * value here must be mirrored there.
	 */
	public static final String str_boy = "str_boy";
	public static final String str_girl = "str_girl";
	
	/**
	 * Keys that takePhoto fills for one action at a time and that clearSp4Photo resets to
	 * "no_value" on every photo start.
	 */
	public static final String classType = "classType";
	public static final String class_id = "class_id";
	public static final String lovers_id = "lovers_id";
	public static final String theme_id = "theme_id";
	public static final String topic_id = "topic_id";
	public static final String lbstag_bdnum = "lbstag_bdnum";
	public static final String beau_task_process_id = "beau_task_process_id";
	
	/**
	 * Left-item owner details saved by the PhotoDetailLeftData overload of takePhoto;
	 * clearSp4Photo does not reset them.
	 */
	public static final String left_photo_user_sex = "left_photo_user_sex";
	public static final String left_photo_notes = "left_photo_notes";
	
	//启动页面数据
	public static final String start_guide = "start_guide";
	//用户相关
	public static final String user_id = "user_id";
	/**
	 * Profile keys read back by the get_user_* accessors further down.
	 */
	public static final String user_name = "user_name";
	//匿名ID
	public static final String user_name_anonymous = "user_name_anonymous";
	//匿名头像
	public static final String user_head_anonymous = "user_head_anonymous";
	public static final String user_profession = "user_profession";
	public static final String user_constellation = "user_constellation";
	public static final String user_address = "user_address";
	public static final String user_is_sex = "user_is_sex";
	public static final String user_head = "user_head";
	public static final String utag_name = "utag_name";
	public static final String user_longitude = "user_longitude";
	public static final String user_latitude = "user_latitude";
	public static final String user_city_name = "user_city_name";
	public static final String user_city_id = "user_city_id";
	//用户的爱情状态
	public static final String user_love_status = "user_love_status";
	//用户的兴趣爱好
	public static final String user_hobby = "user_hobby";
	
	public static final String country_phone_name = "country_phone_name";
	public static final String country_phone_code = "country_phone_code";
	
	/**
	 * Intent extra names and message attribute names shared by goToChatIntent and
	 * huanxin_send_add_params; huanxin_get_newest_nickname_and_head reads "from_username",
	 * "to_username" and the head keys as literals that match these values.
	 */
	public static final String title_chat = "title_chat";
	public static final String from_userid = "from_userid";
	public static final String to_userid = "to_userid";
	public static final String from_username = "from_username";
	public static final String to_username = "to_username";
	public static final String from_headimgurl = "from_headimgurl";
	public static final String to_headimgurl = "to_headimgurl";
	public static final String isAnonymous = "isAnonymous";
	public static final String anonymous = "anonymous";
	public static final String anonymous_name = "anonymous_name";
	public static final String anonymous_head = "anonymous_head";
	
	/**
	 * Preference key holding the sticker list as a Gson JSON array; SetCharlet writes it and
	 * GetCharlet reads it.
	 */
	public static final String charlet_data = "charlet_data";
	public static final String special_action = "special_action";
	public static final String secret_join = "secret_join";
	
	public static final String city_id = "city_id";
	public static final String city_name = "city_name";
	
	
	public static final String[] array_filter_file_name = new String[]{
			"he1.log","he2.log","he3.log","he4.log","he5.log",
			"he6.log","he7.log","he8.log","he9.log","he10.log",
			"he11.log","he12.log","he13.log","he14.log","he15.log",
			"he16.log","he17.log","he18.log","he19.log","he20.log",
			"he21.log","he22.log","he23.log","he24.log","he25.log"
	};
	/**
	 * Layout ids for filter slots ly_he0 to ly_he25; the next array pairs each slot with its
	 * selection image at the same index.
	 */
	public static final int[] array_filter_layout = new int[]{
			R.id.ly_he0,R.id.ly_he1,R.id.ly_he2,R.id.ly_he3,R.id.ly_he4,
			R.id.ly_he5,R.id.ly_he6,R.id.ly_he7,R.id.ly_he8,R.id.ly_he9,
			R.id.ly_he10,R.id.ly_he11,R.id.ly_he12,R.id.ly_he13,R.id.ly_he14,
			R.id.ly_he15,R.id.ly_he16,R.id.ly_he17,R.id.ly_he18,R.id.ly_he19,
			R.id.ly_he20,R.id.ly_he21,R.id.ly_he22,R.id.ly_he23,R.id.ly_he24,
			R.id.ly_he25
	};
	public static final int[] array_filter_img_select_status = new int[]{
			R.id.img_he0,R.id.img_he1,R.id.img_he2,R.id.img_he3,R.id.img_he4,
			R.id.img_he5,R.id.img_he6,R.id.img_he7,R.id.img_he8,R.id.img_he9,
			R.id.img_he10,R.id.img_he11,R.id.img_he12,R.id.img_he13,R.id.img_he14,
			R.id.img_he15,R.id.img_he16,R.id.img_he17,R.id.img_he18,R.id.img_he19,
			R.id.img_he20,R.id.img_he21,R.id.img_he22,R.id.img_he23,R.id.img_he24,
			R.id.img_he25
	};
	public static final String[] array_photo_type = new String[]{
			"全部",
			"已拼",
			"未拼"
	};
	public static final String[] array_list_bar_04 = new String[]{
		"举报",
		"删除"
	};
	/**
	 * Scale and width constants; img_width_usercenter is the scaleSize that dialogHelp passes to
	 * loadBigLocResImg.
	 */
	public static final double img_size = 0.47;
	public static final double bg_scale_usercenter = 1.1;
	public static final double bg_scale_lover_and_trifle = 0.41;

	public static final int width_column_2 = 150;
	public static final int width_column_3 = 100;
	public static final int img_width_usercenter = 500;
	public static final int img_width_user_head = 300;
	
	
	/**存放和跟目录*/
	public static final String filePath_root = "/sdcard/yiban/";
	/**存放保存图片的路径*/
	public static final String filePath_pic = "/sdcard/yiban/images/";
	/**存放保存成功后的图片*/
	public static final String filePath_save = "/sdcard/yiban/myCollect/";	
	/**存放更新的安装包*/
	public static final String filePath_update_apk = "/sdcard/yiban/apk/";
	/**存放字体*/
	public static final String filePath_font = "/sdcard/yiban/font/";
	/**存放临时文件*/
	public static final String filePath_temp = "/sdcard/yiban/temp/";
	
	/**
	 * Preference key for a base URL override; get_url_root_v4 falls back to ApiSite.url_root_v4
	 * when it holds "no_value".
	 */
	public static final String url_root = "url_root";
	/**
	 * Action codes sent as the int extra "tag_update_list_action" by
	 * sendBroadcast_update_listview.
	 */
	public static final int tag_update_list_action_add_right = 0;
	public static final int tag_update_list_action_del_right = 1;
	public static final int tag_update_list_action_del_left = 2;
	
	/**
	 * Action codes used as case labels in takePhoto, so each must stay distinct.
	 */
	public static final int take_photo_action_add_right = 0;
	/**创建一个新的贴图左布，通过贴图左布发起的照片*/
	public static final int take_photo_action_create_left = 1;
	/**通过分类创建左布发起的照片*/
	public static final int take_photo_action_create_left_with_class = 2;
	/**爱人创建的照片*/
	public static final int take_photo_action_create_left_with_lovers = 3;
	/**专题创建的照片*/
	public static final int take_photo_action_create_left_with_theme = 4;
	/**话题创建的照片*/
	public static final int take_photo_action_create_left_with_topic = 5;
	/**我的（百度）签到创建的照片*/
	public static final int take_photo_action_create_left_with_buildmark = 6;
	/**完成任务创建的照片*/
	public static final int take_photo_action_add_right_task = 7;
	
	/**
	 * Broadcast action sent by sendBroadcast_ChoosePicShapeActivity_close.
	 */
	public static final String ChoosePicShapeActivity_close = "ChoosePicShapeActivity_close";
	
	
	/**
	 * Creates every app folder, with mkdirs also building the /sdcard/yiban/ parent, then points
	 * AQuery's file cache at the temp folder. mkdirs returns false without throwing when a folder
	 * already exists, so repeated calls do no harm.
	 */
	public static void checkHalfPath(Context context){
		new File(filePath_pic).mkdirs();
		new File(filePath_save).mkdirs();
		new File(filePath_update_apk).mkdirs();
		new File(filePath_font).mkdirs();
		new File(filePath_temp).mkdirs();
		AQUtility.setCacheDir(new File(filePath_temp));
		// Cleans the cache on a background thread once it passes 60 MB (62,914,560 bytes),
		// trimming it toward 50 MB.
		AQUtility.cleanCacheAsync(context, 60 * 1024 * 1024, 50 * 1024 * 1024);//设置缓存大小
	}
	
	/**
	 * Copies the two bundled fonts from assets into the font folder so they can be loaded by the
	 * absolute paths above.
	 */
	public static void checkHalfFont(Context context){
		new File(filePath_font).mkdirs();
		SM.copyAssetsToSdcard(context, "E_ALBURA.ttf", Utils.absolute_font_E_ALBURA);
		SM.copyAssetsToSdcard(context, "E_Blake2.ttf", Utils.absolute_font_E_Blake2);
	}
	
	/**
	 * 新加载大图片的方法
	 * @param context
	 * @param imgView
	 * @param scaleSize 缩放定制
	 * @param localAssetsPath assets/下的图片名称
	 * @param localSdCardPath sdcard/下的图片路径
	 */
	public static void loadBigLocResImg(Context context,ImageView imgView,int scaleSize,String localAssetsPath,String localSdCardPath){
		//确保程序目录
		checkHalfPath(context);
		
		//从 asset 里面拷贝到本地 sdcard 里面
		SM.copyAssetsToSdcard(context, localAssetsPath, localSdCardPath);
		
		//显示到图片控件上
		ImageLoadUtil.show(context, localSdCardPath, imgView, scaleSize);
	}
	
	/**
	 * Starts the plain create-left flow after saving type under utag_name; leftPhoto and params
	 * are passed as null, and that case reads neither.
	 */
	public static void takePhoto(Context context,String type) {
		SM.spSaveString(context, utag_name, type);
		takePhoto(context,take_photo_action_create_left, null, null);
	}
	
	/**
	 * 为已有的左布发起拍照（添加右布）
	 * @param context
	 * @param photoDetailLeftData
	 * @param tagName
	 */
	public static void takePhoto(Context context,PhotoDetailLeftData photoDetailLeftData,String tagName){
		// These three keys survive the clearSp4Photo call inside the three-argument takePhoto,
		// because that method does not reset them.
		SM.spSaveString(context, Utils.utag_name, tagName);
		SM.spSaveString(context, Utils.left_photo_user_sex, photoDetailLeftData.getLeft_photo_user_sex());
		SM.spSaveString(context, Utils.left_photo_notes, photoDetailLeftData.getLeft_photo_notes());
		// Copies the detail record into a LeftPhoto because the add-right case reads the shape,
		// id, URL, owner id, name and head from that type.
		LeftPhoto leftPhoto = new LeftPhoto();
		leftPhoto.setLeft_photo_shape(photoDetailLeftData.getLeft_photo_shape());
		leftPhoto.setLeft_photo_id(photoDetailLeftData.getLeft_photo_id());
		leftPhoto.setLeft_photo_URL(photoDetailLeftData.getLeft_photo_url());
		leftPhoto.setLeft_photo_userID(photoDetailLeftData.getLeft_photo_user_id());
		leftPhoto.setLeft_photo_user_name(photoDetailLeftData.getLeft_photo_user_name());
		leftPhoto.setLeft_photo_user_head(photoDetailLeftData.getLeft_photo_user_head());
		takePhoto(context,take_photo_action_add_right, leftPhoto, null);
	}
	
	/**
	 * Every call ends by writing IS_CREATE_LEFT and TYPE and then opening Camera2Activity, so both
	 * values are in place before that screen starts. An action outside the listed codes behaves
	 * like create_left: a new left item with type "0".
	 */
	public static void takePhoto(Context context,int action,LeftPhoto leftPhoto,String[] params) {
		/** type 类型：
		 * 添加右布时为左布的形状，任务时为任务id，其他为 "0"
		 * */
		String type = "0";
		// Default for the create-left actions; only the two add-right cases set it to false.
		boolean isCreateLeft = true;
		
		//如果发起了拍照操作，就先清除本地记录的信息，为上传做清除工作
		clearSp4Photo(context);
		
		// params must be non-null and hold at least one entry for lovers, theme and buildmark, two
		// for class and topic, and three for the task case. Otherwise an exception is thrown
		// before the activity starts. The add-right case also needs a non-null leftPhoto.
		switch (action) {
		case take_photo_action_add_right://添加右布
			//左布的形状
			type = "0";
			// A null, empty or blank shape keeps type "0". For example, a shape of " " trims to ""
			// and the type stays "0", while a shape of "2" becomes the type.
			if (leftPhoto.left_photo_shape != null && ! leftPhoto.left_photo_shape.trim().equals("")) {
				type = leftPhoto.left_photo_shape;
			}
			//左布的 id
			SM.spSaveString(context, "left_photo_id", leftPhoto.left_photo_id);
			//左布用户 id
			SM.spSaveString(context, "left_photo_userID", leftPhoto.left_photo_userID);
			//左布的 url
			SM.spSaveString(context, "left_photo_URL", leftPhoto.left_photo_URL);
			
			//用户信息
			//左布主人的 USER ID
			SM.spSaveString(context, Utils.to_userid, leftPhoto.left_photo_userID);
			//左布主人的 头像URL
			SM.spSaveString(context, Utils.to_headimgurl, leftPhoto.left_photo_user_head);
			//左布主人的 名字
			SM.spSaveString(context, Utils.to_username, leftPhoto.left_photo_user_name);
			
			// Marks the photo as a reply to an existing left item instead of a new one.
			isCreateLeft = false;
			break;
		// A plain create-left writes nothing extra; the defaults give isCreateLeft true and type
		// "0".
		case take_photo_action_create_left:
			break;
		case take_photo_action_create_left_with_class:
			isCreateLeft = true;
			/**	分类发起的作品，分类类型 */
			String classType = params[0];
			/**	父类别id */
			String classID = params[1];
			// Class and topic both write the classType key, and clearSp4Photo resets it first on
			// each call, so only the current action's value remains.
			SM.spSaveString(context, Utils.classType, classType);
			SM.spSaveString(context, Utils.class_id, classID);
			break;
		case take_photo_action_create_left_with_lovers:
			isCreateLeft = true;
			//爱人id
			String loversId = params[0];
			SM.spSaveString(context, Utils.lovers_id, loversId);
			break;
		case take_photo_action_create_left_with_theme:
			isCreateLeft = true;
			//主题id
			String themeId = params[0];
			SM.spSaveString(context, Utils.theme_id, themeId);
			break;
		case take_photo_action_create_left_with_topic:
			isCreateLeft = true;
			/**	发起话题，分类类型 */
			String topicClassType = params[0];
			/**	发起话题，话题id */
			String topicId = params[1];
			SM.spSaveString(context, Utils.classType, topicClassType);
			SM.spSaveString(context, Utils.topic_id, topicId);
			break;
		case take_photo_action_create_left_with_buildmark:
			isCreateLeft = true;
			//百度地图签到id
			String buildMarkId = params[0];
			SM.spSaveString(context, Utils.lbstag_bdnum, buildMarkId);
			break;
			
			/**
			 * 添加右布到一个任务流程中去
			 * params[0] 是任务id
			 * params[1] 是流程id
			 * params[2] 是本地照片路径
			 */
		case take_photo_action_add_right_task:
			String taskId = params[0];
			String processId = params[1];
			String picLocPath = params[2];
			
			// For tasks, the type carries the task id instead of a shape.
			type = taskId;
			SM.spSaveString(context, Utils.beau_task_process_id, processId);
			
			//如果本地有照片了，就加载本地的照片
			if (picLocPath != null && ! picLocPath.equals("")) {
				// A non-empty local path is stored directly as the left URL; a null or empty path
				// falls back to the bundled background image.
				SM.spSaveString(context, "left_photo_URL", picLocPath);
			}
			//如果没有，就用默认的照片
			else {
				//从 asset 里面复制【拍照界面】的背景图片
				checkHalfPath(context);
				// checkHalfPath runs first so the images folder exists for this copy, and the
				// copied file's path is then stored as the left URL.
				SM.copyAssetsToSdcard(context, "bg_take_photo.png", Utils.absolute_filePath_pic_assets_bg_take_photo);
				
				SM.spSaveString(context, "left_photo_URL", Utils.absolute_filePath_pic_assets_bg_take_photo);
			}
			isCreateLeft = false;
			break;
		default:
			break;
		}
		
		SM.spSaveBoolean(context, Utils.IS_CREATE_LEFT, isCreateLeft);
		SM.spSaveString(context, Utils.TYPE, type);
		// The context is expected to be an Activity, since no new-task flag is added to this
		// intent.
		context.startActivity(new Intent(context, Camera2Activity.class));
	}
	
	//说明：如果发起了拍照操作，就先清除本地记录的信息，为上传做清除工作
	public static void clearSp4Photo(Context context){
		// Resets the per-action keys to "no_value", the same marker other readers here treat as
		// unset. utag_name, the left_photo_* keys, IS_CREATE_LEFT and TYPE are left as they are.
		SM.spSaveString(context, Utils.classType, "no_value");
		SM.spSaveString(context, Utils.class_id, "no_value");
		SM.spSaveString(context, Utils.buildMarkSelectedData, "no_value");
		SM.spSaveString(context, Utils.lovers_id, "no_value");
		SM.spSaveString(context, Utils.theme_id, "no_value");
		SM.spSaveString(context, Utils.topic_id, "no_value");
		SM.spSaveString(context, Utils.lbstag_bdnum, "no_value");
		SM.spSaveString(context, Utils.beau_task_process_id, "no_value");
	}
	
	/**
	 * 适应屏幕大小
	 * @param context
	 * @param iv
	 * @param width
	 * @param height
	 * @param rotation
	 * @param isFrontCamera 是否是前置镜头，Y:前置，N:非前置
	 */
	public static void fitScreen(Context context,ImageView iv, int width, int height, int rotation,boolean isFrontCamera) {
		// The context must be an Activity, or this cast throws.
		int windowWidth =  SM.getScreenWidth((Activity) context);

        // Scales so the shorter image side fills the screen width. For example, a 1080-wide screen
        // and a 1920x1080 preview give 1080/1080 = 1.0.
        float widthFactor = windowWidth / (float)width;
        if (width > height) {
        	widthFactor = windowWidth / (float)height;
        }
        Matrix m = new Matrix();
        // Any non-zero rotation is handled as 90 degrees. Rotating about the origin moves the
        // image into negative x, so translating by height brings it back, and the width on screen
        // is now height. For example, 1280x720 at rotation 90 on a 1080-wide screen gives a factor
        // of 1080/720 = 1.5.
        if (rotation != 0) {
	        m.setRotate(90);
	        m.postTranslate(height, 0);
	        widthFactor = windowWidth / (float)height;
        }
        // Scaling is applied last, so the rotation and translation above work in image pixels.
        m.postScale(widthFactor, widthFactor);
        iv.setImageMatrix(m);
        
		//前置镜头的图片做镜像处理
        if (isFrontCamera) {
        	Matrix m2 = new Matrix();
        	float[] flipVertical = {1, 0, 0, 0, -1, 0, 0, 0, 1};
        	float[] mirrorY = {-1, 0, 0, 0, 1, 0, 0, 0, 1}; //Create a Matrix for FrontPic
        	switch (rotation) {
        	case 0:
        		m2.setValues(flipVertical); 
        		break;
        	case 90: 
        		m2.setValues(mirrorY);
        		break;
        	default:
        		return;
        	}
	        	// The longer side, after scaling, is how far the flipped content must move back
	        	// down; in the 1280x720 example that is 1280 * 1.5 = 1920.
	        	float height_target = height;
	        	if (width > height) {
	        		height_target = width;
        	}
        	height_target = height_target*widthFactor;
        	// setConcat(m, m2) makes m2 act on the image before m, so the flip happens in image
        	// coordinates before rotation and scaling.
        	m.setConcat(m,m2);
        	m.postTranslate(0, height_target);
        	iv.setImageMatrix(m);
        }
	}
	
	/**
	 * Downloads url to filePath with AQuery and passes the result to BlurImageCallback together
	 * with the target view. The call returns at once and the callback runs later.
	 */
	public static void setUrlFileToFilter(Context context,String url,String filePath,GPUImageView imgView){
		new AQuery(context).download(url, new File(filePath),
			new BlurImageCallback(context, imgView));
	}
	
	/**
	 * 设置列表快速滚动
	 */
	public static void setFastDeal(GridViewWithAutoLoad gv,AlbumGridAdapter adapter){
		// Installs a listener bound to the adapter, which the grid calls when scrolling stops.
		gv.setScrollStopListener(new AlbumScrollStopListener(adapter));
	}
	
	/**
	 * 设置列表快速滚动
	 */
	public static void setFastDeal(GridViewWithAutoLoad gv,SearchPicAdapter adapter){
		gv.setScrollStopListener(new SearchPicScrollStopListener(adapter));
	}
	
	/**
	 * Clears the previous image from the GPUImage before setting the new bitmap, then applies a
	 * Gaussian blur of size 10 and requests a redraw so the filter shows.
	 */
	public static void setImgToBlur(Bitmap bitmap,GPUImageView imgView){
		imgView.getGPUImage().deleteImage();
		imgView.setScaleType(GPUImage.ScaleType.CENTER_CROP);
		imgView.setImage(bitmap);
		imgView.setFilter(new GPUImageGaussianBlurFilter(10));//模糊
		imgView.requestRender();
	}
	
	//参数：上下文
	//返回值：空
	//说明：发送消息未读的广播
	public static void sendBroadcast_unread(Context context) {
		// Sends an implicit broadcast with action "unread" and no extras, which reaches every
		// receiver registered for that action.
		Intent intent = new Intent();
		intent.setAction("unread");
		context.sendBroadcast(intent);
	}
	
	//参数：上下文，广播的 action
	//返回值：空
	//说明：发送指定 action 的广播
	public static void sendBroadcast(Context context,String action) {
		Intent intent = new Intent();
		intent.setAction(action);
		context.sendBroadcast(intent);
	}
	
	public static void sendBroadcast_ChoosePicShapeActivity_close(Context context){
		Intent intent = new Intent();
		intent.setAction(Utils.ChoosePicShapeActivity_close);
		context.sendBroadcast(intent);
	}
	
	/**
	 * Receivers read the int "tag_update_list_action" (one of the tag_update_list_action_* codes),
	 * "left_photo_id" and "rightPhoto". RightPhoto must be Serializable or Parcelable for this
	 * putExtra to compile.
	 */
	public static void sendBroadcast_update_listview(Context context,int tag_update_list_action,String left_photo_id,RightPhoto rightPhoto){
		Intent intent = new Intent();
		intent.setAction("update_listview");
		intent.putExtra("tag_update_list_action", tag_update_list_action);
    	intent.putExtra("left_photo_id", left_photo_id);
    	intent.putExtra("rightPhoto", rightPhoto);
    	context.sendBroadcast(intent);
	}
	
	/**
	 * 获取当前全局变量的url_root root地址
	 * @param context
	 * @return	返回 url_root
	 */
	public static String get_url_root_v4(Context context){
		// Reads the preference twice; "no_value" means no override was saved, so
		// ApiSite.url_root_v4 is returned instead.
		return SM.spLoadString(context, Utils.url_root).equals("no_value")?ApiSite.url_root_v4:SM.spLoadString(context, Utils.url_root);
	}
	
	/**
	 * 获取当前用户user_id
	 * @param context
	 * @return	返回 user_id
	 */
	public static String get_user_id(Context context){
		return SM.spLoadString(context, Utils.user_id);
	}
	
	/**
	 * 获取当前用户user_name
	 * @param context
	 * @return	返回 user_name
	 */
	public static String get_user_name(Context context){
		return SM.spLoadString(context, Utils.user_name);
	}
	
	/**
	 * 获取当前用户user_name_anonymous
	 * @param context
	 * @return	返回 user_name_anonymous
	 */
	public static String get_user_anonymous_name(Context context){
		return SM.spLoadString(context, Utils.user_name_anonymous);
	}
	
	/**
	 * 获取当前用户head_url
	 * @param context
	 * @return	返回 user_head
	 */
	public static String get_user_head_url(Context context){
		return SM.spLoadString(context, Utils.user_head);
	}
	
	/**
	 * 获取当前用户head_url_anonymous
	 * @param context
	 * @return	返回 user_head_anonymous
	 */
	public static String get_user_head_anonymous_url(Context context){
		return SM.spLoadString(context, Utils.user_head_anonymous);
	}
	
	/**
	 * 获取当前经度
	 * @param context
	 * @return	返回 经度
	 */
	public static String get_user_longitude(Context context){
		return SM.spLoadString(context, Utils.user_longitude);
	}
	
	/**
	 * 获取当前纬度
	 * @param context
	 * @return	返回 纬度
	 */
	public static String get_user_latitude(Context context){
		return SM.spLoadString(context, Utils.user_latitude);
	}
	
	/**
	 * 获取当前城市编号
	 * @param context
	 * @return
	 */
	public static String get_user_city_id(Context context){
		return SM.spLoadString(context, Utils.user_city_id);
	}
	
	/**
	 * 获取当前城市名字
	 * @param context
	 * @return
	 */
	public static String get_user_city_name(Context context){
		return SM.spLoadString(context, Utils.user_city_name);
	}
	
	public static String getStrBoy(Context context){
		// The literal matches the value of str_boy, and the same holds for str_girl below.
		return SM.spLoadString(context, "str_boy");
	}
	
	public static String getStrGirl(Context context){
		return SM.spLoadString(context, "str_girl");
	}
	
	/**
	 * 发送环信信息时，附加发送者和接收者的信息
	 */
	public static void huanxin_send_add_params(Context context,EMMessage message){
		// Sender details come from this device's saved profile. Recipient name and head come from
		// the chat activity's intent extras set by goToChatIntent, so the context must be that
		// Activity. No recipient id is attached here.
		message.setAttribute(from_userid, Utils.get_user_id(context));
		message.setAttribute(from_username, Utils.get_user_name(context));
		message.setAttribute(from_headimgurl, Utils.get_user_head_url(context));
		
		message.setAttribute(to_username, ((Activity) context).getIntent().getStringExtra(to_username));
		message.setAttribute(to_headimgurl, ((Activity) context).getIntent().getStringExtra(to_headimgurl));
		
		//匿名消息
		if (((Activity) context).getIntent().getBooleanExtra(isAnonymous, false)) {
			message.setAttribute(anonymous, "1");
			message.setAttribute(anonymous_name, Utils.get_user_anonymous_name(context));
			message.setAttribute(anonymous_head, Utils.get_user_head_anonymous_url(context));
		}
	}
	
	/**
	 * 设置新的Intent，并且打开
	 * @param context 上下文
	 * @param userID 用户的USER ID
	 * @param isHasAnonymous 是否包含匿名
	 * @param title_chat 标题名称
	 * @param to_username_tmp 可能更新过的用户昵称
	 * @param to_headimgurl_tmp 可能更新过的头像
	 * @param anonymous_head_tmp 可能更新过的匿名头像
	 */
	public static void goToChat(Context context,String userID,
			boolean isHasAnonymous,String title_chat,String to_username_tmp,String to_headimgurl_tmp,String anonymous_head_tmp){
		((Activity) context).startActivity(goToChatIntent(context, userID,
				isHasAnonymous, title_chat, to_username_tmp, to_headimgurl_tmp, anonymous_head_tmp));
	}
	
	/**
	 * chatType is always 1 here. isAnonymous and anonymous_head are put only when isHasAnonymous
	 * is true, so a reader that defaults to false sees the same result whether the extra is absent
	 * or false.
	 */
	public static Intent goToChatIntent(Context context,String userID,boolean isHasAnonymous,String title_chat,String to_username_tmp,String to_headimgurl_tmp,String anonymous_head_tmp){
		Intent intent = new Intent(context,HuanXinChatActivity.class);
	    intent.putExtra("chatType", 1);
	    intent.putExtra("userId", userID);
	    /**
		title_chat
		to_username
		to_headimgurl
		isAnonymous
		anonymous_head
	    */
	    intent.putExtra(Utils.title_chat, title_chat);
	    intent.putExtra(Utils.to_username, to_username_tmp);
	    intent.putExtra(Utils.to_headimgurl, to_headimgurl_tmp);
	    
	    if (isHasAnonymous) {
	    	intent.putExtra(Utils.isAnonymous, isHasAnonymous);
			intent.putExtra(Utils.anonymous_head, anonymous_head_tmp);
		}
	    return intent;
	}
	
	
	/**
	 * Takes a chat partner's newest display name and head from the latest message's attributes, as
	 * written by huanxin_send_add_params. If the partner sent that message, the "from_" fields
	 * describe them; if this user sent it, the "to_" fields do. With no messages, both entries
	 * stay null. A missing name falls back to the conversation's user name, and a missing head
	 * falls back to "".
	 */
	public static String[] huanxin_get_newest_nickname_and_head(String userId){
		String[] result = new String[2];
		EMConversation conv = EMChatManager.getInstance().getConversation(userId);
		EMMessage message = conv.getLastMessage();
		if (message != null) {
			if (message.direct == EMMessage.Direct.RECEIVE) {
				result[0] = message.getStringAttribute("from_username",conv.getUserName());
				result[1] = message.getStringAttribute("from_headimgurl","");
			}
			else {
				result[0] = message.getStringAttribute("to_username",conv.getUserName());
				result[1] = message.getStringAttribute("to_headimgurl","");
			}
		}
		return result;
	}
	
	/**
	 * 获取环信登录的名称
	 * @param context
	 * @return
	 */
	public static String get_huanxin_name(Context context){
		return SM.spLoadString(context, "huanxin_name");
	}
	
	/**
	 * 获取环信登录密码
	 * @param context
	 * @return
	 */
	public static String get_huanxin_password(Context context){
		return SM.spLoadString(context, "huanxin_password");
	}
	
	/**
	 * Drops the first four characters, then keeps the first character of every group of three. For
	 * example, "abcd123456789" keeps 1, 4 and 7 to give "147". Values of four characters or fewer
	 * are returned unchanged, and a null value throws.
	 */
	public static String decode_huanxin(String value) {
		String result = value;
		if (value.length() > 4) {
			char[] array = value.substring(4).toCharArray();
			StringBuffer sb = new StringBuffer();
			int num = 0;
			for (char c : array) {
				num++;
				if (num == 1) {
					sb.append(c);
				}
				if (num >= 3) {
					num = 0;
				}
			}
			result = String.valueOf(sb);
		}
		return result;
	}
	
	
	/**
	 * 转换时间格式,例如：2012-03-12 10:00:00 转换成 3月12日 
	 * @param oldTime
	 * @return 转换后的日期，解析失败时返回空字符串
	 */
	public static String changeDateFormat(String oldTime){
		// On a parse failure the empty string is returned. parse reads only a leading match, so
		// trailing text after the seconds is ignored. Both formats use the default time zone, so
		// the day does not shift.
		String newTime = "";
		try {
			SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			SimpleDateFormat sdf2 = new SimpleDateFormat("M月d日");
			
			newTime = sdf2.format(sdf1.parse(oldTime));
		} catch (ParseException e) {
			Log4Trace.show(e);
		}
		return newTime;
	}
	
	
	//保存贴纸
	public static void SetCharlet(Context context,CharletListData data){
		// Deduplicates by pendant id. An id that is already stored leaves both the list and the
		// preference untouched; a new one is appended and the whole list is rewritten as JSON.
		ArrayList<CharletListData> list_charlet = new ArrayList<CharletListData>();
		/**
		 * 恢复list 缓存
		 */
		if (!SM.spLoadString(context, charlet_data).equals("no_value")) {
			list_charlet = new Gson().fromJson(SM.spLoadString(context, charlet_data), new CharletListTypeToken().getType());
		}
		
		//判断有没有这个贴纸
		if(list_charlet.size()>0){
			boolean isNew = true;
			for (CharletListData saved : list_charlet) {
				if(saved.getPendant_id().equals(data.getPendant_id())){
					isNew  = false;
				}
			}
			
			if(isNew){
				list_charlet.add(data);
				SM.spSaveString(context, charlet_data, new Gson().toJson(list_charlet));
			}
		}else {
			list_charlet.add(data);
			SM.spSaveString(context, charlet_data, new Gson().toJson(list_charlet));
		}
	}
	
	//获取贴纸列表
	public static ArrayList<CharletListData> GetCharlet(Context context){
		// Returns an empty list when nothing is stored, otherwise a fresh list parsed from the
		// JSON, so changes made to it are not saved anywhere.
		ArrayList<CharletListData> list_charlet = new ArrayList<CharletListData>();
		/**
		 * 恢复list 缓存
		 */
		if (!SM.spLoadString(context, charlet_data).equals("no_value")) {
			list_charlet = new Gson().fromJson(SM.spLoadString(context, charlet_data), new CharletListTypeToken().getType());
		}
		return list_charlet;
	}
	
	/**
	 * Shows a centred, untitled dialog with the text. Its button gets a listener built with the
	 * dialog, and setCancelable(true) also lets the back key dismiss it.
	 */
	public static void dialogMessage(Context context, String text) {
		// 定义Dialog布局和参数
		final Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		Window window = dialog.getWindow();
		window.setGravity(Gravity.CENTER);
		// A default ColorDrawable has color 0, which is fully transparent, so only the inflated
		// layout is visible.
		window.setBackgroundDrawable(new ColorDrawable());
		View view = LayoutInflater.from(context).inflate(
				R.layout.view_dialog_msg, null);

		((TextView) view.findViewById(R.id.txt_msg)).setText(text);
		((Button) view.findViewById(R.id.btn_enter))
				.setOnClickListener(new DismissMessageDialogListener(dialog));
		window.setContentView(view);
		view.startAnimation(AnimationUtils.loadAnimation(context,
				R.anim.umeng_socialize_shareboard_animation_in));// 设置动画效果
		dialog.setCancelable(true);
		// Looks up the system title divider by name and makes it transparent. When the id is
		// missing or no view is found, nothing changes, and any exception is only logged.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			try {
				int dividerId = context.getResources().getIdentifier("android:id/titleDivider", null, null);
				View divider = dialog.findViewById(dividerId);
				if (divider != null) {
					divider.setBackgroundColor(Color.parseColor("#00000000"));
				}
			} catch (Exception e) {
				Log4Trace.show(e);
			}
		}
		dialog.show();
	}
	
	/**
	 * helpIndex values 1 to 4 each show one help image. Any other value leaves all four hidden.
	 */
	public static void dialogHelp(Context context, int helpIndex) {
		// 定义Dialog布局和参数
		final Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		Window window = dialog.getWindow();
		// Fills the screen, so the root layout's click listener, which receives the dialog,
		// helpIndex and context, covers the whole window.
		window.setLayout(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT);		
		window.setBackgroundDrawable(new ColorDrawable());
		View view = LayoutInflater.from(context).inflate(
				R.layout.view_dialog_with_help, null);

        final ImageView iv_help_1 = (ImageView) view.findViewById(R.id.img_01);
        final ImageView iv_help_2 = (ImageView) view.findViewById(R.id.img_02);
        final ImageView iv_help_3 = (ImageView) view.findViewById(R.id.img_03);
        final ImageView iv_help_4 = (ImageView) view.findViewById(R.id.img_04);
        // Each branch copies its asset to sdcard before loading it, using img_width_usercenter
        // (500) as scaleSize.
        if (helpIndex == 1) {//显示图片1
        	iv_help_1.setVisibility(View.VISIBLE);
			Utils.loadBigLocResImg(context, iv_help_1, Utils.img_width_usercenter, 
					"bg_help_01.png", Utils.absolute_filePath_pic_assets_bg_help_01);
		}
        if (helpIndex == 2) {//显示图片2
        	iv_help_2.setVisibility(View.VISIBLE);
			Utils.loadBigLocResImg(context, iv_help_2, Utils.img_width_usercenter, 
					"bg_help_02.png", Utils.absolute_filePath_pic_assets_bg_help_02);
		}
        if (helpIndex == 3) {//显示图片3
        	iv_help_3.setVisibility(View.VISIBLE);
			Utils.loadBigLocResImg(context, iv_help_3, Utils.img_width_usercenter,
					"bg_help_03.png", Utils.absolute_filePath_pic_assets_bg_help_03);
		}
        if (helpIndex == 4) {//显示图片4
        	iv_help_4.setVisibility(View.VISIBLE);
			Utils.loadBigLocResImg(context, iv_help_4, Utils.img_width_usercenter, 
					"bg_help_04.png", Utils.absolute_filePath_pic_assets_bg_help_04);
		}
        
        ((RelativeLayout)view.findViewById(R.id.layout_root))
				.setOnClickListener(new HelpDialogClickListener(dialog, helpIndex, context));
        
		window.setContentView(view);
		view.startAnimation(AnimationUtils.loadAnimation(context,
				R.anim.umeng_socialize_shareboard_animation_in));// 设置动画效果
		dialog.setCancelable(true);
		// Uses the same divider handling as dialogMessage.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			try {
				int dividerId = context.getResources().getIdentifier("android:id/titleDivider", null, null);
				View divider = dialog.findViewById(dividerId);
				if (divider != null) {
					divider.setBackgroundColor(Color.parseColor("#00000000"));
				}
			} catch (Exception e) {
				Log4Trace.show(e);
			}
		}
		dialog.show();
	}
}
