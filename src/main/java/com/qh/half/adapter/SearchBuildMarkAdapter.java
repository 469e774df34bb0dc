/*
 * Feeds a list with landmark search results. Each row shows a name and a distance in metres, and
 * carries a BuildMarkSelectListener that holds this adapter and the row position. The constructor
 * sorts the supplied list in place with ComparatorSearchBuildMark before keeping it, so the
 * caller's own list is reordered too. setDatas swaps in a list without sorting it. The static
 * getters let outside listener classes read the adapter's context and list.
 */
package com.qh.half.adapter;

import android.content.Context;
import android.plus.Log4Trace;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qh.half.model.SearchBuildMarkData;
import com.qh.half.utils.ComparatorSearchBuildMark;
import com.qh.imin.R;

import java.util.Collections;
import java.util.List;

import unnamed.BuildMarkSelectListener;

/**
 * 搜索地标的adapter
 */ 
public class SearchBuildMarkAdapter extends BaseAdapter {
	private Context context;// 运行上下文
	private List<SearchBuildMarkData> datas; // 集合数据
	/**
	 * Starts at 1 and is only read and written through getPage and setPage; no other code in this
	 * class reads it.
	 */
	private int page=1;// 当前页 

	public static Context getContextOf(SearchBuildMarkAdapter adapter) {
		return adapter.context;
	}

	public static List<SearchBuildMarkData> getDatasOf(SearchBuildMarkAdapter adapter) {
		return adapter.datas;
	}

	public SearchBuildMarkAdapter(Context context, List<SearchBuildMarkData> datas) {
		this.context = context;
		
		// 按照距离排序
		try {
			// If sorting throws, for example from the comparator or on an unmodifiable list, the
			// error is logged and the list is kept in its incoming order, so construction still
			// succeeds.
			Collections.sort(datas, new ComparatorSearchBuildMark());
		}catch (Exception e){
			Log4Trace.show(e);
		}
		
		// 赋值
		this.datas = datas;
	}
	
	public List<SearchBuildMarkData> getDatas() {
		return datas;
	}

	public void setDatas(List<SearchBuildMarkData> datas) {
		this.datas = datas;
	}

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}

	@Override
	public int getCount() {
		return datas.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, boxed as an Integer, not the data object, so callers that
		// need the row's data must index datas themselves.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
    public View getView(int position, View convertView, ViewGroup parent) {
		SearchBuildMarkViewHolder holder;
        // 判断是否缓存
        if (convertView == null) {
        	holder = new SearchBuildMarkViewHolder(); 
        	convertView = LayoutInflater.from(context).inflate(R.layout.item_search_build_mark, null);
			holder.nameView = (TextView)convertView.findViewById(R.id.txt_name);
			holder.distanceView = (TextView)convertView.findViewById(R.id.txt_distance);
			convertView.setTag(holder);
        } else {
        	holder = (SearchBuildMarkViewHolder) convertView.getTag();
        }
         
        // The distance is shown with a fixed prefix and suffix; a distance of 120 becomes
        // "距离120米".
        holder.nameView.setText(datas.get(position).getName());// 地标名称
        holder.distanceView.setText("距离"+datas.get(position).getDistance()+"米");

        // 点击事件
        convertView.setOnClickListener(new BuildMarkSelectListener(this, position));
         
        return convertView; 
    }

    // 数据持有者
	static class SearchBuildMarkViewHolder {
		TextView nameView;
		TextView distanceView;
    }
}
