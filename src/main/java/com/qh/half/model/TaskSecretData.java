/*
 * Pairs one header record with a list of rows; both start as new objects. The getters return them
 * live, and the setters replace the reference without copying.
 */
package com.qh.half.model;

import java.io.Serializable;
import java.util.ArrayList;

public class TaskSecretData  implements Serializable{
	
	ArrayList<TaskListSecretData> list = new ArrayList<TaskListSecretData>();
	TaskHeadSecretData head  = new TaskHeadSecretData();
	
	public TaskHeadSecretData getHead() {
		return head;
	}
	public void setHead(TaskHeadSecretData head) {
		this.head = head;
	}
	
	public ArrayList<TaskListSecretData> getList() {
		return list;
	}
	public void setList(ArrayList<TaskListSecretData> list) {
		this.list = list;
	}	
}
