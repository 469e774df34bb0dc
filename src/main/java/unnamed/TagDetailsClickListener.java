/*
 * Click handler on a tag row that opens the tag details screen with this row's tag data and a
 * query key; rows missing a tag id or name do nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.qh.half.activity.v4.TagDetailsActivity_v4;
import com.qh.half.adapter.v4.TagListViewAdapter_v4;
import com.qh.half.model.UtagData;

public  class TagDetailsClickListener implements View.OnClickListener {
    final TagListViewAdapter_v4 adapter;
    private final UtagData data;

    public TagDetailsClickListener(TagListViewAdapter_v4 tagListViewAdapter_v4, UtagData data) {
        this.adapter = tagListViewAdapter_v4;
                this.data = data;
    }

    public void onClick(View v) {
        if (data.getUtag_id() == null || data.getName() == null) { return;}

        Intent intent = new Intent(adapter.context, TagDetailsActivity_v4.class);
        intent.putExtra("utag_data", data);
        // The query always comes from the first entry of tagList, not this row, so tagList must
        // hold at least one entry or get(0) throws.
        intent.putExtra("q", adapter.tagList.get(0).getKey_q());
        ((Activity) adapter.context).startActivity(intent);

    }
}
