/*
 * Holds an id and two strings; the id starts at 0 and the strings at null.
 */
package com.qh.half.model;

public class SinaModel {
	public long id;
	public String name;
	public String profile_image_url;
	
}
