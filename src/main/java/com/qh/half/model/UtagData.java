/*
 * Serializable record of five strings, all starting empty; only key_q has a setter, so the other
 * fields change only by direct writes to the public fields.
 */
package com.qh.half.model;

import java.io.Serializable;

public class UtagData implements Serializable{
	public String utag_id="";
	public String name="";
	public String icon="";
	public String photo_num="";
	public String key_q="";
	public String getUtag_id() {
		return utag_id;
	}
	public String getName() {
		return name;
	}
	public String getIcon() {
		return icon;
	}
	public String getPhoto_num() {
		return photo_num;
	}
	public String getKey_q() {
		return key_q;
	}
	public void setKey_q(String key_q) {
		this.key_q = key_q;
	}
}
