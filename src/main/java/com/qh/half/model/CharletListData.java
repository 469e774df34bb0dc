/*
 * Serializable record of one pendant with its id, name, group name, photo, thumbnail photo and
 * view; the fields are public, each starts as an empty string, and only getters exist.
 */
package com.qh.half.model;

import java.io.Serializable;

public class CharletListData implements Serializable{
	public String pendant_id="";
	public String name="";
	public String pendant_group_name="";
	public String photo="";
	public String thumb_photo="";
	public String view="";
	public String getPendant_id() {
		return pendant_id;
	}
	public String getName() {
		return name;
	}
	public String getPendant_group_name() {
		return pendant_group_name;
	}
	public String getPhoto() {
		return photo;
	}
	public String getThumb_photo() {
		return thumb_photo;
	}
	public String getView() {
		return view;
	}
}
