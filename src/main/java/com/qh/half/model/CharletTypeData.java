/*
 * Serializable pid and name pair, both empty strings by default.
 */
package com.qh.half.model;

import java.io.Serializable;

public class CharletTypeData implements Serializable{
	public String pid="";
	public String name="";
	public String getPid() {
		return pid;
	}
	public String getName() {
		return name;
	}
}
