/*
 * Serializable name and score pair; the score is kept as a string, empty by default.
 */
package com.qh.half.model;

import java.io.Serializable;

public class GameRankData implements Serializable{
	public String name="";
	public String score="";
	public String getName() {
		return name;
	}
	public String getScore() {
		return score;
	}
}
