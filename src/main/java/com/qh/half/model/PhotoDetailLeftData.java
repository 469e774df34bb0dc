/*
 * Describes one posted photo and the user who posted it: its id, URL, shape, notes and time, the
 * user's id, avatar, name, sex and distance, an activity name, a page number and a list of
 * PhotoDetailRightData entries attached to it. The strings start as "", the list starts empty and
 * page starts at 0, so a new instance has no nulls; the accessors pass values through without
 * copying or checking them.
 */
package com.qh.half.model;

import java.io.Serializable;
import java.util.ArrayList;

public class PhotoDetailLeftData implements Serializable{
	public String left_photo_id = "";// 图片id
	public String left_photo_url = "";// 图片Url
	public String left_photo_shape = "";// 图片形状
	public String left_photo_notes = "";// 图片描述
	public String left_photo_time="";//记录数据的时间
	public String left_photo_user_id = "";// 参赛者的用户id
	public String left_photo_user_head = "";// 参赛者的头像
	public String left_photo_user_name = "";// 参赛者的姓名
	public String left_photo_user_sex="";//男女性别
	/**
	 * Distance is text, so any sort or comparison by it must parse it first, with "" meaning
	 * unset.
	 */
	public String left_photo_user_distance="";//距离
	/**
	 * Each left photo owns its own list of right-side entries; it starts empty, and getRight_photo
	 * returns the list itself, so adding to the result changes this object.
	 */
	public ArrayList<PhotoDetailRightData> right_photo = new ArrayList<PhotoDetailRightData>();
	public String utag_name = "";//活动名称
	/**
	 * The only numeric field; it defaults to 0 and is stored exactly as given, with no check for
	 * negative values.
	 */
	public int page=0;
	
	
	public String getLeft_photo_id() {
		return left_photo_id;
	}

	public void setLeft_photo_id(String left_photo_id) {
		this.left_photo_id = left_photo_id;
	}

	public String getLeft_photo_url() {
		return left_photo_url;
	}

	public void setLeft_photo_url(String left_photo_url) {
		this.left_photo_url = left_photo_url;
	}

	public String getLeft_photo_shape() {
		return left_photo_shape;
	}

	public void setLeft_photo_shape(String left_photo_shape) {
		this.left_photo_shape = left_photo_shape;
	}

	public String getLeft_photo_notes() {
		return left_photo_notes;
	}

	public void setLeft_photo_notes(String left_photo_notes) {
		this.left_photo_notes = left_photo_notes;
	}

	

	public String getLeft_photo_time() {
		return left_photo_time;
	}

	public void setLeft_photo_time(String left_photo_time) {
		this.left_photo_time = left_photo_time;
	}

	public String getLeft_photo_user_id() {
		return left_photo_user_id;
	}

	public void setLeft_photo_user_id(String left_photo_user_id) {
		this.left_photo_user_id = left_photo_user_id;
	}

	public String getLeft_photo_user_head() {
		return left_photo_user_head;
	}

	public void setLeft_photo_user_head(String left_photo_user_head) {
		this.left_photo_user_head = left_photo_user_head;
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

	public String getLeft_photo_user_distance() {
		return left_photo_user_distance;
	}

	public void setLeft_photo_user_distance(String left_photo_user_distance) {
		this.left_photo_user_distance = left_photo_user_distance;
	}

	public ArrayList<PhotoDetailRightData> getRight_photo() {
		return right_photo;
	}

	public void setRight_photo(ArrayList<PhotoDetailRightData> right_photo) {
		this.right_photo = right_photo;
	}

	public String getUtag_name() {
		return utag_name;
	}

	public void setUtag_name(String utag_name) {
		this.utag_name = utag_name;
	}

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}

}
