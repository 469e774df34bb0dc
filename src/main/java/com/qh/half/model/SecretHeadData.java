/*
 * Holds one summary record as ten string fields defaulting to empty, with accessors that act on
 * the public fields directly. The four scores are strings, so comparing or averaging them needs
 * parsing first, and the empty default cannot be parsed as a number. Instances are Serializable.
 */
package com.qh.half.model;

import java.io.Serializable;

//悄悄话头部组件数据
public class SecretHeadData implements Serializable{
	public String user_id = "";
    public String join_name = "";
    public String sex = "";
    public String head = "";    
    public String impression = "";  //印象
    public String creative = "";    	//有创意
    public String velocity = "";    	//速度
    public String fulfill = "";    	//完成度
    
    /**
     * The time is text with no enforced format, so any ordering must parse it first.
     */
    public String beau_time = "";
    /**
     * Flag text. The empty default differs from every non-empty value, so an unset flag never
     * matches a caller's test.
     */
    public String new_apply = "";//是否有新申请

	public String getNew_apply() {
		return new_apply;
	}
	public void setNew_apply(String new_apply) {
		this.new_apply = new_apply;
	}
	public String getUser_id() {
		return user_id;
	}
	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}
	public String getJoin_name() {
		return join_name;
	}
	public void setJoin_name(String join_name) {
		this.join_name = join_name;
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
	public String getBeau_time() {
		return beau_time;
	}
	public void setBeau_time(String beau_time) {
		this.beau_time = beau_time;
	}
	
	
	
}
