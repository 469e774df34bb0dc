/*
 * Shows system messages, each with a head image, its text and its time. When a message has
 * comma-separated link keys, its content is HTML-escaped and each key is wrapped in an anchor to
 * the link at the same index of the comma-separated link list. The result is rendered as clickable
 * HTML. Otherwise the plain text is set and link handling is switched off, so a recycled row does
 * not keep it. Each row gets a SystemMessageNoopClickListener that holds this adapter and its
 * message.
 */
package com.qh.half.adapter;

import android.content.Context;
import android.content.Intent;
import android.plus.ImageLoadUtil;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qh.half.model.SystemMessageData;
import com.qh.imin.R;

import java.util.List;

import unnamed.SystemMessageNoopClickListener;

/**
 * 系统信息的适配器
 */ 
public class SystemMessageAdapter extends BaseAdapter {
	/**
	 * Static, so it is shared by every instance. The latest constructor or setContext call sets
	 * the context for all of them.
	 */
	static Context context;
	/**
	 * One image URL used for every row's head view rather than a per-message value; it starts
	 * empty until the constructor or setStr_url sets it.
	 */
	private String strUrl="";
	List<SystemMessageData> details;
	private int page=1;
	Intent intent;
	
	
	public String getStr_url() {
		return strUrl;
	}

	public void setStr_url(String str_url) {
		this.strUrl = str_url;
	}

	public Context getContext() {
		return context;
	}

	public void setContext(Context context) {
		SystemMessageAdapter.context = context;
	}

	public List<SystemMessageData> getDatas() {
		return details;
	}

	public void setDatas(List<SystemMessageData> details) {
		this.details = details;
	}

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public SystemMessageAdapter(Context context,String str_url,List<SystemMessageData> details) {
		SystemMessageAdapter.context = context;
		this.strUrl=str_url;
		this.details=details;
	}

	@Override
	public int getCount() {
		return details.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
    public View getView(int position, View convertView, ViewGroup parent) {
		SystemMessageViewHolder holder;
		// Fetched first; a position outside details throws before any view work is done.
		SystemMessageData detail=details.get(position);//当前实体
		
		boolean hasLinks;
        // 判断是否缓存
        if (convertView == null) {
        	convertView = LayoutInflater.from(context).inflate(R.layout.item_systemmessage, null);
			holder = new SystemMessageViewHolder(convertView);
			convertView.setTag(holder);
        } else {
        	holder = (SystemMessageViewHolder) convertView.getTag();
        }
        
        // Every row loads the same strUrl, so all head images show one picture.
        ImageLoadUtil.show(context, strUrl, holder.headView);
       
        // Links are used only when link_key is non-null and not empty; a null or "" key falls
        // through to plain text.
        hasLinks=(detail.getLink_key() !=null)&&(!detail.getLink_key().equals(""));
        if(hasLinks){
        	//带链接
        	String[] keys=detail.getLink_key().split(",");
        	// Keys and links are paired by index: link_key "a,b" with link "u1,u2" wraps a with u1
        	// and b with u2.
        	String[] links=detail.getLink().split(",");
        	// The content is escaped so its own markup characters show as text, and each key is
        	// escaped the same way so it still matches the escaped content; "x<y" becomes "x&lt;y"
        	// on both sides.
        	String content=TextUtils.htmlEncode(detail.getContent());//原始内容
        	
        	for(int i=0;i<keys.length;i++){
        		String key=TextUtils.htmlEncode(keys[i]);
        		// Escaping the link turns quotes into entities, so a quote in a URL cannot end the
        		// single-quoted href early.
        		String link=TextUtils.htmlEncode(links[i]);
        		// The key is taken as plain text and every occurrence is wrapped, not just the first.
        		content=content.replace(key, "<a href='"+link+"'>"+key+"</a>");
        	}
        	
        	// Html.fromHtml turns the anchors into link spans; the movement method set next is
        	// what lets taps on them open the links.
        	holder.contentView.setText(Html.fromHtml(content));
        	
        	// 使链接可点击
        	holder.contentView.setMovementMethod(LinkMovementMethod.getInstance());
        	holder.contentView.setClickable(true);
        }else{
        	holder.contentView.setText(detail.getContent());
        	// Both the movement method and the clickable state are reset because the holder may
        	// come from a row that had links.
        	holder.contentView.setMovementMethod(null);
        	holder.contentView.setClickable(false);
        }
        
        holder.timeView.setText(detail.getTime());
        
        //点击事件
        convertView.setOnClickListener(new SystemMessageNoopClickListener(this, detail));
        
        return convertView;
    }


	// 数据持有者
	static class SystemMessageViewHolder {
		ImageView headView;
		TextView contentView;
		TextView timeView;
		RelativeLayout rootLayout;
		
		/**
		 * Looks up the row's views once when it is inflated, so rebinds only set content.
		 */
		SystemMessageViewHolder(View view){
			headView = (ImageView)view.findViewById(R.id.img_systemsg_head);
			contentView = (TextView)view.findViewById(R.id.txt_systemmsg_content);
			timeView = (TextView)view.findViewById(R.id.txt_systemmsg_time);
			rootLayout =(RelativeLayout) view.findViewById(R.id.layout_root);
		}
    }

}
