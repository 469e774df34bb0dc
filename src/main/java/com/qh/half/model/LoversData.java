/*
 * Describes one user in a couple relationship: user id, name, account number, avatar, a lovers id,
 * several state strings and a message, plus a show_title flag. The strings start as "" and the
 * flag starts false; the accessors only read and replace them.
 */
package com.qh.half.model;

import java.io.Serializable;

public class LoversData implements Serializable {
	public String user_id = ""; // 用户ID
	public String name = ""; // 用户的姓名
	public String account_num = ""; // 用户的账号
	public String head = ""; // 用户的头像
	public String lovers_id = "";
	public String apply_lovers_state = "";
	/**
	 * state, lovers_state and apply_lovers_state are separate strings with no link kept between
	 * them here, so setting one never changes the others.
	 */
	public String state = "";
	public String lovers_state = "";
	public String msg = "";

	/**
	 * Unlike the other fields this one has package access, so code outside com.qh.half.model must
	 * use isShow_title and setShow_title to reach it.
	 */
	boolean show_title = false;

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getLovers_id() {
		return lovers_id;
	}

	public void setLovers_id(String lovers_id) {
		this.lovers_id = lovers_id;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getLovers_state() {
		return lovers_state;
	}

	public void setLovers_state(String lovers_state) {
		this.lovers_state = lovers_state;
	}

	public boolean isShow_title() {
		return show_title;
	}

	public void setShow_title(boolean show_title) {
		this.show_title = show_title;
	}

	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAccount_num() {
		return account_num;
	}

	public void setAccount_num(String account_num) {
		this.account_num = account_num;
	}

	public String getHead() {
		return head;
	}

	public void setHead(String head) {
		this.head = head;
	}

	public String getApply_lovers_state() {
		return apply_lovers_state;
	}

	public void setApply_lovers_state(String apply_lovers_state) {
		this.apply_lovers_state = apply_lovers_state;
	}
}
