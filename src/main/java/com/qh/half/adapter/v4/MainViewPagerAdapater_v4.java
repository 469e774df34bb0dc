/*
 * A recycling pager adapter with one page per UtagData, shown either as a tag search list or as a
 * photo grid. The page whose utag id is "0" shows the list. Its search button calls
 * loadDatasWithMore, which posts the search text, user id and location to the tag list endpoint
 * and hands the reply to MainTagJsonCallback. Every other page shows a pull-to-refresh grid backed
 * by the TagGridViewAdapter_v4 at the same index in gridAdapters. Binding such a page resets that
 * grid adapter to page 1 with empty data, wires refresh and footer listeners with this adapter,
 * holder and position, and calls loadDatas to fetch photos.
 */
package com.qh.half.adapter.v4;

import android.content.Context;
import android.plus.GridViewWithAutoLoad;
import android.plus.HalfSwipeRefreshLayout;
import android.plus.JsonTask;
import android.plus.SM;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.jakewharton.salvage.RecyclingPagerAdapter;
import com.qh.half.model.UtagData;
import com.qh.half.utils.ApiSite;
import com.qh.half.utils.Utils;
import com.qh.imin.R;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.MainLoadMoreClickListener;
import unnamed.MainRefreshListener;
import unnamed.MainFootViewListener;
import unnamed.MainTagJsonCallback;
import unnamed.TagGridJsonCallback;

/**
 * 主页viewpager加载每个view item
 */
public class MainViewPagerAdapater_v4 extends RecyclingPagerAdapter{
	
	/**
	 * Replaced by a fresh empty adapter every time the page with utag id "0" is bound.
	 */
	public TagListViewAdapter_v4 tagListAdapter;
	
	/**
	 * One entry per tag in utags order, the "0" tag included, so gridAdapters.get(position) always
	 * matches utags.get(position).
	 */
	public ArrayList<TagGridViewAdapter_v4> gridAdapters=new ArrayList<TagGridViewAdapter_v4>();

	public Context context;

	public ArrayList<UtagData> utags;
	
	/**
	 * Refreshed from the search box, trimmed, at the start of each loadDatasWithMore call.
	 */
	public String searchText = "";
	
	/**
	 * 主页viewpager显示map的每个item的数据持有者
	 */
	public static class MainViewPagerViewHolder{
		final HalfSwipeRefreshLayout refreshLayout;
		final GridViewWithAutoLoad gridView;
		final LinearLayout moreLayout;
		final EditText searchEdit;	
		final ImageView searchButton;
		final ListView tagList;
		
		public MainViewPagerViewHolder(View view) {
			refreshLayout = (HalfSwipeRefreshLayout) view.findViewById(R.id.halfSwipeRefreshLayout);  
			gridView = (GridViewWithAutoLoad) view.findViewById(R.id.gridView);
			moreLayout = (LinearLayout) view.findViewById(R.id.layout_more);
			searchEdit = (EditText) view.findViewById(R.id.edit_content);
			searchButton = (ImageView) view.findViewById(R.id.txt_search);
			tagList = (ListView) view.findViewById(R.id.list_tag);
		}
	}
	
	/**
	 * 主页viewpager加载每个view item
	 * @param context
	 * @param utags
	 */
	public MainViewPagerAdapater_v4(Context context,  ArrayList<UtagData> utags) {
		this.context=context;
		this.utags=utags;
		
		// With null or empty utags no grid adapters are made, and the list stays empty.
		if(utags != null && utags.size() > 0){
			for(UtagData u : utags){
				gridAdapters.add(new TagGridViewAdapter_v4(context,new ArrayList<>(),u));
			}
		}
	}
	
	@Override
	public int getCount() {
		return utags.size();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		MainViewPagerViewHolder holder;
		
		if (convertView == null) {
			// Inflated against the pager with attachToRoot false, so the layout params come from
			// the parent without attaching the view early.
			convertView = LayoutInflater.from(context).inflate(R.layout.item_main_view_pager, parent, false);
			holder = new MainViewPagerViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (MainViewPagerViewHolder) convertView.getTag();
		}
		
		// The utag id is compared as the string "0"; that value alone selects the search list
		// layout.
		if(utags.get(position).getUtag_id().equals("0")){
			
			holder.refreshLayout.setVisibility(View.GONE);
			holder.gridView.setVisibility(View.GONE);
			
			holder.moreLayout.setVisibility(View.VISIBLE);
			
			// A fresh adapter with an empty list is set before the load, so a recycled page does
			// not show tags from an earlier search.
			tagListAdapter = new TagListViewAdapter_v4(context, new ArrayList<>());
			holder.tagList.setAdapter(tagListAdapter);
			holder.searchButton.setOnClickListener(new MainLoadMoreClickListener(this, holder));
			loadDatasWithMore(holder, tagListAdapter);
		}else{
			holder.refreshLayout.setVisibility(View.VISIBLE);
			holder.gridView.setVisibility(View.VISIBLE);
			
			holder.moreLayout.setVisibility(View.GONE);
			// 首次加载数据
			holder.refreshLayout.setRefreshing(false); 
	        // Resetting page and data on every bind means a page that is rebound reloads from page
	        // 1 rather than keeping what it showed before.
	        gridAdapters.get(position).setPage(1);  
	        gridAdapters.get(position).setDatas(new ArrayList<>()); 
	        holder.gridView.setAdapter(gridAdapters.get(position));// 数据源切换标签时需要替换数据
	        holder.refreshLayout.setOnRefreshListener(new MainRefreshListener(this, position, holder));
	        holder.gridView.setFootViewListener(new MainFootViewListener(this, holder, position));
	        loadDatas(holder,gridAdapters.get(position),utags.get(position).getUtag_id());
		}
		
        return convertView;
	}
	
