/*
 * Holds one recommended theme entry for the index list: its id, display text and image, an API
 * value and jump URL, activity flags and text, view, vote and photo counts, a recommend flag,
 * start and end times, a class id and an active state. Each field is a public String set to "", so
 * an unset value reads as empty rather than null. Getters and setters only pass values through,
 * and Serializable lets an instance travel whole.
 */
package com.qh.half.model;

import java.io.Serializable;

public class IndexPhotoData implements Serializable{
	//推荐专题用到的变量
	public String theme_id = "";// 专题id
	/**
	 * Flag-like fields such as this one, is_activities, is_content and is_recommend are text;
	 * their default "" equals none of the values a caller might test for, so an unset flag counts
	 * as neither yes nor no in a string comparison.
	 */
	public String type = "";// 是否为专题
	public String name = "";// 专题名称
	public String descrip="";//专题描述
	public String photo = "";// 专题图片
	public String api = "";//api
	public String api_url = "";//跳转URL
	public String is_activities = "";//是否为活动
	public String activities_text = "";// 活动时间
	public String is_content = "";//是否分享
	/**
	 * The three counts are strings defaulting to "", so Integer.parseInt on an unset count throws
	 * NumberFormatException; check for empty before any arithmetic.
	 */
	public String view_num = "";//浏览量
	public String vote_num = "";//投票数量
	public String photo_num = "";//专题参加人数
	public String is_recommend = "";
	/**
	 * Start and end times are plain text that this class never parses, so their format is whatever
	 * the source supplied.
	 */
	public String start_time = "";
	public String end_time = "";
	public String class_id = "";
	
	public String active_state="";
	
	
	
	public String getActive_state() {
		return active_state;
	}

	public void setActive_state(String active_state) {
		this.active_state = active_state;
	}

	public String getApi_url() {
		return api_url;
	}

	public void setApi_url(String api_url) {
		this.api_url = api_url;
	}

	public String getIs_recommend() {
		return is_recommend;
	}

	public void setIs_recommend(String is_recommend) {
		this.is_recommend = is_recommend;
	}

	public String getStart_time() {
		return start_time;
	}

	public void setStart_time(String start_time) {
		this.start_time = start_time;
	}

	public String getEnd_time() {
		return end_time;
	}

	public void setEnd_time(String end_time) {
		this.end_time = end_time;
	}

	public String getClass_id() {
		return class_id;
	}

	public void setClass_id(String class_id) {
		this.class_id = class_id;
	}

	public String getDescrip() {
		return descrip;
	}

	public void setDescrip(String descrip) {
		this.descrip = descrip;
	}

	public String getActivities_text() {
		return activities_text;
	}

	public void setActivities_text(String activities_text) {
		this.activities_text = activities_text;
	}

	public String getTheme_id() {
		return theme_id;
	}

	public void setTheme_id(String theme_id) {
		this.theme_id = theme_id;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPhoto() {
		return photo;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public String getApi() {
		return api;
	}

	public void setApi(String api) {
		this.api = api;
	}

	public String getIs_activities() {
		return is_activities;
	}

	public void setIs_activities(String is_activities) {
		this.is_activities = is_activities;
	}

	public String getIs_content() {
		return is_content;
	}

	public void setIs_content(String is_content) {
		this.is_content = is_content;
	}

	public String getView_num() {
		return view_num;
	}

	public void setView_num(String view_num) {
		this.view_num = view_num;
	}

	public String getVote_num() {
		return vote_num;
	}

	public void setVote_num(String vote_num) {
		this.vote_num = vote_num;
	}

	public String getPhoto_num() {
		return photo_num;
	}

	public void setPhoto_num(String photo_num) {
		this.photo_num = photo_num;
	}
}
