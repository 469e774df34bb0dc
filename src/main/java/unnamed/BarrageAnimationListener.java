/*
 * Animation listener that clears a barrage message when its animation ends and advances the
 * dialog's message count, closing the dialog once every content item has been shown.
 */
package unnamed;

import android.view.animation.Animation;
import android.widget.TextView;

import com.qh.half.utils.BarrageDialog;

public  class BarrageAnimationListener implements Animation.AnimationListener {
   final BarrageDialog dialog;
    private final TextView textView;

    public BarrageAnimationListener(BarrageDialog barrageDialog, TextView textView) {
        this.dialog = barrageDialog;
        this.textView = textView;
    }

    public void onAnimationStart(Animation animation) {

    }

    public void onAnimationRepeat(Animation animation) {

    }

    public void onAnimationEnd(Animation animation) {
        textView.setText("");

        dialog.count++;
        // With three contents, the third end makes count 3, which meets size 3. The dialog then
        // closes, lays out its messages, and the animation gets a 1000 ms start offset.
        if (dialog.count >= BarrageDialog.getContents(dialog).size()) {
            dialog.close();
            dialog.layoutMessages();
            animation.setStartOffset(1000);
        }
    }

}
