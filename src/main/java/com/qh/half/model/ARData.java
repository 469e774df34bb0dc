/*
 * Serializable record of one left-face photo, with the uploader's name, sex, avatar and address
 * and where and when the photo was taken. Every field is public and also has a getter and setter,
 * so callers may use either form. Text fields start as empty strings and altitude as 0, so a fresh
 * object returns no null until a setter stores one.
 */
package com.qh.half.model;

import java.io.Serializable;

public class ARData implements Serializable{

	public String left_photo_id="";              //主键ID
	public String left_photo_userID="";          //用户ID
	public String left_photo_user_name="";    //会员姓名
	public String left_photo_user_sex="";    //会员性别
	public String left_photo_user_head="";    //会员头像
	public String left_photo_user_address="";    //会员地址
	public String left_photo_URL="";             //左脸URL
	public String left_photo_shape="";           //左脸形状
	/**
	 * Coordinates are kept as text; callers must parse them before doing arithmetic.
	 */
	public String left_photo_longitude="";       //位置经度
	public String left_photo_latitude="";        //位置纬度
	public String left_photo_time="";            //采集时间
	public String left_photo_address="";         //采集地点
	/**
	 * Distance is text as well, so its unit and format come from whoever fills it.
	 */
	public String left_photo_distance="";         //距离
	/**
	 * The only numeric field; its accessors come first in the class.
	 */
	public int altitude=0;      //海拔高度

	public int getAltitude() {
		return altitude;
	}
	public void setAltitude(int altitude) {
		this.altitude = altitude;
	}
	public String getLeft_photo_id() {
		return left_photo_id;
	}
	/**
	 * Setters store the argument as given, null included, with no trimming or checking.
	 */
	public void setLeft_photo_id(String left_photo_id) {
		this.left_photo_id = left_photo_id;
	}
	public String getLeft_photo_userID() {
		return left_photo_userID;
	}
	public void setLeft_photo_userID(String left_photo_userID) {
		this.left_photo_userID = left_photo_userID;
	}
	public String getLeft_photo_user_name() {
		return left_photo_user_name;
	}
	public void setLeft_photo_user_name(String left_photo_user_name) {
		this.left_photo_user_name = left_photo_user_name;
	}
	public String getLeft_photo_user_sex() {
		return left_photo_user_sex;
	}
	public void setLeft_photo_user_sex(String left_photo_user_sex) {
		this.left_photo_user_sex = left_photo_user_sex;
	}
	public String getLeft_photo_user_head() {
		return left_photo_user_head;
	}
	public void setLeft_photo_user_head(String left_photo_user_head) {
		this.left_photo_user_head = left_photo_user_head;
	}
	public String getLeft_photo_user_address() {
		return left_photo_user_address;
	}
	public void setLeft_photo_user_address(String left_photo_user_address) {
		this.left_photo_user_address = left_photo_user_address;
	}
	public String getLeft_photo_URL() {
		return left_photo_URL;
	}
	/**
	 * The URL is held as text only; nothing here loads or checks it.
	 */
	public void setLeft_photo_URL(String left_photo_URL) {
		this.left_photo_URL = left_photo_URL;
	}
	public String getLeft_photo_shape() {
		return left_photo_shape;
	}
	public void setLeft_photo_shape(String left_photo_shape) {
		this.left_photo_shape = left_photo_shape;
	}
	public String getLeft_photo_longitude() {
		return left_photo_longitude;
	}
	public void setLeft_photo_longitude(String left_photo_longitude) {
		this.left_photo_longitude = left_photo_longitude;
	}
	public String getLeft_photo_latitude() {
		return left_photo_latitude;
	}
	public void setLeft_photo_latitude(String left_photo_latitude) {
		this.left_photo_latitude = left_photo_latitude;
	}
	public String getLeft_photo_time() {
		return left_photo_time;
	}
	public void setLeft_photo_time(String left_photo_time) {
		this.left_photo_time = left_photo_time;
	}
	public String getLeft_photo_address() {
		return left_photo_address;
	}
	public void setLeft_photo_address(String left_photo_address) {
		this.left_photo_address = left_photo_address;
	}
	public String getLeft_photo_distance() {
		return left_photo_distance;
	}
	/**
	 * Like the other setters, this one replaces the stored value with no format check.
	 */
	public void setLeft_photo_distance(String left_photo_distance) {
		this.left_photo_distance = left_photo_distance;
	}

}
