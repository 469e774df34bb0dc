/*
 * Serializable pair of user id and head strings, both empty by default.
 */
package com.qh.half.model;

import java.io.Serializable;

public class CameListData implements Serializable{
	public String user_id="";
	public String head="";
	public String getUser_id() {
		return user_id;
	}
	public String getHead() {
		return head;
	}
}
