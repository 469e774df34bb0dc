/*
 * Serializable record of a single comment. It holds the comment ID, the commenter's ID, name and
 * avatar, the text, the ID and name of the person replied to, and the time. Accessors are declared
 * before the fields they use, which Java allows; the fields are also public and start as empty
 * strings.
 */
package com.qh.half.model;

import java.io.Serializable;

public class DiscussList implements Serializable{

	public String getDiscuss_id() {
		return discuss_id;
	}
	public void setDiscuss_id(String discuss_id) {
		this.discuss_id = discuss_id;
	}
	public String getDiscuss_user_id() {
		return discuss_user_id;
	}
	public void setDiscuss_user_id(String discuss_user_id) {
		this.discuss_user_id = discuss_user_id;
	}
	public String getDiscuss_user_name() {
		return discuss_user_name;
	}
	public void setDiscuss_user_name(String discuss_user_name) {
		this.discuss_user_name = discuss_user_name;
	}
	public String getDiscuss_user_head() {
		return discuss_user_head;
	}
	public void setDiscuss_user_head(String discuss_user_head) {
		this.discuss_user_head = discuss_user_head;
	}
	public String getDiscuss_content() {
		return discuss_content;
	}
	public void setDiscuss_content(String discuss_content) {
		this.discuss_content = discuss_content;
	}
	public String getDiscuss_replyID() {
		return discuss_replyID;
	}
	/**
	 * The reply fields are separate from the commenter fields; nothing here requires both to be
	 * filled.
	 */
	public void setDiscuss_replyID(String discuss_replyID) {
		this.discuss_replyID = discuss_replyID;
	}
	public String getDiscuss_replyName() {
		return discuss_replyName;
	}
	public void setDiscuss_replyName(String discuss_replyName) {
		this.discuss_replyName = discuss_replyName;
	}
	public String getDiscuss_time() {
		return discuss_time;
	}
	public void setDiscuss_time(String discuss_time) {
		this.discuss_time = discuss_time;
	}

	/**
	 * These are plain public fields, so code can skip the accessors and assign them directly, null
	 * included.
	 */
	public String discuss_id="";               //讨论id
	public String discuss_user_id="";          //评论人ID
	public String discuss_user_name="";	       //评论人姓名
	public String discuss_user_head="";        //评论人头像
	public String discuss_content="";          //评论内容
	public String discuss_replyID="";          //回复人ID
	public String discuss_replyName="";        //回复人姓名
	public String discuss_time="";             //评论时间


}
