/*
 * Holds one user's search-result profile as plain strings: an id, a name, an avatar value, a
 * signature and a follow-relation value. Each field starts as an empty string rather than null,
 * and the getters and setters only read and replace them; Serializable lets an instance be passed
 * whole.
 */
package com.qh.half.model;

import java.io.Serializable;

public class FootmarkData implements Serializable {
	// 搜索用户资料，用户id，用户名，用户头像，用户签名
	public String search_userID = "";
	public String search_userName = "";
	public String search_userHD = "";
	public String search_userSig = "";

	public String search_relations = "";// 关注状态，*，相互关注，or

	/**
	 * The constructor only calls Object's constructor, so the empty-string field defaults stay in
	 * place.
	 */
	public FootmarkData() {
		super();
	}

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

	public String getSearch_relations() {
		return search_relations;
	}

	public void setSearch_relations(String search_relations) {
		this.search_relations = search_relations;
	}

}
