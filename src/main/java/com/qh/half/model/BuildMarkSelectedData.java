/*
 * Serializable holder for one chosen location tag: its ID, name, longitude, latitude and area. The
 * fields are private, so the getters and setters are the only way in; each starts as an empty
 * string.
 */
package com.qh.half.model;

import java.io.Serializable;

public class BuildMarkSelectedData implements Serializable{

	private String lbstag_bdnum="";            //百度位置ID
	private String lbstag_name="";	        //位置名称
	/**
	 * Coordinates stay as text; parse them before using them in any calculation.
	 */
	private String lbstag_longitude="";                //位置经度
	private String lbstag_latitude="";          //位置纬度
	private String lbstag_city = "";		  //所在地区

	public String getLbstag_bdnum() {
		return lbstag_bdnum;
	}
	public void setLbstag_bdnum(String lbstag_bdnum) {
		this.lbstag_bdnum = lbstag_bdnum;
	}
	public String getLbstag_name() {
		return lbstag_name;
	}
	public void setLbstag_name(String lbstag_name) {
		this.lbstag_name = lbstag_name;
	}
	public String getLbstag_longitude() {
		return lbstag_longitude;
	}
	public void setLbstag_longitude(String lbstag_longitude) {
		this.lbstag_longitude = lbstag_longitude;
	}
	public String getLbstag_latitude() {
		return lbstag_latitude;
	}
	public void setLbstag_latitude(String lbstag_latitude) {
		this.lbstag_latitude = lbstag_latitude;
	}
	public String getLbstag_city() {
		return lbstag_city;
	}
	/**
	 * Stores the value as given, null included.
	 */
	public void setLbstag_city(String lbstag_city) {
		this.lbstag_city = lbstag_city;
	}
}
