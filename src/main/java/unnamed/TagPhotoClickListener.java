/*
 * Click handler on a photo in a tag grid: it hides the keyboard, then opens the photo details
 * screen with the photo id and the adapter's tag name when the photo data is present.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.plus.SM;
import android.view.View;

import com.qh.half.activity.v4.PhotoDetailActivity_v4;
import com.qh.half.adapter.v4.TagGridViewAdapter_v4;
import com.qh.half.model.PhotoDetailLeftData;

public  class TagPhotoClickListener implements View.OnClickListener{
    final TagGridViewAdapter_v4 adapter;
    private final PhotoDetailLeftData data;

    public TagPhotoClickListener(TagGridViewAdapter_v4 tagGridViewAdapter_v4, PhotoDetailLeftData data) {
        this.adapter = tagGridViewAdapter_v4;
                this.data = data;
    }

    public void onClick(View v) {
   /* 隐藏软键盘 */
        SM.goneKeyboard(v);
        // For a null entry the keyboard is still hidden, but nothing opens.
        if (data != null) {
            Intent intent = new Intent(TagGridViewAdapter_v4.getContext(adapter), PhotoDetailActivity_v4.class);
            intent.putExtra("left_photo_id", data.getLeft_photo_id());
            // The tag name comes from the adapter's tag data, not the photo, so every photo in the
            // grid passes the same name.
            intent.putExtra("lbstag_name", TagGridViewAdapter_v4.getTagData(adapter).getName());
            ((Activity) TagGridViewAdapter_v4.getContext(adapter)).startActivity(intent);
        }
    }
}
