/*
 * Groups one head record with two lists into a Serializable container. Fields start as new empty
 * objects, so getters return non-null until a setter stores null.
 */
package com.qh.half.model;

import java.io.Serializable;
import java.util.ArrayList;

//悄悄话数据
public class SecretData implements Serializable{	
	
	SecretHeadData head = new SecretHeadData();	
	ArrayList<SecretBeauData> beau = new ArrayList<SecretBeauData>();
	ArrayList<SecretListData> list = new ArrayList<SecretListData>();
	

	public SecretHeadData getHead() {
		return head;
	}
	public void setHead(SecretHeadData head) {
		this.head = head;
	}
	/**
	 * Returns the live list, so adding to it changes this object's contents.
	 */
	public ArrayList<SecretBeauData> getBeau() {
		return beau;
	}
	public void setBeau(ArrayList<SecretBeauData> beau) {
		this.beau = beau;
	}
	public ArrayList<SecretListData> getList() {
		return list;
	}
	public void setList(ArrayList<SecretListData> list) {
		this.list = list;
	}
	
	

	
}