	/**
	 * 加载更多数据
	 * @param holder
	 * @param tagListAdapter
	 */
	public void loadDatasWithMore(MainViewPagerViewHolder holder,final TagListViewAdapter_v4 tagListAdapter){
		HashMap<String, Object> postDatas = new HashMap<String, Object>();
		// Empty input sends q as an empty string.
		searchText = holder.searchEdit.getText().toString().trim();
		postDatas.put("pass_key", ApiSite.pass_key);
		// The "no_value" marker from Utils is sent as an empty string. String.valueOf lets the
		// same check work on the location and city getters, whatever type they return.
		if(Utils.get_user_id(context).equals("no_value")){
			postDatas.put("user_id","");
		}else{
			postDatas.put("user_id", Utils.get_user_id(context));
		}
		if(String.valueOf(Utils.get_user_longitude(context)).equals("no_value")){
			postDatas.put("user_longitude","");
		}else{
			postDatas.put("user_longitude", Utils.get_user_longitude(context));
		}
		if(String.valueOf(Utils.get_user_latitude(context)).equals("no_value")){
			postDatas.put("user_latitude","");
		}else{
			postDatas.put("user_latitude", Utils.get_user_latitude(context));
		}
		if(String.valueOf(Utils.get_user_city_name(context)).equals("no_value")){
			postDatas.put("city_name","");
		}else{
			postDatas.put("city_name", Utils.get_user_city_name(context));
		}
        postDatas.put("q", searchText);
        // The reply is handled later by MainTagJsonCallback, which is given this adapter.
        new JsonTask(context, 
        		Utils.get_url_root_v4(context) + 
        		ApiSite.half_utag_list_v4,
                new MainTagJsonCallback(this), 
                1, 
                false
        ).asyncJson(postDatas, true);
		
	}
	
	/**
	 * 加载数据
	 * @param holder
	 */
	public void loadDatas(MainViewPagerViewHolder holder,final TagGridViewAdapter_v4 adapter,final String utagId) {
		final HalfSwipeRefreshLayout refreshLayout=holder.refreshLayout;
		final GridViewWithAutoLoad gridView=holder.gridView;
		// Does nothing while the grid is hidden, as on the page with utag id "0".
		if(gridView.getVisibility()==View.VISIBLE) {
			HashMap<String, Object> postDatas = new HashMap<String, Object>();
			// The page number comes from the grid adapter, so paging follows whatever page was
			// last set on it; every bind sets it to 1.
			postDatas.put("page", adapter.getPage());
			postDatas.put("pass_key", ApiSite.pass_key);
			if(Utils.get_user_id(context).equals("no_value")){
				postDatas.put("user_id","");
			}else{
				postDatas.put("user_id", Utils.get_user_id(context));
			}
			if(String.valueOf(Utils.get_user_longitude(context)).equals("no_value")){
				postDatas.put("user_longitude","");
			}else{
				postDatas.put("user_longitude", Utils.get_user_longitude(context));
			}
			if(String.valueOf(Utils.get_user_latitude(context)).equals("no_value")){
				postDatas.put("user_latitude","");
			}else{
				postDatas.put("user_latitude", Utils.get_user_latitude(context));
			}
			postDatas.put("utag_id", utagId);
			// Only three stored pairs add view_sex: str_boy "0" with str_girl "1" gives "0", "1"
			// with "0" gives "1", and "1" with "1" gives "". Any other pair sends no view_sex key.
			String str_boy_show = SM.spLoadString(context, "str_boy");
			String str_girl_show = SM.spLoadString(context, "str_girl");
			if(str_boy_show != null && (str_boy_show != "no_value") && str_boy_show.equals("0") && str_girl_show != null && (str_girl_show != "no_value") && str_girl_show.equals("1")){
				postDatas.put("view_sex", "0");
			}
			if(str_boy_show != null && (str_boy_show != "no_value") && str_boy_show.equals("1") && str_girl_show != null && (str_girl_show != "no_value") && str_girl_show.equals("0")){
				postDatas.put("view_sex", "1");
			}
			if(str_boy_show != null && (str_boy_show != "no_value") && str_boy_show.equals("1") && str_girl_show != null && (str_girl_show != "no_value") && str_girl_show.equals("1")){
				postDatas.put("view_sex", "");
			}
	        // The reply goes to TagGridJsonCallback with the grid adapter and grid view, so
	        // results land on this page's grid.
	        new JsonTask(context, 
	        		Utils.get_url_root_v4(context) + 
	        		ApiSite.half_utag_photo_list_v4,
	                new TagGridJsonCallback(this, adapter, gridView), 
	                1, 
	                false
	        ).asyncJson(postDatas, true);
	        // The refresh indicator is stopped as soon as the request is queued, not when the
	        // reply arrives.
	        refreshLayout.setRefreshing(false); 
		} 
	}

}
