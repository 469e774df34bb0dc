/*
 * Click handler on a tag suggestion that writes the tag's name into the select activity's edit
 * field; tags without an id or name are ignored.
 */
package unnamed;

import android.view.View;

import com.qh.half.activity.v4.TakePhotoTagSelectActivity_v4;
import com.qh.half.adapter.v4.TakePhotoTagListViewAdapter_v4;
import com.qh.half.model.UtagData;

public  class TagNameClickListener implements View.OnClickListener {
    final TakePhotoTagListViewAdapter_v4 adapter;
    private final UtagData data;

    public TagNameClickListener(TakePhotoTagListViewAdapter_v4 takePhotoTagListViewAdapter_v4, UtagData data) {
        this.adapter = takePhotoTagListViewAdapter_v4;
                this.data = data;
    }

    public void onClick(View v) {
        if (data.getUtag_id() == null || data.getName() == null) {
            return;
        }
        ((TakePhotoTagSelectActivity_v4) adapter.context).edit_content.setText(data.getName());
    }

}
