/*
 * Holds one list row as fifteen string fields, each defaulting empty, with getters and setters
 * that read and write the public fields directly. It repeats the identity and score fields of the
 * head record. It adds signature, time, distance, the apply id and the apply state. Instances are
 * Serializable.
 */
package com.qh.half.model;

import java.io.Serializable;

//悄悄话列表组件数据
public class SecretListData  implements Serializable{
	
	public String user_id = "";
    public String join_name = "";
    public String sex = "";
    public String head = "";
    public String signature = "";
    /**
     * Time and distance below are display strings. Sorting rows by them compares text, so "10"
     * sorts before "9" unless the values are parsed.
     */
    public String time = "";
    
    public String impression = "";//印象
    public String creative = "";// 有创意
    public String velocity = "";//速度
    public String fulfill = "";// 完成度
    public String beau_time = "";
    /**
     * Kept apart from user_id above; the class never checks that the two agree.
     */
    public String beau_user = "";
    
    public String distance = "";
    public String beau_apply_id = "";
    
    /**
     * The apply state is opaque text with no codes listed here. An empty value means it was never
     * set, so callers should not read it as any specific state.
     */
    public String apply_state = "";

	public String getApply_state() {
		return apply_state;
	}
	public void setApply_state(String apply_state) {
		this.apply_state = apply_state;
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
	public String getBeau_user() {
		return beau_user;
	}
	public void setBeau_user(String beau_user) {
		this.beau_user = beau_user;
	}
	

	public String getBeau_apply_id() {
		return beau_apply_id;
	}
	public void setBeau_apply_id(String beau_apply_id) {
		this.beau_apply_id = beau_apply_id;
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
	public String getSignature() {
		return signature;
	}
	public void setSignature(String signature) {
		this.signature = signature;
	}
	public String getTime() {
		return time;
	}
	public void setTime(String time) {
		this.time = time;
	}
	public String getDistance() {
		return distance;
	}
	public void setDistance(String distance) {
		this.distance = distance;
	}
	
	
	
}
