/*
 * Backs a grid of album images, one cell per string in datas, each string passed to
 * ImageLoadUtil.show as the image source. Cells are recycled through a tag that holds the cell's
 * ImageView. While fast is set, every bound cell hides its image and starts no load. Each cell's
 * tap goes to an AlbumItemClickListener built from this adapter and the position, and page is only
 * stored here for callers to read and set.
 */
package com.qh.half.adapter;

import android.content.Context;
import android.plus.ImageLoadUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.qh.imin.R;

import java.util.List;

import unnamed.AlbumItemClickListener;

public class AlbumGridAdapter extends BaseAdapter {

    private Context context;
    private List<String> datas;
    private int page = 1;
    private boolean fast = false;

    /**
     * Static accessors expose the private context and list to code that holds only an adapter
     * reference.
     */
    public static Context contextOf(AlbumGridAdapter adapter) {
        return adapter.context;
    }

    public static List<String> datasOf(AlbumGridAdapter adapter) {
        return adapter.datas;
    }

    public AlbumGridAdapter(Context context, List<String> datas) {
        this.context = context;
        this.datas = datas;
    }

    public List<String> getDatas() {
        return datas;
    }

    public void setDatas(List<String> datas) {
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
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AlbumItemHolder holder = null;
        if (convertView == null) {
            holder = new AlbumItemHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_album_grid, null);
            holder.imageView = (ImageView) convertView.findViewById(R.id.imageView);
            convertView.setTag(holder);
        } else {
            holder = (AlbumItemHolder) convertView.getTag();
        }
        // In fast mode the image is made INVISIBLE rather than GONE, so the cell keeps its size,
        // and no load starts; a recycled cell's ImageView still holds whatever it showed before.
        if (fast) {
            holder.imageView.setVisibility(View.INVISIBLE);
        } else {
            holder.imageView.setVisibility(View.VISIBLE);
            ImageLoadUtil.show(context, datas.get(position), holder.imageView, 100);
        }
        // A new listener is attached on every bind, so a recycled cell reports its current
        // position rather than the one it was inflated for.
        convertView.setOnClickListener(new AlbumItemClickListener(this, position));
        return convertView;
    }

    static class AlbumItemHolder {
        ImageView imageView;
    }
}
