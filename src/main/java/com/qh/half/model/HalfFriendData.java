/*
 * Carries one recommended user: id, name, avatar, address, a follow flag and a list of that user's
 * photos. Unlike most models here it is not Serializable, and its fields are private with no
 * initializers, so each one is null until its setter runs.
 */
package com.qh.half.model;

import java.util.ArrayList;

public class HalfFriendData {

	private String recommend_userID; // ID
	private String recommend_userName; // 姓名
	private String recommend_userHD; // 头像
	private String recommend_address;// 住址
	/**
	 * The flag is held as text, so a check against the 1 and 0 values noted beside it has to be a
	 * string comparison, and an unset flag is null rather than "0".
	 */
	private String recommend_user_follow;// 如果该值为1，则表示已关注该用户，如果该值为0，天表示已未该用户。

	public String getRecommend_user_follow() {
		return recommend_user_follow;
	}

	public void setRecommend_user_follow(String recommend_user_follow) {
		this.recommend_user_follow = recommend_user_follow;
	}

	/**
	 * The setter keeps the list reference it is given, so later changes to that list show through
	 * this object; null is stored and returned as is.
	 */
	private ArrayList<RecommendPhotoData> recommend_photo;// 该用户上传的图片数据

	public String getRecommend_userID() {
		return recommend_userID;
	}

	public void setRecommend_userID(String recommend_userID) {
		this.recommend_userID = recommend_userID;
	}

	public String getRecommend_userName() {
		return recommend_userName;
	}

	public void setRecommend_userName(String recommend_userName) {
		this.recommend_userName = recommend_userName;
	}

	public String getRecommend_userHD() {
		return recommend_userHD;
	}

	public void setRecommend_userHD(String recommend_userHD) {
		this.recommend_userHD = recommend_userHD;
	}

	public String getRecommend_address() {
		return recommend_address;
	}

	public void setRecommend_address(String recommend_address) {
		this.recommend_address = recommend_address;
	}

	public ArrayList<RecommendPhotoData> getRecommend_photo() {
		return recommend_photo;
	}

	public void setRecommend_photo(ArrayList<RecommendPhotoData> recommend_photo) {
		this.recommend_photo = recommend_photo;
	}

}
