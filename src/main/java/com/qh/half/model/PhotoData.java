/*
 * Groups one user's photos for a theme: a photo count string, a background value and a list of
 * PhotoDetailLeftData entries. The list starts empty rather than null, but setList replaces it
 * with whatever reference it is given, including null.
 */
package com.qh.half.model;

import java.io.Serializable;
import java.util.ArrayList;

public class PhotoData implements Serializable{
	public String photo_num = "";// 本用户本专题的发布图片的张数
	public String photo_bg = "";// 专题的背景图片0--代表没有图片
	public ArrayList<PhotoDetailLeftData> list = new ArrayList<PhotoDetailLeftData>();
	
	public String getPhoto_num() {
		return photo_num;
	}

	public void setPhoto_num(String photo_num) {
		this.photo_num = photo_num;
	}

	public String getPhoto_bg() {
		return photo_bg;
	}

	public void setPhoto_bg(String photo_bg) {
		this.photo_bg = photo_bg;
	}

	public ArrayList<PhotoDetailLeftData> getList() {
		return list;
	}

	public void setList(ArrayList<PhotoDetailLeftData> list) {
		this.list = list;
	}

}
