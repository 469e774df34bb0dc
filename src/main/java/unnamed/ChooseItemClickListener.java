/*
 * Click handler for a row in a single-choice list. Depending on the adapter's subtitle, it submits
 * the row's name as a constellation, profession or love-status change, then marks this row as the
 * only selected one and refreshes the list. For a profession it also hides the keyboard and saves
 * the choice in preferences under "str_choose_profession" before submitting.
 */
package unnamed;

import android.plus.SM;
import android.view.View;

import com.qh.half.adapter.v4.SingleListViewAdapter_v4;
import com.qh.half.model.PublicData;

public  class ChooseItemClickListener implements View.OnClickListener{
    final SingleListViewAdapter_v4 adapter;
    private final PublicData data;
    private final SingleListViewAdapter_v4.SingleListViewHolder holder;

    public ChooseItemClickListener(SingleListViewAdapter_v4 singleListViewAdapter_v4, PublicData data, SingleListViewAdapter_v4.SingleListViewHolder holder) {
        this.adapter = singleListViewAdapter_v4;
                this.data = data;
                                this.holder = holder;
    }

    public void onClick(View v) {

        // The three subtitle checks are independent; any other subtitle skips submitAccountChange
        // but still moves the selection below.
        if(adapter.subtitle.equals("constellation")){
            adapter.submitAccountChange(data.getName(),"set_constellation");
        }
        if(adapter.subtitle.equals("profession")){
			/* 隐藏软键盘 */
            SM.goneKeyboard(holder.nameView);
            SM.spSaveString(adapter.context, "str_choose_profession",data.getName());
            adapter.submitAccountChange(data.getName(),"set_profession");
        }
        if(adapter.subtitle.equals("lovestatus")){
            adapter.submitAccountChange(data.getName(),"set_love_status");
        }

        // Every row is cleared first, so after the next two steps exactly this row is marked shown
        // and adapter.name matches it.
        for (PublicData item : adapter.datas) {
            item.setIs_show(false);
        }

        adapter.name = data.getName();
        data.setIs_show(true);

        // Redraws the list so the new is_show flags appear.
        adapter.notifyDataSetChanged();
    }

}
