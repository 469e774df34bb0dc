// Stand-in for the EaseMob chat SDK: the base of message bodies.
package com.easemob.chat;

public abstract class MessageBody {
	abstract String content();
}
