/*
 * Builds a vertical LinearLayout as its content and fills it with one animated TextView per
 * string; count is a public counter reset whenever layoutMessages rebuilds the lines, and the
 * static getContents gives other classes the list.
 */
package com.qh.half.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import unnamed.BarrageAnimationListener;

/**
 * A "barrage" dialog: each content string crosses the screen from right to left on its own line,
 * one after another; the dialog closes when the last one has crossed.
 */
public class BarrageDialog extends Dialog {
	public int count;
	private final List<String> contents;
	private final LinearLayout layout;

	public BarrageDialog(Context context, List<String> contents) {
		super(context);
		// contents must be set before layoutMessages runs, because that calls contents.size(); a
		// null list throws NullPointerException there.
		this.contents = contents;
		layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		setContentView(layout);
		layoutMessages();
	}

	public static List<String> getContents(BarrageDialog dialog) {
		return dialog.contents;
	}

	public void close() {
		dismiss();
	}

	/**
	 * Lays out one moving line per content and restarts the count.
	 */
	public void layoutMessages() {
		count = 0;
		// Clearing first stops a second call from stacking a second set of lines.
		layout.removeAllViews();
		int width = getContext().getResources().getDisplayMetrics().widthPixels;
		for (int i = 0; i < contents.size(); i++) {
			TextView textView = new TextView(getContext());
			textView.setTextColor(Color.WHITE);
			textView.setText(contents.get(i));
			layout.addView(textView);
			// Moves from one screen width right of its place to one width left, so each line
			// starts and ends off screen.
			Animation animation = new TranslateAnimation(width, -width, 0, 0);
			animation.setDuration(5000);
			// Line i starts i seconds late: with three strings the last starts at 2000 ms and ends
			// at 7000 ms.
			animation.setStartOffset(i * 1000);
			animation.setAnimationListener(new BarrageAnimationListener(this, textView));
			textView.startAnimation(animation);
		}
	}
}
