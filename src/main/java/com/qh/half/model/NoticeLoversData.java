/*
 * Holds one notice entry for the couples list: id, theme id, photo, link target, content, an
 * orderby value, a flash id, rank, a love_index mode, couple name and lovers id, plus the
 * isShow_Color flag. The strings start as "" and the flag starts false; the accessors only pass
 * values through.
 */
package com.qh.half.model;

import java.io.Serializable;

public class NoticeLoversData implements Serializable{
	public String id="";//编号
	public String theme_id="";//专题id
	public String photo="";//图片地址
	public String url="";//连接到 0-专题id  1-链接
	public String content="";//内容等同于title
	public String orderby="";//活动名称
	public String flash_id="";//活动id
	public String rank="";//排行
	/**
	 * love_index is text; its default "" equals neither "1" nor "2", so an unset entry follows
	 * neither path in a string test.
	 */
	public String love_index="";//1-详情  2-html
	public String lovers="";//情侣名称
	
	public String lovers_id="";//lovers_id
	/**
	 * The field and its getter share the name isShow_Color while the setter drops the is prefix,
	 * so JavaBeans introspection sees a property named show_Color backed by this field.
	 */
	public boolean isShow_Color=false;
	
	public boolean isShow_Color() {
		return isShow_Color;
	}
	public void setShow_Color(boolean isShow_Color) {
		this.isShow_Color = isShow_Color;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getTheme_id() {
		return theme_id;
	}
	public void setTheme_id(String theme_id) {
		this.theme_id = theme_id;
	}
	public String getPhoto() {
		return photo;
	}
	public void setPhoto(String photo) {
		this.photo = photo;
	}
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public String getOrderby() {
		return orderby;
	}
	public void setOrderby(String orderby) {
		this.orderby = orderby;
	}
	public String getFlash_id() {
		return flash_id;
	}
	public void setFlash_id(String flash_id) {
		this.flash_id = flash_id;
	}
	public String getRank() {
		return rank;
	}
	public void setRank(String rank) {
		this.rank = rank;
	}
	public String getLove_index() {
		return love_index;
	}
	public void setLove_index(String love_index) {
		this.love_index = love_index;
	}
	public String getLovers() {
		return lovers;
	}
	public void setLovers(String lovers) {
		this.lovers = lovers;
	}
	public String getLovers_id() {
		return lovers_id;
	}
	public void setLovers_id(String lovers_id) {
		this.lovers_id = lovers_id;
	}
	
	
	
	
	
	
	
}
