/*
 * Shows a user's album as a horizontal row of square thumbnails inside a given LinearLayout, and
 * drives the bottom-sheet dialogs for viewing, deleting, picking or shooting a photo. show()
 * rebuilds the row from datas, stamps each entry with its index and adds a trailing add tile while
 * fewer than eight entries exist. add() reads selectedIndex to choose between uploading a new
 * entry and replacing an existing one, so that field must hold the target slot before add() is
 * called. dialogWithAlbums() and its inner listener route each button to showGallery, del, the
 * album picker or the system camera.
 */
package com.qh.half.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.plus.ImageLoadUtil;
import android.plus.JsonTask;
import android.plus.Log4Trace;
import android.plus.SM;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qh.half.activity.v3.AlbumLoadActivity;
import com.qh.half.model.UserCenterHeadAlbumsData;
import com.qh.imin.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import unnamed.AlbumClickListener;
import unnamed.AddAlbumClickListener;
import unnamed.UploadAlbumCallBack;
import unnamed.UpdateAlbumCallBack;
import unnamed.DeleteAlbumClickListener;
import unnamed.CancelClickListener;

public class InitUserCenterAlbums {
	/**
	 * Shared album entries; show, update and showGallery all read it, and each entry's position is
	 * only valid after the latest show().
	 */
	public ArrayList<UserCenterHeadAlbumsData> datas = new ArrayList<UserCenterHeadAlbumsData>();
	public Context context;
	LinearLayout container;
	/**
	 * Tile side is screen width divided by this ratio, so about five and a half tiles fit across
	 * the screen.
	 */
	float itemWidthRatio = 5.5f;
	public boolean showAddButton = true;
	/**
	 * A value equal to datas.size() means the empty slot after the last entry; any smaller value
	 * names an entry to replace.
	 */
	public int selectedIndex = 0;
	public InitUserCenterAlbums(Context context,boolean showAddButton,LinearLayout container,ArrayList<UserCenterHeadAlbumsData> datas){
		this.context = context;
		this.showAddButton = showAddButton;
		this.container = container;
		this.datas = datas;
		Utils.checkHalfPath(context);
	}
	
	public ArrayList<UserCenterHeadAlbumsData> getDatas() {
		return datas;
	}

	public void setDatas(ArrayList<UserCenterHeadAlbumsData> datas) {
		this.datas = datas;
	}

	ImageView createItemView(LinearLayout container){
		// The context must be an Activity. On a 1080-pixel-wide screen this gives (int)(1080 /
		// 5.5) = 196, so each tile is 196 by 196 pixels.
		int size = (int)(SM.getScreenWidth((Activity)context)/itemWidthRatio);
		// Inflated with no parent; the ImageView's own layout params, taken from the item layout,
		// are resized before the row is added.
		View layout =  LayoutInflater.from(context).inflate(R.layout.item_user_center_albums, null);
		ImageView img = (ImageView)layout.findViewById(R.id.img);
		ViewGroup.LayoutParams params = img.getLayoutParams();
		params.width = size;
		params.height = size;
		container.addView(layout);
		return img;
	}
	
	public void show(){
		// Clearing first lets show() be called again after datas changes without leaving duplicate
		// tiles.
		container.removeAllViews();
		for(int i=0;i<datas.size();i++){
			UserCenterHeadAlbumsData item = datas.get(i);
			// The stored index is what showGallery later sends as the starting position.
			item.setPosition(i);
			ImageView img = createItemView(container);
			ImageLoadUtil.show(context,item.getPhoto(), img, 100);
			img.setOnClickListener(new AlbumClickListener(this, item));
		}
		// The add tile appears only below eight entries: with 7 entries the row holds 8 tiles, and
		// with 8 entries there is no add tile.
		if(showAddButton && datas.size()<8){
			ImageView img = createItemView(container);
			img.setImageResource(R.drawable.add_pic);
			img.setOnClickListener(new AddAlbumClickListener(this));
		}
	}


