/*
 * Describes one photo and its poster in fourteen string fields, with a getter and setter per field
 * that read or write the public field itself. Instances are Serializable. Every field starts empty
 * except the follow value, which starts at "0".
 */
package com.qh.half.model;

import java.io.Serializable;

public class RightPhoto implements Serializable{
	/**
	 * Accessor names follow the field spelling exactly. The getter here is getRight_photo_URL and
	 * the poster id getter is getRight_photo_userID, unlike the snake_case used elsewhere.
	 */
	public String right_photo_URL="";
	public String right_photo_id="";
	public String right_photo_notes="";
	public String right_photo_shape="";
	public String right_photo_time="";
	public String right_photo_userID="";
	/**
	 * This address belongs to the poster group. right_photo_address further down is a separate
	 * field, and setting one never changes the other.
	 */
	public String right_photo_user_address="";
	
	public String right_photo_user_head="";
	public String right_photo_user_name="";
	public String right_photo_user_sex="";
	/**
	 * The vote result is stored as an unparsed string. An empty value means no setter has run or
	 * the empty string was set.
	 */
	public String right_photo_vote_result="";
	
	/**
	 * Defaults to "0" instead of empty, so a reader that never receives this value still sees "0"
	 * rather than a blank.
	 */
	public String right_photo_user_follow="0";
	/**
	 * A second, independent time string; neither time field is derived from the other.
	 */
	public String right_photo_time2="";
	public String right_photo_address="";
	public String getRight_photo_URL() {
		return right_photo_URL;
	}
	public void setRight_photo_URL(String right_photo_URL) {
		this.right_photo_URL = right_photo_URL;
	}
	public String getRight_photo_id() {
		return right_photo_id;
	}
	public void setRight_photo_id(String right_photo_id) {
		this.right_photo_id = right_photo_id;
	}
	public String getRight_photo_notes() {
		return right_photo_notes;
	}
	public void setRight_photo_notes(String right_photo_notes) {
		this.right_photo_notes = right_photo_notes;
	}
	public String getRight_photo_shape() {
		return right_photo_shape;
	}
	public void setRight_photo_shape(String right_photo_shape) {
		this.right_photo_shape = right_photo_shape;
	}
	public String getRight_photo_time() {
		return right_photo_time;
	}
	public void setRight_photo_time(String right_photo_time) {
		this.right_photo_time = right_photo_time;
	}
	public String getRight_photo_userID() {
		return right_photo_userID;
	}
	public void setRight_photo_userID(String right_photo_userID) {
		this.right_photo_userID = right_photo_userID;
	}
	public String getRight_photo_user_address() {
		return right_photo_user_address;
	}
	public void setRight_photo_user_address(String right_photo_user_address) {
		this.right_photo_user_address = right_photo_user_address;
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
	public String getRight_photo_vote_result() {
		return right_photo_vote_result;
	}
	public void setRight_photo_vote_result(String right_photo_vote_result) {
		this.right_photo_vote_result = right_photo_vote_result;
	}
	public String getRight_photo_user_follow() {
		return right_photo_user_follow;
	}
	public void setRight_photo_user_follow(String right_photo_user_follow) {
		this.right_photo_user_follow = right_photo_user_follow;
	}
	public String getRight_photo_time2() {
		return right_photo_time2;
	}
	public void setRight_photo_time2(String right_photo_time2) {
		this.right_photo_time2 = right_photo_time2;
	}
	public String getRight_photo_address() {
		return right_photo_address;
	}
	public void setRight_photo_address(String right_photo_address) {
		this.right_photo_address = right_photo_address;
	}
	
}
