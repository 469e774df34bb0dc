/*
 * Span style that paints its text fully transparent, so the characters keep their space in the
 * layout but cannot be seen.
 */
package unnamed;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.CharacterStyle;

import com.qh.half.activity.v4.PhotoDetailActivity_v4;

public class ZeroColorStyle extends CharacterStyle {
    final PhotoDetailActivity_v4 activity;

    public ZeroColorStyle(PhotoDetailActivity_v4 activity){
        this.activity = activity;
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        tp.setColor(Color.TRANSPARENT);
    }
}
