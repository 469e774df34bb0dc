/*
 * Serializable record of one couple entry. It holds the two participants' IDs, a combined photo
 * and declaration text, and counters for views, votes and right-face photos. It also holds
 * recommendation and review state, ordering, timing and score, plus each side's display name,
 * avatar and address. Every field is a public String that starts empty and also has a getter and
 * setter.
 */
package com.qh.half.model;

import java.io.Serializable;

public class BeautifulLoversData implements Serializable{

	public String id="";                  //编号
	/**
	 * The left and right participants are stored as separate IDs; nothing here ties them to the
	 * display fields further down.
	 */
	public String left_userID="";		   //参与者1ID
	public String right_userID="";        //参与者2ID
	public String photo="";               //图片
	public String content="";             //表白宣言
	/**
	 * Counts are strings, so callers must parse them before arithmetic or numeric sorting.
	 */
	public String view_num="";            //访问量
	public String vote_num="";            //投票数
	public String right_photo_num="";     //右脸照数量
	public String is_recommend="";        //是否推荐
	/**
	 * The ordering number is text, and sorting it as a string compares characters, not magnitudes,
	 * so "10" sorts before "9".
	 */
	public String orderby="";             //排序号
	public String state="";               //审核状态
	public String time="";            //上传时间
	/**
	 * Distinct from id; the class keeps both and links neither.
	 */
	public String lovers_id="";           //情侣编号
	public String win_time="";                //获奖时间
	public String love_index="";          //情侣指数

	/**
	 * From here on, each side's name, avatar and address sit beside the IDs above.
	 */
	public String left_user_name="";        //左图用户名
	public String left_user_head="";        //左图用户头像
	public String left_user_address="";     //左图用户地址
	public String right_user_name="";       //右图用户名
	public String right_user_head="";		 //右图用户头像
	public String right_user_address="";    //右图用户地址
	public String my_lovers_id="";          //我的情侣ID


	/**
	 * These accessors come first in the class, ahead of those for id.
	 */
	public String getMy_lovers_id() {
		return my_lovers_id;
	}
	/**
	 * Like every setter here, this one stores the argument unchanged, null included.
	 */
	public void setMy_lovers_id(String my_lovers_id) {
		this.my_lovers_id = my_lovers_id;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getLeft_userID() {
		return left_userID;
	}
	public void setLeft_userID(String left_userID) {
		this.left_userID = left_userID;
	}
	public String getRight_userID() {
		return right_userID;
	}
	public void setRight_userID(String right_userID) {
		this.right_userID = right_userID;
	}
	public String getPhoto() {
		return photo;
	}
	public void setPhoto(String photo) {
		this.photo = photo;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public String getView_num() {
		return view_num;
	}
	public void setView_num(String view_num) {
		this.view_num = view_num;
	}
	public String getVote_num() {
		return vote_num;
	}
	public void setVote_num(String vote_num) {
		this.vote_num = vote_num;
	}
	public String getRight_photo_num() {
		return right_photo_num;
	}
	public void setRight_photo_num(String right_photo_num) {
		this.right_photo_num = right_photo_num;
	}
	public String getIs_recommend() {
		return is_recommend;
	}
	public void setIs_recommend(String is_recommend) {
		this.is_recommend = is_recommend;
	}
	public String getOrderby() {
		return orderby;
	}
	public void setOrderby(String orderby) {
		this.orderby = orderby;
	}
	public String getState() {
		return state;
	}
	public void setState(String state) {
		this.state = state;
	}
	public String getTime() {
		return time;
	}
	public void setTime(String time) {
		this.time = time;
	}
	public String getLovers_id() {
		return lovers_id;
	}
	public void setLovers_id(String lovers_id) {
		this.lovers_id = lovers_id;
	}
	public String getWin_time() {
		return win_time;
	}
	public void setWin_time(String win_time) {
		this.win_time = win_time;
	}
	public String getLove_index() {
		return love_index;
	}
	/**
	 * The score is text too; parse it before comparing couples.
	 */
	public void setLove_index(String love_index) {
		this.love_index = love_index;
	}
	public String getLeft_user_name() {
		return left_user_name;
	}
	public void setLeft_user_name(String left_user_name) {
		this.left_user_name = left_user_name;
	}
	public String getLeft_user_head() {
		return left_user_head;
	}
	public void setLeft_user_head(String left_user_head) {
		this.left_user_head = left_user_head;
	}
	public String getLeft_user_address() {
		return left_user_address;
	}
	public void setLeft_user_address(String left_user_address) {
		this.left_user_address = left_user_address;
	}
	public String getRight_user_name() {
		return right_user_name;
	}
	public void setRight_user_name(String right_user_name) {
		this.right_user_name = right_user_name;
	}
	public String getRight_user_head() {
		return right_user_head;
	}
	public void setRight_user_head(String right_user_head) {
		this.right_user_head = right_user_head;
	}
	public String getRight_user_address() {
		return right_user_address;
	}
	public void setRight_user_address(String right_user_address) {
		this.right_user_address = right_user_address;
	}

}
