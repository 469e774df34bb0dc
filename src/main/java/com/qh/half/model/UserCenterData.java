/*
 * Gathers seven sub-records of one user into a Serializable container. Each field is public,
 * starts as a new object or an empty list, and also has a getter and setter, so code may assign
 * through either path. A setter given null leaves that part null.
 */
package com.qh.half.model;

import java.io.Serializable;
import java.util.ArrayList;

public class UserCenterData implements Serializable{
	
	
	//用户中心
	public UserCenterHeadData head = new UserCenterHeadData();	
	public UserCenterInfoData info = new UserCenterInfoData();	
	public UserCenterLbstagData lbstag = new UserCenterLbstagData();	
	public PhotoData photo = new PhotoData();	
	public AccountData account = new AccountData();	
	/**
	 * The only collection here. getAlbums returns this same list, so callers adding entries change
	 * this object.
	 */
	public ArrayList<UserCenterHeadAlbumsData> albums = new ArrayList<UserCenterHeadAlbumsData>();	
	public CameData came = new CameData();
	public UserCenterHeadData getHead() {
		return head;
	}
	public void setHead(UserCenterHeadData head) {
		this.head = head;
	}
	public UserCenterInfoData getInfo() {
		return info;
	}
	public void setInfo(UserCenterInfoData info) {
		this.info = info;
	}
	public UserCenterLbstagData getLbstag() {
		return lbstag;
	}
	public void setLbstag(UserCenterLbstagData lbstag) {
		this.lbstag = lbstag;
	}
	public PhotoData getPhoto() {
		return photo;
	}
	public void setPhoto(PhotoData photo) {
		this.photo = photo;
	}
	public AccountData getAccount() {
		return account;
	}
	public void setAccount(AccountData account) {
		this.account = account;
	}
	public ArrayList<UserCenterHeadAlbumsData> getAlbums() {
		return albums;
	}
	public void setAlbums(ArrayList<UserCenterHeadAlbumsData> albums) {
		this.albums = albums;
	}
	public CameData getCame() {
		return came;
	}
	public void setCame(CameData came) {
		this.came = came;
	}

	
	
	
	
}
