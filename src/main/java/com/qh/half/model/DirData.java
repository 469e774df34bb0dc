/*
 * Serializable pair of a directory name and the picture used as its cover, both empty strings
 * until set.
 */
package com.qh.half.model;

import java.io.Serializable;

public class DirData implements Serializable{

	public String dir_name="";            //目录名称
	public String pic="";            //目录封面

	public String getDir_name() {
		return dir_name;
	}
	public void setDir_name(String dir_name) {
		this.dir_name = dir_name;
	}
	public String getPic() {
		return pic;
	}
	public void setPic(String pic) {
		this.pic = pic;
	}

}
