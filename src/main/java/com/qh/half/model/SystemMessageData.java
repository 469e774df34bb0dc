/*
 * Serializable system message record; content, link, link_key and time start as empty strings, so
 * an unfilled instance's getters return "" rather than null.
 */
package com.qh.half.model;

import java.io.Serializable;

public class SystemMessageData implements Serializable{
	public String content="";
	public String link="";
	public String link_key="";
	public String time="";
	public String getContent() {
		return content;
	}
	public String getLink() {
		return link;
	}
	public String getLink_key() {
		return link_key;
	}
	public String getTime() {
		return time;
	}
}
