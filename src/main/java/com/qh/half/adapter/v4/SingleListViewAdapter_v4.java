/*
 * A single-choice list in which each row shows a PublicData name and an icon. The icon shows only
 * on the row whose name equals the adapter's name field. Binding a row also writes is_show on its
 * data object to match, so the data reflects the selection for the rows that have been drawn. Each
 * row gets a ChooseItemClickListener with this adapter, the row's data and its holder.
 * submitAccountChange posts a text and an action code to the account endpoint and reports the
 * reply through ToastResultCallBack.
 */
package com.qh.half.adapter.v4;

import android.content.Context;
import android.plus.JsonTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.qh.half.model.PublicData;
import com.qh.half.utils.ApiSite;
import com.qh.half.utils.Utils;
import com.qh.imin.R;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ChooseItemClickListener;
import unnamed.ToastResultCallBack;

public class SingleListViewAdapter_v4 extends BaseAdapter {
	public Context context;
	public ArrayList<PublicData> datas;
	public String subtitle="";
	
	/**
	 * The selected name; a row is marked only on an exact, case-sensitive match with its data's
	 * name.
	 */
	public String name="";
	
	public SingleListViewAdapter_v4(Context context,ArrayList<PublicData> datas,String subtitle,String name){
		this.context = context;
		this.datas = datas;
		this.subtitle=subtitle;
		this.name=name;
	}

	@Override
	public int getCount() {
		return datas.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the PublicData; callers index datas for the item.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return the datas
	 */
	public ArrayList<PublicData> getDatas() {
		return datas;
	}

	/**
	 * @param datas the datas to set
	 */
	public void setDatas(ArrayList<PublicData> datas) {
		this.datas = datas;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SingleListViewHolder holder;
		PublicData data = datas.get(position);
		// Rows are inflated with a null parent, so item_single_listview's root layout params are
		// not applied from the list.
		if (convertView == null) {
			
			convertView = LayoutInflater.from(context).inflate(R.layout.item_single_listview, null);
			holder = new SingleListViewHolder(convertView);
			
			convertView.setTag(holder);
		} else {
			holder = (SingleListViewHolder) convertView.getTag();
		}
		
		holder.nameView.setText(data.getName());
		
		// is_show is rewritten only for rows that are bound, so data for rows never drawn keeps
		// its earlier flag.
		if(name.equals(data.getName())){
			data.setIs_show(true);
			holder.iconView.setVisibility(View.VISIBLE);
		}else{ 
			data.setIs_show(false);
			holder.iconView.setVisibility(View.GONE);
		}
		
		if(!data.isIs_show()){
			holder.iconView.setVisibility(View.GONE);
		}else{ 
			holder.iconView.setVisibility(View.VISIBLE);
		}
		
		// The listener receives the row's holder as well as its data, so it has this row's views
		// at hand.
		convertView.setOnClickListener(new ChooseItemClickListener(this, data, holder));
		
		return convertView;
	}
	
	// 数据持有者
		public class SingleListViewHolder {
			/**
			 * Selection icon, shown or hidden per row in getView.
			 */
			ImageView iconView;
			/**
			 * 标题
			 */
	        public  TextView nameView;
			
			/**
			 * Looks up the views once when the row is inflated, so recycled rows skip the lookups.
			 */
			SingleListViewHolder(View view){
				nameView = (TextView)view.findViewById(R.id.txt_name);
				iconView = (ImageView) view.findViewById(R.id.img_icon);
			}
	    }
	/**
	 * 提交账户修改
	 */
	
		public void submitAccountChange(String text,String act){
			 HashMap<String, Object> params = new HashMap<String, Object>();
			 params.put("pass_key", ApiSite.pass_key);
			 // user_id is sent as Utils returns it, without the mapping of "no_value" to an empty
			 // string that the main pager adapter applies.
			 params.put("user_id", Utils.get_user_id(context));
			 params.put("act", act);
			 params.put("text", text);
			 // The reply is handled later by ToastResultCallBack, which is given this adapter.
			 new JsonTask(context, 
		        		Utils.get_url_root_v4(context) + 
		        		ApiSite.half_user_account_action_v4,
		                new ToastResultCallBack(this), 
		                1, 
		                false
		        ).asyncJson(params, true);
			
		}
}
