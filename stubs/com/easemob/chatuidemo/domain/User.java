// Stand-in for EaseMob's demo UI code (chatuidemo): a contact of the contact list.
package com.easemob.chatuidemo.domain;

public class User {
	private String username;

	public User(String username) {
		this.username = username;
	}

	public String getUsername() {
		return username;
	}
}
