/*
 * Serializable user record of user_id, name, head and signature strings; each starts empty and has
 * only a getter, so values change by direct field writes.
 */
package com.qh.half.model;

import java.io.Serializable;

public class UserCameData implements Serializable{
	public String user_id="";
	public String name="";
	public String head="";
	public String signature="";
	public String getUser_id() {
		return user_id;
	}
	public String getName() {
		return name;
	}
	public String getHead() {
		return head;
	}
	public String getSignature() {
		return signature;
	}
}
