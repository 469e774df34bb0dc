/*
 * Backs an alphabetically grouped list in which each row shows an entry's name, and the first row
 * of each letter group also shows a header with that entry's sort letters. Group boundaries come
 * from two methods. getSectionForPosition reads the first character of an entry's sort letters as
 * an int. getPositionForSection scans from the top for the first entry whose upper-cased first
 * character equals that int. Row clicks go to AddressItemClickListener with the adapter and the
 * row's entry. submitAccountChange posts an account action to the v4 server through JsonTask, and
 * FinishOnResultCallBack receives the reply.
 */
package com.qh.half.adapter.v4;

import android.content.Context;
import android.plus.JsonTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.gzmob.sortlistview.SortModelData;
import com.qh.half.utils.ApiSite;
import com.qh.half.utils.Utils;
import com.qh.imin.R;

import java.util.HashMap;
import java.util.List;

import unnamed.AddressItemClickListener;
import unnamed.FinishOnResultCallBack;

public class SortRegionAdapter_v4 extends BaseAdapter implements
        SectionIndexer {
    private List<SortModelData> sortModels = null;
    private Context context;

    public SortRegionAdapter_v4(Context context, List<SortModelData> sortModels) {
        this.context = context;
        this.sortModels = sortModels;
    }

    /**
     * Stores the caller's list itself as the backing data, then asks the attached list view to
     * redraw.
     */
    public void updateListView(List<SortModelData> list) {
        this.sortModels = list;
        notifyDataSetChanged();
    }

    public int getCount() {
        return this.sortModels.size();
    }

    public Object getItem(int position) {
        return sortModels.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View view, ViewGroup arg2) {
        SortModelData sortModel = sortModels.get(position);
        // The row is inflated once and its two text views are cached in a ViewHolder kept as the
        // view's tag, so recycled rows skip findViewById.
        ViewHolder viewHolder = null;
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(
                    R.layout.item_sort_list, null);
            viewHolder.nameView = (TextView) view.findViewById(R.id.title);
            viewHolder.catalogView = (TextView) view.findViewById(R.id.catalog);
            view.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // A row shows the header only when it is the first position of its group. With sort
        // letters A, A, B, row 1 gets section 65, the scan returns 0 and the header is hidden,
        // while row 2 gets 66, the scan returns 2 and "B" is shown.
        int section = getSectionForPosition(position);
        if (position == getPositionForSection(section)) {
            viewHolder.catalogView.setVisibility(View.VISIBLE);
            viewHolder.catalogView.setText(sortModel.getSortLetters());
        } else {
            // GONE is set explicitly because a recycled row may still carry a visible header from
            // its earlier position.
            viewHolder.catalogView.setVisibility(View.GONE);
        }
        viewHolder.nameView.setText(sortModel.getName());
        // A new listener is attached on every bind so a recycled row reports its current entry.
        view.setOnClickListener(new AddressItemClickListener(this,sortModel));
		return view;

    }

	/**
	 * Sends the pass key, the current user id, the action name and the text asynchronously to the
	 * v4 account action endpoint. The reply goes to a FinishOnResultCallBack built with this
	 * adapter.
	 */
	public void submitAccountChange(String text, String act) {				
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("pass_key", ApiSite.pass_key);
		params.put("user_id",Utils.get_user_id(context));
		params.put("act",act);
		params.put("text", text);
		new JsonTask(context, Utils.get_url_root_v4(context)
				+ ApiSite.half_user_account_action_v4, new FinishOnResultCallBack(
				this), 1, false).asyncJson(params, true);
	}
	
    final static class ViewHolder {
        TextView catalogView;
        TextView nameView;
    }

 
    /**
     * Returns the char code of the first sort letter, so 'B' gives 66. An empty sort-letter string
     * throws StringIndexOutOfBoundsException.
     */
    public int getSectionForPosition(int position) {

    	return sortModels.get(position).getSortLetters().charAt(0);
    }


    /**
     * Linear scan, so each call costs up to getCount() steps. It returns the first matching index,
     * or -1 when no entry starts with that character.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getCount(); i++) {
            String sortStr = ((SortModelData) getItem(i)).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Takes the first non-blank character and upper-cases it, returning it if it is A–Z and "#"
     * otherwise. For example, " b" gives "B" and "3x" gives "#". Input that is blank after
     * trimming throws.
     */
    private String toSectionLetter(String letter) {
        String s = letter.trim().substring(0, 1).toUpperCase();
        if (s.matches("[A-Z]"))
            return s;
        return "#";
    }
    
    /**
     * Static accessor for the private context.
     */
    public static Context getContext(SortRegionAdapter_v4 adapter){
    	return adapter.context;
    }

 
	@Override
	public Object[] getSections() {
		return null;
	}
}
