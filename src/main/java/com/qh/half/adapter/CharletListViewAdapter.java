/*
 * Lists CharletSortData names as single text rows whose height follows the screen width. Each bind
 * attaches a CharletSortRowClickListener to the row's text view, built from this adapter and that
 * row's item. updataListener stays null until it is assigned through the setter or the public
 * field.
 */
package com.qh.half.adapter;

import android.app.Activity;
import android.content.Context;
import android.plus.SM;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qh.half.model.CharletSortData;
import com.qh.imin.R;

import java.util.List;

import unnamed.CharletSortRowClickListener;

/**
 * One text row per CharletSortData. Taps go to CharletSortRowClickListener, which gets this adapter
 * and through it the updataListener.
 */
public class CharletListViewAdapter extends BaseAdapter {

    List<CharletSortData> datas;
    Context context;
    public UpdataListener updataListener;


    public CharletListViewAdapter(Context context, List<CharletSortData> datas) {
        this.context = context;
        this.datas = datas;

    }

    public UpdataListener getUpdataListener() {
        return updataListener;
    }

    public void setUpdataListener(UpdataListener updataListener) {
        this.updataListener = updataListener;
    }

    public Context getContext() {
        return context;
    }


    public void setContext(Context context) {
        this.context = context;
    }

    public List<CharletSortData> getDatas() {
        return datas;
    }

    public void setDatas(List<CharletSortData> datas) {
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return this.datas.size();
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
        CharletSortData charletSortData = datas.get(position);
        final CharletItemHolder holder;
        if (convertView == null) {
            holder = new CharletItemHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_text, null);
            holder.textView = (TextView) convertView.findViewById(R.id.txt);
            convertView.setTag(holder);
        } else {
            holder = (CharletItemHolder) convertView.getTag();

        }
        // The height is recomputed on every bind as one eighth of the screen width, for example
        // 1080 / 8 = 135 pixels. context must be an Activity for this cast.
        ViewGroup.LayoutParams params = holder.textView.getLayoutParams();
        params.height = SM.getScreenWidth((Activity) context) / 8;
        holder.textView.setLayoutParams(params);
        // The padding is in raw pixels, not dp, so it shrinks visually on denser screens.
        holder.textView.setPadding(20, 20, 20, 20);
        holder.textView.setText(charletSortData.getName());

        // The listener sits on the text view, not on the whole row, so only taps inside the text
        // view's bounds reach it.
        holder.textView.setOnClickListener(new CharletSortRowClickListener(this, charletSortData));

        return convertView;
    }

    /**
     * Hands a chosen CharletSortData back to whoever owns this adapter.
     */
    public interface UpdataListener {
        /**
         * 回调
         */
        public abstract void callback(CharletSortData charletSortData);
    }

    static class CharletItemHolder {
        TextView textView;
    }
}
