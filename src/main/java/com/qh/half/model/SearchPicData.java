/*
 * Two picture strings, thumb_pic and pic, start empty and are read through getters.
 */
package com.qh.half.model;

import java.io.Serializable;

public class SearchPicData implements Serializable{
	public String thumb_pic="";
	public String pic="";
	public String getThumb_pic() {
		return thumb_pic;
	}
	public String getPic() {
		return pic;
	}
}
