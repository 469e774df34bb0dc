/*
 * Serializable holder of a count string and a list of CameListData; both start non-null, and the
 * list starts empty.
 */
package com.qh.half.model;

import java.io.Serializable;
import java.util.ArrayList;

public class CameData implements Serializable{
	public String came_num="";
	public ArrayList<CameListData> list=new ArrayList<CameListData>();
	public String getCame_num() {
		return came_num;
	}
	public ArrayList<CameListData> getList() {
		return list;
	}
}
