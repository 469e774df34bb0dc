/*
 * Lists friends by avatar and name, each with an invite control whose clicks go to a
 * SinaInviteClickListener holding this adapter. The constructor casts its context to Activity to
 * build a ShareComment, so the adapter must be created with an Activity. The social share service
 * and shareComment are public fields, so any code holding the adapter, the invite listener
 * included, can reach them. Rows are recycled through a view holder.
 */
package com.qh.half.adapter;

import android.app.Activity;
import android.content.Context;
import android.plus.ImageLoadUtil;
import android.plus.RoundImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qh.half.model.SinaModel;
import com.qh.half.share.ShareComment;
import com.qh.imin.R;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

import java.util.List;

import unnamed.SinaInviteClickListener;

/**
 * 新浪好友列表适配器
 */
public class SinaFriendAdapter extends BaseAdapter {
	/**
	 * 友盟分享服务配置
	 */
	public final UMSocialService socialService = UMServiceFactory.getUMSocialService("com.umeng.share");
	/**
	 * Built once in the constructor, from the same Activity the adapter uses for inflation.
	 */
	public ShareComment shareComment;
	/**
	 * 上下文(此处必须使用Activity转化)
	 */
	private Context context;
	/**
	 * 数据
	 */
	private List<SinaModel> models;
	/**
	 * 当前页
	 */
	private int page=1;
	
	public SinaFriendAdapter(List<SinaModel> models, Context context) {
		this.models = models;
		this.context = context;
		// Throws ClassCastException here if the context is not an Activity, before any row is
		// drawn.
		shareComment=new ShareComment((Activity) context);
	}

	public static Context getContextOf(SinaFriendAdapter adapter) {
		return adapter.context;
	}

	@Override
	public int getCount() {
		return models.size();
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
		// The model is read before the view is resolved, so a position outside models fails even
		// when a recycled view is passed in.
		SinaModel model = models.get(position);
		SinaFriendViewHolder holder;
        // 判断是否缓存
        if (convertView == null) {
        	holder = new SinaFriendViewHolder(); 
        	convertView = LayoutInflater.from(context).inflate(R.layout.item_sina_friend, null);
			holder.headView = (RoundImageView) convertView.findViewById(R.id.img_user_head2w);
			holder.nameView = (TextView) convertView.findViewById(R.id.name);
			holder.inviteView = (TextView) convertView.findViewById(R.id.invitied);
            convertView.setTag(holder);
        } else {
        	holder = (SinaFriendViewHolder) convertView.getTag();
        }
        
        holder.nameView.setText(model.name);
        // Loads the avatar from the model's profile_image_url into the recycled round image view,
        // once per bind.
        ImageLoadUtil.show(context, model.profile_image_url, holder.headView);
        
        // Only the adapter is passed, not the position or model, so the listener for every row is
        // built from the same argument.
        holder.inviteView.setOnClickListener(new SinaInviteClickListener(this));
         
        return convertView; 
    }
	
	// 数据持有者
			static class SinaFriendViewHolder {
				/**
				 * Cached lookups from item_sina_friend, filled once per inflated row and reused
				 * when the view is recycled.
				 */
				RoundImageView headView;
				TextView nameView;
				TextView inviteView;
		    }
}
