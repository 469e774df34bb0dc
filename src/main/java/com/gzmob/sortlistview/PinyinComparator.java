package com.gzmob.sortlistview;

import java.util.Comparator;

/** Orders rows by their sort letter, A to Z, with "#" last. */
public class PinyinComparator implements Comparator<SortModelData> {

	public int compare(SortModelData o1, SortModelData o2) {
		String a = o1.getSortLetters();
		String b = o2.getSortLetters();
		if (a.equals(b)) {
			return 0;
		}
		if (a.equals("#")) {
			return 1;
		}
		if (b.equals("#")) {
			return -1;
		}
		return a.compareTo(b);
	}
}
