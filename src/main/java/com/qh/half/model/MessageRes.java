/*
 * Models one notification entry: its id and type, the sending user's id, relation, name, sex,
 * avatar and comment text, a left and a right photo each with an id and URL, a photo shape value
 * and a time. The fields are public strings with no initializer, so any field left unset stays
 * null and needs a null check before string methods are called on it. Getters and setters pass
 * values through, and a fixed serialVersionUID keeps the serialized form's version stable.
 */
package com.qh.half.model;

import java.io.Serializable;

public class MessageRes implements Serializable {
	/**
	 * Fixing the id at 1 stops Java from computing one from the class shape, so adding a field
	 * keeps the same id and objects serialized before that field existed read back with it null.
	 */
	private static final long serialVersionUID = 1L;
	public String message_id;// 消息ID
	/**
	 * The type is text, so the codes 1 to 4 listed beside it are compared as strings; null or any
	 * other value matches none of them.
	 */
	public String message_type;// 消息类型1缩略图消息，2评论回复消息，3提醒消息，4系统消息
	public String from_user_id;// 消息来自的用户ID
	public String from_user_relations;// 与消息来自用户的关系
	public String from_user_name;// 消息来自用户的姓名
	public String from_user_sex;// 消息来自用户的性别
	public String from_user_head;// 消息来自用户的头像
	public String from_user_discuss;// 消息来自用户的评论
	/**
	 * Each photo comes as a separate id and URL pair, and nothing here ties the two together, so
	 * both setters are needed to describe one photo.
	 */
	public String left_photo_ID;// 左边图片的id
	public String left_photo_URL;// 左边图片的URL
	public String right_photo_ID;// 右边图片的id
	public String right_photo_URL;// 右边图片的URL
	public String photo_shape;// 右边图片的属性,1-2的样式
	public String message_time;

	public String getMessage_id() {
		return message_id;
	}

	public void setMessage_id(String message_id) {
		this.message_id = message_id;
	}

	public String getMessage_type() {
		return message_type;
	}

	public void setMessage_type(String message_type) {
		this.message_type = message_type;
	}

	public String getFrom_user_id() {
		return from_user_id;
	}

	public void setFrom_user_id(String from_user_id) {
		this.from_user_id = from_user_id;
	}

	public String getFrom_user_relations() {
		return from_user_relations;
	}

	public void setFrom_user_relations(String from_user_relations) {
		this.from_user_relations = from_user_relations;
	}

	public String getFrom_user_name() {
		return from_user_name;
	}

	public void setFrom_user_name(String from_user_name) {
		this.from_user_name = from_user_name;
	}

	public String getFrom_user_sex() {
		return from_user_sex;
	}

	public void setFrom_user_sex(String from_user_sex) {
		this.from_user_sex = from_user_sex;
	}

	public String getFrom_user_head() {
		return from_user_head;
	}

	public void setFrom_user_head(String from_user_head) {
		this.from_user_head = from_user_head;
	}

	public String getFrom_user_discuss() {
		return from_user_discuss;
	}

	public void setFrom_user_discuss(String from_user_discuss) {
		this.from_user_discuss = from_user_discuss;
	}

	public String getLeft_photo_ID() {
		return left_photo_ID;
	}

	public void setLeft_photo_ID(String left_photo_ID) {
		this.left_photo_ID = left_photo_ID;
	}

	public String getLeft_photo_URL() {
		return left_photo_URL;
	}

	public void setLeft_photo_URL(String left_photo_URL) {
		this.left_photo_URL = left_photo_URL;
	}

	public String getRight_photo_ID() {
		return right_photo_ID;
	}

	public void setRight_photo_ID(String right_photo_ID) {
		this.right_photo_ID = right_photo_ID;
	}

	public String getRight_photo_URL() {
		return right_photo_URL;
	}

	public void setRight_photo_URL(String right_photo_URL) {
		this.right_photo_URL = right_photo_URL;
	}

	public String getPhoto_shape() {
		return photo_shape;
	}

	public void setPhoto_shape(String photo_shape) {
		this.photo_shape = photo_shape;
	}

	public String getMessage_time() {
		return message_time;
	}

	public void setMessage_time(String message_time) {
		this.message_time = message_time;
	}

}
