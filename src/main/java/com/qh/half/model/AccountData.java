/*
 * Serializable profile of one user account: identifiers, display details, relationship status,
 * signature, position and distance. Fields are public and mirrored by getters and setters. All are
 * strings that start empty, so a new instance yields empty text rather than null.
 */
package com.qh.half.model;

import java.io.Serializable;

public class AccountData implements Serializable{

	public String account_id="";                 //用户ID
	/**
	 * Held apart from account_id; the class never derives one from the other.
	 */
	public String account_num="";                //环信ID
	public String account_name="";	              //姓名
	public String account_sex="";                //性别
	public String account_head="";               //头像
	public String account_constellation="";      //星座
	public String account_profession="";         //职业
	public String account_address="";            //地址
	public String account_hobby="";              //爱好
	public String account_love_status="";        //感情状态
	public String account_signature="";          //个性签名
	/**
	 * These two lack the account_ prefix, so their accessors are getLongitude and getLatitude.
	 */
	public String longitude="";                  //经度
	public String latitude="";                   //纬度
	/**
	 * Stored as text; any flag values are set by callers and never checked here.
	 */
	public String head_upload="";                //已有头像和大头照标识
	/**
	 * Kept as text; no unit or rounding is applied in this class.
	 */
	public String account_distance="";			  //距离

	public String getAccount_id() {
		return account_id;
	}
	/**
	 * Setters store any value, null included, replacing the empty default.
	 */
	public void setAccount_id(String account_id) {
		this.account_id = account_id;
	}
	public String getAccount_num() {
		return account_num;
	}
	public void setAccount_num(String account_num) {
		this.account_num = account_num;
	}
	public String getAccount_name() {
		return account_name;
	}
	public void setAccount_name(String account_name) {
		this.account_name = account_name;
	}
	public String getAccount_sex() {
		return account_sex;
	}
	public void setAccount_sex(String account_sex) {
		this.account_sex = account_sex;
	}
	public String getAccount_head() {
		return account_head;
	}
	public void setAccount_head(String account_head) {
		this.account_head = account_head;
	}
	public String getAccount_constellation() {
		return account_constellation;
	}
	public void setAccount_constellation(String account_constellation) {
		this.account_constellation = account_constellation;
	}
	public String getAccount_profession() {
		return account_profession;
	}
	public void setAccount_profession(String account_profession) {
		this.account_profession = account_profession;
	}
	public String getAccount_address() {
		return account_address;
	}
	public void setAccount_address(String account_address) {
		this.account_address = account_address;
	}
	public String getAccount_hobby() {
		return account_hobby;
	}
	public void setAccount_hobby(String account_hobby) {
		this.account_hobby = account_hobby;
	}
	public String getAccount_love_status() {
		return account_love_status;
	}
	public void setAccount_love_status(String account_love_status) {
		// The status is free text, with no fixed set of values enforced here.
		this.account_love_status = account_love_status;
	}
	public String getAccount_signature() {
		return account_signature;
	}
	public void setAccount_signature(String account_signature) {
		this.account_signature = account_signature;
	}
	public String getLongitude() {
		return longitude;
	}
	/**
	 * Coordinates pass through as strings with no range check.
	 */
	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}
	public String getLatitude() {
		return latitude;
	}
	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}
	public String getHead_upload() {
		return head_upload;
	}
	public void setHead_upload(String head_upload) {
		this.head_upload = head_upload;
	}
	public String getAccount_distance() {
		return account_distance;
	}
	public void setAccount_distance(String account_distance) {
		this.account_distance = account_distance;
	}



}
