/*
 * Browses the device's images. A CursorLoader queries MediaStore newest first, and the grid is
 * filled with every file path it returns. Those paths are then grouped by parent folder into a
 * drop-down folder list. The visibility of the gray overlay records whether that list is open: the
 * title area toggles it, and tapping the overlay closes it. Closing the activity also starts
 * Camera2Activity when the launching intent set special_action to true.
 */
package com.qh.half.activity.v3;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.plus.GridViewWithAutoLoad;
import android.plus.ImageLoadUtil;
import android.plus.Log4Trace;
import android.plus.SM;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.qh.half.activity.camera2.Camera2Activity;
import com.qh.half.adapter.AlbumGridAdapter;
import com.qh.half.model.DirData;
import com.qh.half.utils.Utils;
import com.qh.imin.R;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import unnamed.AlbumDirClickListener;

public class AlbumLoadActivity extends FragmentActivity implements LoaderManager.LoaderCallbacks<Cursor>, View.OnClickListener {

	GridViewWithAutoLoad gridView;
	TextView titleView;
	ImageView arrowView;
	LinearLayout selectDirLayout;
	LinearLayout grayLayout;
	ListView dirListView;

	Context context = this;
	/**
	 * Column order matters, because onLoadFinished reads index 0, the DATA column that holds the
	 * file path.
	 */
	private static final String[] MEDIA_PROJECTION = new String[] { MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_ADDED, MediaStore.Images.Media._ID };
	public AlbumGridAdapter adapter;
	public ArrayList<String> imagePaths = new ArrayList<String>();
	ArrayList<DirData> dirs = new ArrayList<DirData>();

