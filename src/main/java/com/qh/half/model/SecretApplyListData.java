/*
 * Holds one row of an application list as twenty string fields, all defaulting to empty, with
 * getters and setters that act on the public fields directly. Three sets of person fields sit side
 * by side: a to_ set, a from_ set, and an unprefixed set, each with an id, name, sex and head.
 * Nothing in the class chooses among these sets or keeps them consistent, so a caller reads
 * whichever set its data filled. Instances are Serializable.
 */
package com.qh.half.model;

import java.io.Serializable;

//悄悄话申请列表组件数据
public class SecretApplyListData  implements Serializable{	
	/**
	 * Target person fields, followed by distance and time kept as display strings with no numeric
	 * parsing.
	 */
	public String to_user_id = "";
    public String to_name = "";
    public String to_sex = "";
    public String to_head = "";
    public String distance = "";	
    public String time = "";
    
    /**
     * The application id. Like beau_id below, it is an opaque string key that the class never
     * compares or validates.
     */
    public String beau_apply_id = "";
    public String from_user_id = "";
    public String from_name = "";    
    public String from_sex = "";   
    public String from_head = "";
    public String beau_id = "";  
    public String user_id = "";
    public String name = "";
    public String sex = "";
    public String head = "";   
    /**
     * The same four score fields also appear in the head and list records. They stay strings, so
     * an empty value means none was set, not zero.
     */
    public String impression = "";
    public String creative = "";
    public String velocity = "";
    public String fulfill = "";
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
	public String getFrom_user_id() {
		return from_user_id;
	}
	public void setFrom_user_id(String from_user_id) {
		this.from_user_id = from_user_id;
	}
	public String getFrom_name() {
		return from_name;
	}
	public void setFrom_name(String from_name) {
		this.from_name = from_name;
	}
	public String getFrom_sex() {
		return from_sex;
	}
	public void setFrom_sex(String from_sex) {
		this.from_sex = from_sex;
	}
	public String getFrom_head() {
		return from_head;
	}
	public void setFrom_head(String from_head) {
		this.from_head = from_head;
	}
	public String getBeau_id() {
		return beau_id;
	}
	public void setBeau_id(String beau_id) {
		this.beau_id = beau_id;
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
	
	

	public String getTo_user_id() {
		return to_user_id;
	}
	public void setTo_user_id(String to_user_id) {
		this.to_user_id = to_user_id;
	}
	public String getBeau_apply_id() {
		return beau_apply_id;
	}
	public void setBeau_apply_id(String beau_apply_id) {
		this.beau_apply_id = beau_apply_id;
	}
	
	
	public String getTo_name() {
		return to_name;
	}
	public void setTo_name(String to_name) {
		this.to_name = to_name;
	}
	public String getTo_sex() {
		return to_sex;
	}
	public void setTo_sex(String to_sex) {
		this.to_sex = to_sex;
	}
	public String getTo_head() {
		return to_head;
	}
	public void setTo_head(String to_head) {
		this.to_head = to_head;
	}
	public String getDistance() {
		return distance;
	}
	public void setDistance(String distance) {
		this.distance = distance;
	}
	public String getTime() {
		return time;
	}
	public void setTime(String time) {
		this.time = time;
	}
	
	
	
}
