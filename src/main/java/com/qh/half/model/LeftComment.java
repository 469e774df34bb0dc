/*
 * Holds one comment as four public strings: the comment id, its text, the commenter's user id and
 * the commenter's name. Each starts as "", so an unfilled comment reads as empty rather than null;
 * the accessors pass values straight through, and Serializable lets a comment travel whole.
 */
package com.qh.half.model;

import java.io.Serializable;

public class LeftComment implements Serializable{
	public String left_comment_id="";//评论id
	public String left_comment_text="";//评论内容
	public String left_comment_userid="";//评论用户id
	public String left_comment_username="";//评论用户名
	
	
	public String getLeft_comment_id() {
		return left_comment_id;
	}
	public void setLeft_comment_id(String left_comment_id) {
		this.left_comment_id = left_comment_id;
	}
	public String getLeft_comment_text() {
		return left_comment_text;
	}
	public void setLeft_comment_text(String left_comment_text) {
		this.left_comment_text = left_comment_text;
	}
	public String getLeft_comment_userid() {
		return left_comment_userid;
	}
	public void setLeft_comment_userid(String left_comment_userid) {
		this.left_comment_userid = left_comment_userid;
	}
	public String getLeft_comment_username() {
		return left_comment_username;
	}
	public void setLeft_comment_username(String left_comment_username) {
		this.left_comment_username = left_comment_username;
	}
	
}
