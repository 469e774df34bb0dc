/*
 * Lists downloadable fonts and marks those already present in a fixed folder on external storage.
 * Each bind scans that folder and flags the FontData when a file name, with the extension removed,
 * equals the font's name. It then styles the row one of two ways: downloaded rows show a label in
 * black text with the getView_black preview, and other rows show the size in white text with the
 * getView preview. Row taps go to FontClickListener with this adapter and the font, and
 * showDownloadDialog asks for confirmation through listeners that also get this adapter.
 */
package com.qh.half.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.plus.ImageLoadUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.qh.half.model.FontData;
import com.qh.imin.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.FontDownloadCancelListener;
import unnamed.FontClickListener;
import unnamed.FontDownloadDialogListener;

public class FontAdapter extends BaseAdapter {

    public Context context;
    List<FontData> datas;

    /**
     * Only stored here, for callers to read and set.
     */
    int page = 1;

    public FontAdapter(Context context, ArrayList<FontData> datas) {
        this.context = context;
        this.datas = datas;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public List<FontData> getDatas() {
        return datas;
    }

    public void setDatas(List<FontData> datas) {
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

    /**
     * Stripped from file names before they are compared with font names, so a file named Kai.tff
     * is compared as Kai. replaceAll treats this as a regular expression, so the dot matches any
     * character, and every occurrence in the name is removed.
     */
    public String extension = ".tff";

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FontData fontData = datas.get(position);
        final FontItemHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_camera3_font, null);
            holder = new FontItemHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (FontItemHolder) convertView.getTag();
        }
        // The folder, when it can be listed, is rescanned on every bind. A match sets has to true
        // and nothing here clears it, so a font once matched stays shown as downloaded.
        File[] fonts = new File("/sdcard/yiban/font/").listFiles();
        if (fonts != null) {
            for (File f : fonts) {
                // The match is exact and case-sensitive against FontData.getName.
                if (f.getName().replaceAll(extension, "").equals(fontData.getName())) {
                    fontData.setHas(true);
                }
            }
        }
        // Both branches set the text, text colour, both backgrounds and the image, so a recycled
        // row carries nothing over from the font it showed before.
        if (fontData.isHas()) {
            holder.textView.setText("   已下载   ");
            convertView.setBackgroundResource(R.drawable.selector_list_font_white);
            holder.textView.setTextColor(Color.parseColor("#000000"));
            holder.textView.setBackgroundResource(R.drawable.shape_round_black);
            ImageLoadUtil.show(context, fontData.getView_black(), holder.imageView);
        } else {
            // The size is shown as returned by getSize, padded with spaces to match the width of
            // the downloaded label.
            holder.textView.setText("   " + (fontData.getSize()) + "   ");
            convertView.setBackgroundResource(R.drawable.selector_list_font_black);
            holder.textView.setTextColor(Color.parseColor("#ffffff"));
            holder.textView.setBackgroundResource(R.drawable.shape_round_white);
            ImageLoadUtil.show(context, fontData.getView(), holder.imageView);
        }

        // The listener is rebuilt per bind, so a recycled row acts on its current font.
        convertView.setOnClickListener(new FontClickListener(this, fontData));
        return convertView;
    }

    /**
     * Caches the preview image and the status label, looked up once per inflated row.
     */
    class FontItemHolder {
        ImageView imageView;
        TextView textView;

        FontItemHolder(View view) {
            textView = (TextView) view.findViewById(R.id.txt);
            imageView = (ImageView) view.findViewById(R.id.img);

        }
    }

    /**
     * Asks for confirmation. Yes starts FontDownloadDialogListener with this font, no goes to
     * FontDownloadCancelListener, and back also dismisses because the dialog is cancelable.
     */
    public void showDownloadDialog(final FontData fontData) {

        // The yes and no labels come from string resources; the context must be able to host a
        // dialog when show is called.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("确定下载该字体？");
        builder.setCancelable(true);
        builder.setPositiveButton(context.getResources().getString(R.string.yes), new FontDownloadDialogListener(this, fontData));
        builder.setNegativeButton(context.getResources().getString(R.string.no), new FontDownloadCancelListener(this));
        builder.show();
    }
}
