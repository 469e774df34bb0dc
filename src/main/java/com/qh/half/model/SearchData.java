/*
 * Keeps four strings for one found user, each defaulting empty.
 */
package com.qh.half.model;

//用户搜索数据
public class SearchData {
	public String search_userID="";
	public String search_userName="";
	public String search_userHD="";
	public String search_userSig="";
	
}
