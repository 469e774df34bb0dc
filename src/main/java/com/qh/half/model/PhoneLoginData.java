/*
 * Serializable user id, username, head and sex strings with getters only; each defaults to an
 * empty string and is written through its public field.
 */
package com.qh.half.model;

import java.io.Serializable;

public class PhoneLoginData implements Serializable{
	public String user_id="";
	public String username="";
	public String head="";
	public String sex="";
	public String getUser_id() {
		return user_id;
	}
	public String getUsername() {
		return username;
	}
	public String getHead() {
		return head;
	}
	public String getSex() {
		return sex;
	}
}
