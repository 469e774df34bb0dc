/*
 * Serializable group of pendants: a group ID, a name and the list of pendants in that group.
 */
package com.qh.half.model;

import java.io.Serializable;
import java.util.ArrayList;

public class CharletSortData implements Serializable{

	public String pendant_group_id="";                 //饰品类型ID
	public String name="";
	/**
	 * Starts empty, not null; getList returns this same list, so a caller's changes to it show up
	 * here.
	 */
	public ArrayList<CharletListData> list=new  ArrayList<CharletListData>(); //每个分类中的所有挂件列表

	public String getPendant_group_id() {
		return pendant_group_id;
	}
	public void setPendant_group_id(String pendant_group_id) {
		this.pendant_group_id = pendant_group_id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public ArrayList<CharletListData> getList() {
		return list;
	}
	public void setList(ArrayList<CharletListData> list) {
		this.list = list;
	}

}
