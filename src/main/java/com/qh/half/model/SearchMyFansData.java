/*
 * Holds the same four user strings as the plain search record plus a relation code. Unlike that
 * record, it is Serializable and has accessors that read and write the public fields directly.
 */
package com.qh.half.model;

import java.io.Serializable;

public class SearchMyFansData implements Serializable{
	public String search_userID="";
	public String search_userName="";
	public String search_userHD="";
	public String search_userSig="";
	public String search_relations="";//0-无关注  1-相互关注 
	
	
	
	public String getSearch_userID() {
		return search_userID;
	}
	public void setSearch_userID(String search_userID) {
		this.search_userID = search_userID;
	}
	public String getSearch_userName() {
		return search_userName;
	}
	public void setSearch_userName(String search_userName) {
		this.search_userName = search_userName;
	}
	public String getSearch_userHD() {
		return search_userHD;
	}
	public void setSearch_userHD(String search_userHD) {
		this.search_userHD = search_userHD;
	}
	public String getSearch_userSig() {
		return search_userSig;
	}
	public void setSearch_userSig(String search_userSig) {
		this.search_userSig = search_userSig;
	}
	/**
	 * Returns the stored text unchanged. Codes other than the two listed, and the empty default,
	 * are passed through without any check.
	 */
	public String getSearch_relations() {
		return search_relations;
	}
	public void setSearch_relations(String search_relations) {
		this.search_relations = search_relations;
	}
	
	
	
}
