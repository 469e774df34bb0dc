/*
 * Describes one home-screen category: an id, name, sort value, API value, photo, width and height,
 * all as strings, plus an integer is_html flag. The fields are public and have no initializers, so
 * the strings start as null and is_html starts at 0; the accessors just read and write them.
 */
package com.qh.half.model;

import java.io.Serializable;

public class HomeClass implements Serializable {
	public String class_id ;
	public String class_name;
	/**
	 * The sort value is a string, so if it is compared as text "10" comes before "9"; numeric
	 * ordering needs parsing first.
	 */
	public String class_sorting;
	public String class_api;
	public String class_photo;


	/**
	 * Width and height are strings that stay null until set, so they must be checked and parsed
	 * before any use as numbers.
	 */
	public String class_width;
	public String class_height;
	
	public int is_html;
	
	public int getIs_html() {
		return is_html;
	}

	public void setIs_html(int is_html) {
		this.is_html = is_html;
	}

	public String getClass_height() {
		return class_height;
	}

	public void setClass_height(String class_height) {
		this.class_height = class_height;
	}

	public String getClass_photo() {
		return class_photo;
	}

	public void setClass_photo(String class_photo) {
		this.class_photo = class_photo;
	}

	public String getClass_id() {
		return class_id;
	}

	public void setClass_id(String class_id) {
		this.class_id = class_id;
	}

	public String getClass_name() {
		return class_name;
	}

	public void setClass_name(String class_name) {
		this.class_name = class_name;
	}

	public String getClass_sorting() {
		return class_sorting;
	}

	public void setClass_sorting(String class_sorting) {
		this.class_sorting = class_sorting;
	}

	public String getClass_api() {
		return class_api;
	}

	public void setClass_api(String class_api) {
		this.class_api = class_api;
	}

	public String getClass_width() {
		return class_width;
	}

	public void setClass_width(String class_width) {
		this.class_width = class_width;
	}
}