	// 友盟统计
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("本地相册");
		MobclickAgent.onResume(this);
	}

	// 友盟统计
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("本地相册");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_album_load);
		dirListView = (ListView) findViewById(R.id.listView_dirs);
		gridView = (GridViewWithAutoLoad) findViewById(R.id.gridView);
		titleView = (TextView) findViewById(R.id.text_title);
		arrowView = (ImageView) findViewById(R.id.img_arrow);
		selectDirLayout = (LinearLayout) findViewById(R.id.layout_select_dir);
		grayLayout = (LinearLayout) findViewById(R.id.layout_gray);
		// Loader id 0 routes the query through onCreateLoader and the results to onLoadFinished.
		getSupportLoaderManager().initLoader(0, null, this);
		adapter = new AlbumGridAdapter(context, new ArrayList<String>());
		gridView.setAdapter(adapter);
		Utils.setFastDeal(gridView,adapter);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.txt_back:
			SM.goneKeyboard(gridView);
			finish();
			break;
		case R.id.layout_select_dir:
			// The toggle does nothing until at least one path has loaded. A GONE overlay means the
			// folder list is currently closed.
			if (imagePaths != null && imagePaths.size() > 0) {
				if (grayLayout.getVisibility() == View.GONE)
					showDirList();
				else
					hideDirList();
			}
			break;
		case R.id.layout_gray:
			if (imagePaths != null && imagePaths.size() > 0)
				hideDirList();
			break;
		}
	}

	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		// Sorting by DATE_ADDED descending puts the newest images first. That order later decides
		// each folder's thumbnail.
		return new CursorLoader(this, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MEDIA_PROJECTION, null, null, MediaStore.Images.Media.DATE_ADDED + " COLLATE LOCALIZED DESC");
	}

	@Override
	public void onLoaderReset(Loader<Cursor> arg0) {
	}

	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
		// A null or empty cursor only shows a toast. The grid stays empty and no folder list is
		// built. A new cursor replaces the paths and folders of the one before.
		if (cursor != null && cursor.getCount() > 0) {
			imagePaths.clear();
			dirs.clear();
			cursor.moveToFirst();
			// Every row's path is appended in cursor order, so imagePaths mirrors the query's
			// newest-first order.
			while (!cursor.isAfterLast()) {
				imagePaths.add(cursor.getString(0));
				cursor.moveToNext();
			}
			adapter.setDatas(imagePaths);
			adapter.notifyDataSetChanged();
			Log4Trace.show("图片总数:" + cursor.getCount());
			// dirs was cleared above, so the folder list is rebuilt from scratch for each new
			// cursor.
			buildDirList(imagePaths);

		} else
			SM.toast(context, "没有找到相关图片资源");
	}

	void buildDirList(ArrayList<String> paths) {
		// The set keeps one entry per parent directory. The first path seen for a folder, which is
		// its newest image, becomes that folder's thumbnail.
		Set<String> directorySet = new HashSet<String>();
		if (paths != null && paths.size() > 0) {
			for (String path : paths) {
				if (new File(path) != null && new File(path).getParent() != null && directorySet.add(new File(path).getParent())) {
					// The second-to-last segment is the folder name. "/sdcard/DCIM/Camera/a.jpg"
					// splits into "", "sdcard", "DCIM", "Camera" and "a.jpg", length 5, so index 3
					// gives "Camera". A bare name with no slash has a null parent and is already
					// skipped above.
					if (path.split("/").length - 2 >= 0) {
						DirData dirData = new DirData();
						dirData.setDir_name(path.split("/")[path.split("/").length - 2]);
						dirData.setPic(path);
						dirs.add(dirData);
					}

				}
			}
			// A new adapter over the shared dirs list is set every time the folders are rebuilt.
			dirListView.setAdapter(new DirListAdapter(context, dirs));
		}
	}

	void showDirList() {
		arrowView.setImageResource(R.drawable.arrow_up);
		grayLayout.setVisibility(View.VISIBLE);
		dirListView.setVisibility(View.VISIBLE);
		// The list is made visible before the slide-in animation starts, so the animation has a
		// visible view to run on.
		dirListView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.umeng_socialize_shareboard_animation_in));
	}

	public void hideDirList() {
		arrowView.setImageResource(R.drawable.arrow_down);
		grayLayout.setVisibility(View.GONE);
		dirListView.setVisibility(View.GONE);
		dirListView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.umeng_socialize_shareboard_animation_out));
	}

	public static class DirListAdapter extends BaseAdapter {
		private Context context;
		private ArrayList<DirData> dirs;

		/**
		 * These static accessors let code outside the class reach the private outer-activity cast
		 * and the folder list.
		 */
		public static AlbumLoadActivity getOuterActivity(DirListAdapter adapter) {
			return adapter.getOuterActivity();
		}

		public static ArrayList getDirs(DirListAdapter adapter) {
			return adapter.dirs;
		}

		public DirListAdapter(Context context, ArrayList<DirData> dirs) {
			this.context = context;
			this.dirs = dirs;
		}

		@Override
		public int getCount() {
			return dirs.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the position itself, not the DirData at that position.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			DirViewHolder viewHolder;
			if (convertView == null) {
				viewHolder = new DirViewHolder();
				LayoutInflater mInflater = LayoutInflater.from(context);
				convertView = mInflater.inflate(R.layout.item_dir_list, null);
				viewHolder.thumbnail = (ImageView) convertView.findViewById(R.id.img);
				viewHolder.title = (TextView) convertView.findViewById(R.id.txt);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (DirViewHolder) convertView.getTag();
			}

			ImageLoadUtil.show(context, dirs.get(position).getPic(), viewHolder.thumbnail, 100);
			viewHolder.title.setText(dirs.get(position).getDir_name());
			// A new click listener carrying the row's position is attached on every bind, so
			// recycled rows never keep a stale position.
			convertView.setOnClickListener(new AlbumDirClickListener(this, position));
			return convertView;
		}

		private AlbumLoadActivity getOuterActivity() {
			// The cast holds only when the adapter was built with an AlbumLoadActivity context,
			// which is what buildDirList passes.
			return (AlbumLoadActivity) context;
		}

		class DirViewHolder {
			ImageView thumbnail;
			TextView title;
		}
	}

	@Override
	public void finish() {
		super.finish();
		// The extra defaults to false, so Camera2Activity is started only when the caller asked
		// for it explicitly.
		if (getIntent().getBooleanExtra("special_action", false))
			context.startActivity(new Intent(context,Camera2Activity.class));
	}
}
