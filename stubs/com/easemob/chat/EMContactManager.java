// Stand-in for the EaseMob chat SDK: the contact manager (each user's black list; a black-listed user's messages are not delivered).
package com.easemob.chat;

import com.easemob.exceptions.EaseMobException;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class EMContactManager {
	private static final EMContactManager instance = new EMContactManager();
	private final Hashtable<String, List<String>> blackLists = new Hashtable<String, List<String>>();

	public static EMContactManager getInstance() {
		return instance;
	}

	/** Puts username on the logged-in user's black list; both is kept for the caller's sake only. */
	public synchronized void addUserToBlackList(String username, boolean both) throws EaseMobException {
		// The list lives only in this process's memory; the real call stores the black list on the
		// server.
		String owner = EMChatManager.getInstance().getCurrentUser();
		if (owner == null) {
			throw new EaseMobException("not logged in");
		}
		List<String> list = blackLists.get(owner);
		if (list == null) {
			list = new ArrayList<String>();
			blackLists.put(owner, list);
		}
		if (!list.contains(username)) {
			list.add(username);
		}
	}

	synchronized boolean isBlocked(String owner, String username) {
		List<String> list = blackLists.get(owner);
		return list != null && list.contains(username);
	}
}
