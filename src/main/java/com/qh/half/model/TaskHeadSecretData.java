/*
 * Holds one header record as seventeen string fields defaulting to empty, with getters and setters
 * that act on the public fields directly. Besides identity and the four score fields, it carries
 * four permission flags documented as 0 or 1, plus a state string. Instances are Serializable.
 */
package com.qh.half.model;

import java.io.Serializable;

public class TaskHeadSecretData implements Serializable{
	/**
	 * Task id and the person shown. my_name and real_name below are separate publisher names, and
	 * no setter keeps them in step with name.
	 */
	public String beau_id = "";
	public String user_id = "";
    public String name = "";
    public String sex = "";
    public String head = "";
    
    public String my_name = "";//发布者姓名
    public String real_name = "";//发布者真实姓名
    public String distance = "";        
    /**
     * Flags are strings. A check like "1".equals(is_chat) is false both for "0" and for the empty
     * default. Under such a check, a record whose flags were never set behaves as if every
     * permission were 0.
     */
    public String is_chat = "";//是否可以聊天 0: 不可以 1: 可以
    public String is_ucenter = "";//是否可查看详细资料 0: 不可以 1:可以
    
    public String is_invite = "";//是否可邀约 0: 不可以 1: 可以
    public String is_score = "";//是否可评分 0: 不可以 1: 可以
    
    /**
     * The state is free text with no codes defined here; the class neither validates nor maps it.
     */
    public String beau_state = "";//秘密任务状态
    		
    /**
     * Score fields match those of the other records. Being strings, an empty one means unset
     * rather than zero.
     */
    public String impression = "";
    public String creative = "";
    public String velocity = "";
    public String fulfill = "";
    
	public String getIs_score() {
		return is_score;
	}
	public void setIs_score(String is_score) {
		this.is_score = is_score;
	}
	public String getImpression() {
		return impression;
	}
	public void setImpression(String impression) {
		this.impression = impression;
	}
	public String getCreative() {
		return creative;
	}
	public void setCreative(String creative) {
		this.creative = creative;
	}
	public String getVelocity() {
		return velocity;
	}
	public void setVelocity(String velocity) {
		this.velocity = velocity;
	}
	public String getFulfill() {
		return fulfill;
	}
	public void setFulfill(String fulfill) {
		this.fulfill = fulfill;
	}
	public String getIs_ucenter() {
		return is_ucenter;
	}
	public void setIs_ucenter(String is_ucenter) {
		this.is_ucenter = is_ucenter;
	}
	public String getBeau_id() {
		return beau_id;
	}
	public void setBeau_id(String beau_id) {
		this.beau_id = beau_id;
	}
	public String getBeau_state() {
		return beau_state;
	}
	public void setBeau_state(String beau_state) {
		this.beau_state = beau_state;
	}
	
	
	public String getReal_name() {
		return real_name;
	}
	public void setReal_name(String real_name) {
		this.real_name = real_name;
	}
	public String getUser_id() {
		return user_id;
	}
	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}
	public String getMy_name() {
		return my_name;
	}
	public void setMy_name(String my_name) {
		this.my_name = my_name;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getSex() {
		return sex;
	}
	public void setSex(String sex) {
		this.sex = sex;
	}
	public String getHead() {
		return head;
	}
	public void setHead(String head) {
		this.head = head;
	}
	public String getDistance() {
		return distance;
	}
	public void setDistance(String distance) {
		this.distance = distance;
	}
	public String getIs_chat() {
		return is_chat;
	}
	public void setIs_chat(String is_chat) {
		this.is_chat = is_chat;
	}
	public String getIs_invite() {
		return is_invite;
	}
	public void setIs_invite(String is_invite) {
		this.is_invite = is_invite;
	}
	
	
    
    
}
