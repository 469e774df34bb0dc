/*
 * Serializable place record with id, name, longitude, latitude, distance and city, all kept as
 * strings that start empty. Coordinates and distance are not parsed here, so any numeric use must
 * convert them and handle the empty default.
 */
package com.qh.half.model;

import java.io.Serializable;

public class SearchBuildMarkData implements Serializable{
	public String id="";
	public String name="";
	public String longitude="";
	public String latitude="";
	public String distance="";
	public String city="";
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getLongitude() {
		return longitude;
	}
	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}
	public String getLatitude() {
		return latitude;
	}
	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}
	public String getDistance() {
		return distance;
	}
	public void setDistance(String distance) {
		this.distance = distance;
	}
	public String getCity() {
		return city;
	}
	public void setCity(String city) {
		this.city = city;
	}
}
