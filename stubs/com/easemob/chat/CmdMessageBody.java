// Stand-in for the EaseMob chat SDK: the body of a command (pass-through) message.
package com.easemob.chat;

public class CmdMessageBody extends MessageBody {
	public String action;

	public CmdMessageBody(String action) {
		this.action = action;
	}

	String content() {
		return action;
	}

	public String toString() {
		return "cmd:\"" + action + "\"";
	}
}
