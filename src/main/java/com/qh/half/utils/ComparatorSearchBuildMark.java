/*
 * Orders SearchBuildMarkData ascending by distance through Integer.compareTo, so 120 sorts before
 * 450; equal distances compare as 0.
 */
package com.qh.half.utils;

import com.qh.half.model.SearchBuildMarkData;

import java.util.Comparator;

/**
 * 按照距离排序: nearest first; the distance is a whole number of metres.
 */
public class ComparatorSearchBuildMark implements Comparator<SearchBuildMarkData> {

	@Override
	public int compare(SearchBuildMarkData a, SearchBuildMarkData b) {
		return Integer.valueOf(a.getDistance()).compareTo(Integer.valueOf(b.getDistance()));
	}
}
