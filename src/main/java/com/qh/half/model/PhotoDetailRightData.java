/*
 * Carries one photo record and the user who posted it as eight string fields, each starting empty
 * rather than null. Each field is public and also has a getter and setter that read or write that
 * same field, so both access paths always agree. The class implements Serializable and holds only
 * Strings, so an instance can go through standard Java serialization. No setter checks, trims or
 * converts its argument.
 */
package com.qh.half.model;

import java.io.Serializable;

public class PhotoDetailRightData implements Serializable{
	/**
	 * Photo fields. The time is kept as text, so any ordering or formatting of it is left to
	 * callers.
	 */
	public String right_photo_id="";
	public String right_photo_url="";
	public String right_photo_notes="";
	public String right_photo_time="";
	
	/**
	 * Poster fields. A setter given null stores null, replacing the empty default, and the
	 * matching getter then returns null.
	 */
	public String right_photo_user_id="";
	public String right_photo_user_head="";
	public String right_photo_user_name="";
	public String right_photo_user_sex="";
	public String getRight_photo_id() {
		return right_photo_id;
	}
	public void setRight_photo_id(String right_photo_id) {
		this.right_photo_id = right_photo_id;
	}
	public String getRight_photo_url() {
		return right_photo_url;
	}
	public void setRight_photo_url(String right_photo_url) {
		this.right_photo_url = right_photo_url;
	}
	public String getRight_photo_notes() {
		return right_photo_notes;
	}
	public void setRight_photo_notes(String right_photo_notes) {
		this.right_photo_notes = right_photo_notes;
	}
	public String getRight_photo_time() {
		return right_photo_time;
	}
	public void setRight_photo_time(String right_photo_time) {
		this.right_photo_time = right_photo_time;
	}
	public String getRight_photo_user_id() {
		return right_photo_user_id;
	}
	public void setRight_photo_user_id(String right_photo_user_id) {
		this.right_photo_user_id = right_photo_user_id;
	}
	public String getRight_photo_user_head() {
		return right_photo_user_head;
	}
	public void setRight_photo_user_head(String right_photo_user_head) {
		this.right_photo_user_head = right_photo_user_head;
	}
	public String getRight_photo_user_name() {
		return right_photo_user_name;
	}
	public void setRight_photo_user_name(String right_photo_user_name) {
		this.right_photo_user_name = right_photo_user_name;
	}
	public String getRight_photo_user_sex() {
		return right_photo_user_sex;
	}
	public void setRight_photo_user_sex(String right_photo_user_sex) {
		this.right_photo_user_sex = right_photo_user_sex;
	}
	
}
