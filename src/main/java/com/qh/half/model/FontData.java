/*
 * Serializable font record whose strings default to empty; name and has are the only fields with
 * setters, and has stays false until it is set.
 */
package com.qh.half.model;

import java.io.Serializable;

public class FontData implements Serializable{
	public String type="";
	public String name="";
	public String size="";
	public String file="";
	public String view="";
	public String view_black="";
	/**
	 * Plain flag defaulting to false; no code here derives it from file.
	 */
	public boolean has;
	public String getType() {
		return type;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getSize() {
		return size;
	}
	public String getFile() {
		return file;
	}
	public String getView() {
		return view;
	}
	public String getView_black() {
		return view_black;
	}
	public boolean isHas() {
		return has;
	}
	public void setHas(boolean has) {
		this.has = has;
	}
}
