/*
 * Serializable record of one left-hand photo, its owner and address, with the RightPhoto entries
 * attached to it and a page number. The strings and the list start empty, never null; getters and
 * setters cover only some fields, but every field is public.
 */
package com.qh.half.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LeftPhoto implements Serializable{
	public String left_photo_shape="";
	public String left_photo_id="";
	public String left_photo_URL="";
	public String left_photo_userID="";
	public String left_photo_user_name="";
	public String left_photo_user_head="";
	public String left_photo_address="";
	/**
	 * getRight_photo returns this same list, so callers add entries to it directly.
	 */
	public List<RightPhoto> right_photo=new ArrayList<RightPhoto>();
	/**
	 * Defaults to 0; there is no setter, so it is assigned through the public field.
	 */
	public int page;
	public void setLeft_photo_shape(String left_photo_shape) {
		this.left_photo_shape = left_photo_shape;
	}
	public void setLeft_photo_id(String left_photo_id) {
		this.left_photo_id = left_photo_id;
	}
	public void setLeft_photo_URL(String left_photo_URL) {
		this.left_photo_URL = left_photo_URL;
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
	public String getLeft_photo_user_head() {
		return left_photo_user_head;
	}
	public void setLeft_photo_user_head(String left_photo_user_head) {
		this.left_photo_user_head = left_photo_user_head;
	}
	public String getLeft_photo_address() {
		return left_photo_address;
	}
	public List<RightPhoto> getRight_photo() {
		return right_photo;
	}
	public int getPage() {
		return page;
	}
}
