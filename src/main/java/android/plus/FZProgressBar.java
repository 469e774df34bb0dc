/*
 * Puts a bar 3dp high inside a LinearLayout and lets ProgressBarAnimator drive it from the shared
 * Handler. start() reads the layout's current width and sets the step to a fiftieth of it. It then
 * shows the layout and posts the animator. The static accessors hand the bar view, step, maximum
 * width, handler, delay and a runnable that hides the layout to code outside the instance.
 */
package android.plus;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import unnamed.ProgressBarAnimator;

/**
 * A thin bar that grows across the layout's width (run by ProgressBarAnimator) and hides itself
 * when full.
 */
public class FZProgressBar extends LinearLayout {

	private final View barView;
	private final int barHeight;
	private final Handler handler = new Handler();
	private final long delay = 20;
	private int step;
	private int maxWidth;
	private final Runnable finishRunnable = new Runnable() {
		@Override
		public void run() {
			setVisibility(View.GONE);
		}
	};

	public FZProgressBar(Context context) {
		this(context, null);
	}

	public FZProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		barHeight = SM.dip2px(context, 3);
		barView = new View(context);
		barView.setBackgroundColor(0xFFFF6A00);
		addView(barView, new LinearLayout.LayoutParams(0, barHeight));
	}

	/** Starts the bar from empty; call once the bar has its width. */
	public void start() {
		maxWidth = getWidth();
		// The step is at least 1: a 600px width gives 12, while a 30px width gives 1 rather than
		// 0. If start() runs before layout, getWidth() is 0, so maxWidth is 0 and step is 1.
		step = Math.max(1, maxWidth / 50);
		setVisibility(View.VISIBLE);
		handler.post(new ProgressBarAnimator(this));
	}

	public static int step(FZProgressBar bar) {
		return bar.step;
	}

	public static int barHeight(FZProgressBar bar) {
		return bar.barHeight;
	}

	public static View barView(FZProgressBar bar) {
		return bar.barView;
	}

	public static int maxWidth(FZProgressBar bar) {
		return bar.maxWidth;
	}

	public static Handler handler(FZProgressBar bar) {
		return bar.handler;
	}

	public static long delay(FZProgressBar bar) {
		return bar.delay;
	}

	public static Runnable finishRunnable(FZProgressBar bar) {
		return bar.finishRunnable;
	}
}
