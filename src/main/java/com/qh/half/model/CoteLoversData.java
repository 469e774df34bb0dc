/*
 * Serializable record of one couple entry with private fields. It holds the two users' IDs and
 * display details, the shared photo and declaration, and counters for views, votes, right-face
 * photos and rewards. It also holds review and recommendation state, ordering, upload time, a
 * reward list and a vote flag for the viewer. Access is only through the getters and setters, and
 * each field starts as an empty string or an empty list.
 */
package com.qh.half.model;

import java.io.Serializable;
import java.util.ArrayList;

public class CoteLoversData implements Serializable{

	/**
	 * The two identifiers, id and lovers_id, are stored separately; neither is derived from the
	 * other.
	 */
	private String id="";                                //情侣编号
	private String left_userID="";                       //左脸用户编号
	private String right_userID="";                      //右脸用户编号
	private String photo="";							 //合照
	private String content="";							 //表白宣言
	/**
	 * Counters are text; parse them before arithmetic or numeric sorting.
	 */
	private String view_num="";							 //浏览量
	private String vote_num="";							 //投票数
	private String right_photo_num="";				     //右图数量
	private String is_recommend="";					     //是否推荐
	/**
	 * Sorting this string directly orders by characters, so "10" comes before "9".
	 */
	private String orderby="";							 //排序号
	private String lovers_id="";						 //情侣一对一标识号
	private String state="";						     //审核状态
	private String time="";							     //上传时间
	private String left_user_name="";                    //左脸用户名
	private String left_user_head="";					 //左脸用户头像
	private String left_user_address="";                 //左脸用户所在地区
	private String right_user_name="";                   //右脸用户名
	private String right_user_head="";                   //右脸用户头像
	private String right_user_address="";                //右脸用户所在地区
	/**
	 * Starts as an empty list rather than null; getPrizedata hands back this same list.
	 */
	private ArrayList<PrizeData> prizedata=new ArrayList<PrizeData>();   //打赏推送列表
	/**
	 * A count kept apart from prizedata; the class does not keep it equal to the list's size.
	 */
	private String prize_num="";                         //打赏数
	/**
	 * A flag held as text; the values that mean "voted" are set by callers, not checked here.
	 */
	private String is_vote="";					     //用户是否已投票标识符

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	/**
	 * The lovers_id accessors sit right after id's, out of field order.
	 */
	public String getLovers_id() {
		return lovers_id;
	}
	public void setLovers_id(String lovers_id) {
		this.lovers_id = lovers_id;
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
	public ArrayList<PrizeData> getPrizedata() {
		return prizedata;
	}
	/**
	 * Replaces the list reference; passing null makes getPrizedata return null.
	 */
	public void setPrizedata(ArrayList<PrizeData> prizedata) {
		this.prizedata = prizedata;
	}
	public String getPrize_num() {
		return prize_num;
	}
	public void setPrize_num(String prize_num) {
		this.prize_num = prize_num;
	}
	public String getIs_vote() {
		return is_vote;
	}
	/**
	 * Stores the flag as given, with no check.
	 */
	public void setIs_vote(String is_vote) {
		this.is_vote = is_vote;
	}

}
