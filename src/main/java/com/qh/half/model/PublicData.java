/*
 * Serializable name plus is_show flag; name starts empty and is_show starts false, and both are
 * set through the setters or the public fields.
 */
package com.qh.half.model;

import java.io.Serializable;

public class PublicData implements Serializable{
	public String name="";
	public boolean is_show;
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public boolean isIs_show() {
		return is_show;
	}
	public void setIs_show(boolean is_show) {
		this.is_show = is_show;
	}
}
