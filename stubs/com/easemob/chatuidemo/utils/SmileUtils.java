// Stand-in for EaseMob's demo UI code (chatuidemo): smiley codes and their images. Each public static
// String field is named like its expression image (drawable "em_" + field name) and holds the code
// typed into the text; the chat reads the fields by reflection.
package com.easemob.chatuidemo.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.style.ImageSpan;

import com.qh.imin.R;

import java.util.LinkedHashMap;
import java.util.Map;

public class SmileUtils {
	public static final String ee_1 = "[:)]";
	public static final String ee_2 = "[:D]";
	public static final String ee_3 = "[;)]";
	public static final String ee_4 = "[:(]";
	public static final String ee_5 = "[:o]";
	public static final String ee_6 = "[:p]";
	public static final String ee_7 = "[:@]";
	public static final String ee_8 = "[(H)]";

	private static final Map<String, Integer> emoticons = new LinkedHashMap<String, Integer>();

	static {
		emoticons.put(ee_1, R.drawable.em_ee_1);
		emoticons.put(ee_2, R.drawable.em_ee_2);
		emoticons.put(ee_3, R.drawable.em_ee_3);
		emoticons.put(ee_4, R.drawable.em_ee_4);
		emoticons.put(ee_5, R.drawable.em_ee_5);
		emoticons.put(ee_6, R.drawable.em_ee_6);
		emoticons.put(ee_7, R.drawable.em_ee_7);
		emoticons.put(ee_8, R.drawable.em_ee_8);
	}

	/** The text with an image span over each smiley code. */
	public static Spannable getSmiledText(Context context, CharSequence text) {
		Spannable spannable = Spannable.Factory.getInstance().newSpannable(text);
		String str = text.toString();
		for (Map.Entry<String, Integer> entry : emoticons.entrySet()) {
			int index = str.indexOf(entry.getKey());
			while (index != -1) {
				spannable.setSpan(new ImageSpan(context, entry.getValue()), index, index + entry.getKey().length(),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				index = str.indexOf(entry.getKey(), index + entry.getKey().length());
			}
		}
		return spannable;
	}

	public static boolean containsKey(String key) {
		return emoticons.containsKey(key);
	}
}