	public void add(String path) {
		// With 3 entries, selectedIndex 3 uploads a new photo, while selectedIndex 1 replaces
		// entry 1 through update().
		if(selectedIndex==datas.size()){
			HashMap<String, Object> param = new HashMap<String, Object>();
			param.put("act", "add");
			param.put("pass_key", ApiSite.pass_key);
			param.put("user_id", Utils.get_user_id(context));
			param.put("photo", new File(path));
			new JsonTask(context, Utils.get_url_root_v4(context)+ApiSite.half_user_albums, new UploadAlbumCallBack(this), 1,"正在上传图片").asyncJson(param, true);
		}else{
			update(path, selectedIndex);
		}
	}
	
	public void update(String path,int pos) {
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("act", "update");
		param.put("pass_key", ApiSite.pass_key);
		param.put("user_id", Utils.get_user_id(context));
		param.put("photo", new File(path));
		// pos must be a valid index into datas; datas.get throws for any other value.
		param.put("albums_id", datas.get(pos).getId());
		new JsonTask(context, Utils.get_url_root_v4(context)+ApiSite.half_user_albums, new UpdateAlbumCallBack(this,pos), 1,"正在上传图片").asyncJson(param, true);
	}
	
	public void del(final UserCenterHeadAlbumsData data){
		// Confirmation sheet; the delete and cancel listeners both receive this dialog, and the
		// delete listener also gets the entry.
		final Dialog dialog = new  Dialog(context);
		Window window = dialog.getWindow();
		window.setGravity(Gravity.BOTTOM);
		window.setBackgroundDrawable(new ColorDrawable());
		View view =  LayoutInflater.from(context).inflate(R.layout.view_dialog_with_judge_choose, null);
		TextView title = (TextView)view.findViewById(R.id.txt_title);
		TextView deleteButton = (TextView)view.findViewById(R.id.txt_01);
		TextView cancel = (TextView)view.findViewById(R.id.txt_cancel);
		title.setText("确定要删除当前图片吗？");
		deleteButton.setOnClickListener(new DeleteAlbumClickListener(this,dialog,data));
		cancel.setOnClickListener(new CancelClickListener(this,dialog));
		window.setContentView(view);
		view.startAnimation(AnimationUtils.loadAnimation(context,R.anim.umeng_socialize_shareboard_animation_in));
		dialog.setCancelable(true);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			try {
				// getIdentifier returns 0 when the platform has no such ID, which makes
				// findViewById return null and skips the recolouring; any exception is logged and
				// the dialog still shows.
				int dividerId = context.getResources().getIdentifier("android:id/titleDivider", null,null);
				View divider = dialog.findViewById(dividerId);
				if (divider != null) {
					divider.setBackgroundColor(Color.parseColor("#00000000"));
				}
			} catch (Exception e) {
				Log4Trace.show(e);
			}
		}
		dialog.show();
	}
	
	public void showGallery(UserCenterHeadAlbumsData data){
		ArrayList<String> photos = new ArrayList<String>();
		// Photos are copied in list order, so the starting position is an index into this same
		// list as long as datas is unchanged since show().
		for(UserCenterHeadAlbumsData item:datas){
			photos.add(item.getPhoto());
		}
		Intent intent = new Intent(context,CommonGalleryActivity.class);
		intent.putExtra("position", data.getPosition());
		intent.putStringArrayListExtra("datas", photos);
		((Activity)context).startActivity(intent);
	}
	
	public void dialogWithAlbums(final UserCenterHeadAlbumsData data,boolean needCrop){
		// The crop choice is saved to preferences here rather than passed along, because the
		// picker and camera are launched later as separate activities.
		SM.spSaveBoolean(context, "need_crop", needCrop);
		File f = new File("/sdcard/yiban/images/pic_crop.jpg");
		// Removes any earlier crop output before a new pick or shot.
		if(f.exists()){
			new File("/sdcard/yiban/images/pic_crop.jpg").delete();
		}
		final Dialog dialog = new  Dialog(context);
		Window window = dialog.getWindow();
		window.setGravity(Gravity.BOTTOM);
		window.setBackgroundDrawable(new ColorDrawable());
		View view =  LayoutInflater.from(context).inflate(R.layout.view_dialog_with_photo_choose, null);
		TextView title = (TextView)view.findViewById(R.id.txt_title);
		TextView viewButton = (TextView)view.findViewById(R.id.txt_01);
		TextView deleteButton = (TextView)view.findViewById(R.id.txt_02);
		TextView albumButton = (TextView)view.findViewById(R.id.txt_03);
		TextView cameraButton = (TextView)view.findViewById(R.id.txt_04);
		TextView cancel = (TextView)view.findViewById(R.id.txt_cancel);
		title.setText("选择图片来源");
		// One listener serves all five buttons and dispatches on the view ID.
		View.OnClickListener listener = new AlbumDialogClickListener(dialog,data);
		viewButton.setOnClickListener(listener);
		deleteButton.setOnClickListener(listener);
		albumButton.setOnClickListener(listener);
		cameraButton.setOnClickListener(listener);
		cancel.setOnClickListener(listener);
		// A null entry means the add tile was tapped, so view and delete are hidden along with
		// their separator lines, and the album button gets a different background.
		if(data==null){
			viewButton.setVisibility(View.GONE);
			deleteButton.setVisibility(View.GONE);
			view.findViewById(R.id.txt_line_01).setVisibility(View.GONE);
			view.findViewById(R.id.txt_line_02).setVisibility(View.GONE);
			albumButton.setBackgroundResource(R.drawable.selector_btn_round_center);
		}
		window.setContentView(view);
		view.startAnimation(AnimationUtils.loadAnimation(context,R.anim.umeng_socialize_shareboard_animation_in));
		dialog.setCancelable(true);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			try {
				int dividerId = context.getResources().getIdentifier("android:id/titleDivider", null,null);
				View divider = dialog.findViewById(dividerId);
				if (divider != null) {
					divider.setBackgroundColor(Color.parseColor("#00000000"));
				}
			} catch (Exception e) {
				Log4Trace.show(e);
			}
		}
		dialog.show();
	}
	
	
	/**
	 * Handles every button of the photo-source sheet; the cancel button has no case of its own, so
	 * it only dismisses the dialog.
	 */
	class AlbumDialogClickListener implements View.OnClickListener{
		private Dialog dialog;
		private UserCenterHeadAlbumsData data;
		
		AlbumDialogClickListener(Dialog dialog,UserCenterHeadAlbumsData data){
			this.dialog = dialog;
			this.data = data;
		}
		
		@Override
		public void onClick(View v) {
			// The sheet is closed before any action, so the delete confirmation or a new activity
			// never opens on top of it.
			if(dialog!=null && dialog.isShowing()){
				dialog.dismiss();
			}
			Intent intent = null;
			File file = null;
			switch (v.getId()) {
			case R.id.txt_01:// check
				showGallery(data);
				break;
			case R.id.txt_02:// del
				del(data);
				break;
			case R.id.txt_03: // select
				((Activity) context).startActivity(new Intent(context, AlbumLoadActivity.class));
				break;
			case R.id.txt_04: // photo
				// This flag is saved before the camera starts so the result can be told apart once
				// control returns to the Activity.
				SM.spSaveBoolean(context, "take_photo_for_system", true);
				file = new File("/sdcard/yiban/images/pic_take_photo.jpg");
				if (file.exists()) {
					new File("/sdcard/yiban/images/pic_take_photo.jpg").delete();
				}
				intent = new Intent("android.media.action.IMAGE_CAPTURE");
				intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File("/sdcard/yiban/images/pic_take_photo.jpg")));
				intent.putExtra("return-data", false);
				((Activity)context).startActivityForResult(intent, 0);
				break;
			}
		}
	}
}
