/*
 * Widens the progress bar's inner view by one step on each run, reposting itself on the bar's
 * handler until the width passes maxWidth. After that it schedules the bar's finish runnable, one
 * more delay later.
 */
package unnamed;

import android.plus.FZProgressBar;
import android.widget.LinearLayout;

public class ProgressBarAnimator implements Runnable {
	
	/** Parent progress bar */
	final FZProgressBar progressBar;
	/** Current bar width */
	private int offset;

	/**
	 * Constructs an animator.
	 * 
	 * @param bar
	 *            Progress bar
	 */
	public ProgressBarAnimator(FZProgressBar bar) {
		progressBar = bar;
		offset = 0;
	}

	@Override
	public void run() {
		// Example with step 10 and maxWidth 100: widths 10 to 100 keep reposting. At 110 the loop
		// stops, so the final width can overshoot maxWidth by up to one step.
		offset += FZProgressBar.step(progressBar);
		final LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				offset, FZProgressBar.barHeight(progressBar));
		FZProgressBar.barView(progressBar).setLayoutParams(lp);
		if (offset < FZProgressBar.maxWidth(progressBar) + 1) {
			FZProgressBar.handler(progressBar).postDelayed(this,
					FZProgressBar.delay(progressBar));
		} else {
			// Clears any still-queued copy of this runnable before handing over to the finish
			// runnable.
			FZProgressBar.handler(progressBar).removeCallbacks(this);
			FZProgressBar.handler(progressBar).postDelayed(
					FZProgressBar.finishRunnable(progressBar),
					FZProgressBar.delay(progressBar));
		}
	}
}
