/*
 * Holds one entry's summary as ten string fields, each starting empty. Each field has a getter and
 * setter that act on the public field directly. The class is not Serializable.
 */
package com.qh.half.model;

public class RewardsData {
	public String theme_id="";
	public String name="";
	public String photo="";	
	/**
	 * Flag-like values are plain strings. An unset flag stays empty, so it equals no non-empty
	 * value that a caller might test for.
	 */
	public String is_activities = "";
	public String is_content = "";
	/**
	 * Counts are text, not numbers, so arithmetic needs parsing first. Integer.parseInt on the
	 * empty default throws NumberFormatException.
	 */
	public String view_num="";
	public String photo_num="";
	public String vote_num="";
	public String active_state = "";
	public String is_photo = "";
	
	
	public String getIs_photo() {
		return is_photo;
	}
	public void setIs_photo(String is_photo) {
		this.is_photo = is_photo;
	}
	public String getTheme_id() {
		return theme_id;
	}
	public void setTheme_id(String theme_id) {
		this.theme_id = theme_id;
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
	public String getPhoto_num() {
		return photo_num;
	}
	public void setPhoto_num(String photo_num) {
		this.photo_num = photo_num;
	}
	public String getVote_num() {
		return vote_num;
	}
	public void setVote_num(String vote_num) {
		this.vote_num = vote_num;
	}
	public String getActive_state() {
		return active_state;
	}
	public void setActive_state(String active_state) {
		this.active_state = active_state;
	}
	
	
	
}
