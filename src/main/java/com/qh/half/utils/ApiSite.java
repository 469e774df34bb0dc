/*
 * Holds string constants: three key names, a root address, two full URLs built from it, and
 * endpoint names. The endpoint names are final constants whose values equal their field names,
 * e.g. half_sysmsg is "half_sysmsg"; about and pick are the two without the half_ prefix.
 */
package com.qh.half.utils;

/** Server addresses and keys. Every endpoint below is a path appended to Utils.get_url_root_v4(context). */
public class ApiSite {
	/**
	 * Plain string constants; nothing in this class reads them.
	 */
	public static final String pass_key = "half_pass_key";
	public static final String SMS_APPKEY = "sms_app_key";
	public static final String SMS_APPSECRET = "sms_app_secret";
	/**
	 * The ending slash matters: update and share_v4 append their path right after it with no
	 * separator of their own.
	 */
	public static final String url_root_v4 = "http://api.half.example/";
	/** Full URLs, used without the url_root setting (not final, so a run can point them elsewhere). */
	public static String update = url_root_v4 + "update";
	/**
	 * Both full URLs are built once when the class loads; reassigning one later changes only that
	 * field, not url_root_v4.
	 */
	public static String share_v4 = url_root_v4 + "share_v4.png";

	/**
	 * Unlike update and share_v4 these carry no host part, so each works as a URL only after being
	 * joined to a root.
	 */
	public static final String about = "about";
	public static final String half_feedback = "half_feedback";
	public static final String half_follow = "half_follow";
	public static final String half_font = "half_font";
	public static final String half_hidden_left = "half_hidden_left";
	public static final String half_hidden_right = "half_hidden_right";
	public static final String half_home_v4 = "half_home_v4";
	public static final String half_huanxin = "half_huanxin";
	public static final String half_login_action = "half_login_action";
	public static final String half_login_mobile = "half_login_mobile";
	public static final String half_login_v3 = "half_login_v3";
	public static final String half_nonotice = "half_nonotice";
	public static final String half_nophoto = "half_nophoto";
	public static final String half_pendant = "half_pendant";
	public static final String half_pendant_group = "half_pendant_group";
	public static final String half_pendant_home = "half_pendant_home";
	public static final String half_push_right = "half_push_right";
	public static final String half_register = "half_register";
	public static final String half_report_left = "half_report_left";
	public static final String half_report_right = "half_report_right";
	public static final String half_report_user_v4 = "half_report_user_v4";
	public static final String half_rpwd_mobile = "half_rpwd_mobile";
	public static final String half_searchuser_list = "half_searchuser_list";
	public static final String half_sharetext = "half_sharetext";
	public static final String half_sysmsg = "half_sysmsg";
	/**
	 * Suffixes such as _v3, _v4 and _android are part of each value, so these are all distinct
	 * names.
	 */
	public static final String half_up_userdata_android = "half_up_userdata_android";
	public static final String half_upload_left_utag_v4 = "half_upload_left_utag_v4";
	public static final String half_upload_left_v4 = "half_upload_left_v4";
	public static final String half_upload_right_v4 = "half_upload_right_v4";
	public static final String half_user_account_action_v4 = "half_user_account_action_v4";
	public static final String half_user_account_came = "half_user_account_came";
	public static final String half_user_albums = "half_user_albums";
	public static final String half_user_info_v4 = "half_user_info_v4";
	public static final String half_user_sex_v4 = "half_user_sex_v4";
	public static final String half_utag_list_v4 = "half_utag_list_v4";
	public static final String half_utag_photo_detail_v4 = "half_utag_photo_detail_v4";
	public static final String half_utag_photo_list_v4 = "half_utag_photo_list_v4";
	public static final String pick = "pick";
}
