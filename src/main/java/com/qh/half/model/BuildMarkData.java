/*
 * Serializable holder of one photo string, which is empty by default rather than null.
 */
package com.qh.half.model;

import java.io.Serializable;

public class BuildMarkData implements Serializable{
	public String photo="";
	public String getPhoto() {
		return photo;
	}
}
