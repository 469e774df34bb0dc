/*
 * Shows thumbnails of pictures found for a landmark. Each row inflates item_search_pic and loads
 * the row's thumb_pic through ImageLoadUtil. It then attaches a SearchPicClickListener holding
 * this adapter and the position. While the fast flag is set, rows are bound with the image hidden
 * and no load is started. The first bind after the flag is cleared loads images again.
 */
package com.qh.half.adapter;

import android.content.Context;
import android.plus.ImageLoadUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.qh.half.model.SearchPicData;
import com.qh.imin.R;

import java.util.List;

import unnamed.SearchPicClickListener;

/**
 * 根据地标搜索到的图片
 * 
 */ 
public class SearchPicAdapter extends BaseAdapter {
	private Context context;// 运行上下文
	private List<SearchPicData> datas;// 集合数据
	private int page=1;// 当前页
	/**
	 * When true, getView hides each thumbnail and skips image loading.
	 */
	private boolean fast = false;

	public static Context getContextOf(SearchPicAdapter adapter) {
		return adapter.context;
	}

	public static List<SearchPicData> getDatasOf(SearchPicAdapter adapter) {
		return adapter.datas;
	}

	public SearchPicAdapter(Context context, List<SearchPicData> datas) {
		this.context = context;
		this.datas = datas;
	}
	
	public List<SearchPicData> getDatas() {
		return datas;
	}

	public void setDatas(List<SearchPicData> datas) {
		this.datas = datas;
	}

	public void setFast(boolean fast) {
		this.fast = fast;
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
		// Returns the position, not the SearchPicData; callers index datas to get the item.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
    public View getView(int position, View convertView, ViewGroup parent) {
		SearchPicViewHolder holder;
        // 判断是否缓存
        if (convertView == null) {
        	holder = new SearchPicViewHolder(); 
        	convertView = LayoutInflater.from(context).inflate(R.layout.item_search_pic, null);
			holder.imageView = (ImageView) convertView.findViewById(R.id.imageView);
			convertView.setTag(holder);
        } else {
        	holder = (SearchPicViewHolder) convertView.getTag();
        }
        
        if(fast){
        	// INVISIBLE rather than GONE keeps the image's space in the layout, so row sizes stay
        	// the same while images are skipped.
        	holder.imageView.setVisibility(View.INVISIBLE);
        }else{
        	// The holder may be recycled from a row bound in fast mode, so visibility is reset
        	// before loading, or the new image would stay hidden.
        	holder.imageView.setVisibility(View.VISIBLE);
        	ImageLoadUtil.show(context, datas.get(position).getThumb_pic(), holder.imageView,150);
        }
        
        // A fresh listener per bind ties the click to the current position even on recycled views.
        convertView.setOnClickListener(new SearchPicClickListener(this, position));
         
        return convertView; 
    }

    // 数据持有者
	static class SearchPicViewHolder {
		ImageView imageView;
    }
}
