/*
 * Click handler for one region row: each click submits that row's name as the account's address
 * through the adapter, using the "set_address" action.
 */
package unnamed;

import android.view.View;

import com.gzmob.sortlistview.SortModelData;
import com.qh.half.adapter.v4.SortRegionAdapter_v4;

public  class AddressItemClickListener implements View.OnClickListener {
    /**
     * The adapter does the submit; this listener only passes it the captured row name.
     */
    final SortRegionAdapter_v4 adapter;
    private final SortModelData data;

    public AddressItemClickListener(SortRegionAdapter_v4 sortRegionAdapter_v4, SortModelData data) {
        this.adapter = sortRegionAdapter_v4;
                this.data = data;
    }

    public void onClick(View v) {
        adapter.submitAccountChange(data.getName(),"set_address");
    }
}
