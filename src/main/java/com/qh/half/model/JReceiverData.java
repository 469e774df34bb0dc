/*
 * Serializable holder of a single type string, empty by default.
 */
package com.qh.half.model;

import java.io.Serializable;

public class JReceiverData implements Serializable{
	public String type="";
	public String getType() {
		return type;
	}
}
