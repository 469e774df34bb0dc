/*
 * Shows CharletListData items as square round-image tiles in a grid and opens a larger detail
 * dialog for one item. getView sizes each tile from the screen width according to part, loads the
 * thumbnail, and sends taps to a CharletItemClickListener built from this adapter and the item.
 * showBigCharletDialog builds a centered, title-less dialog with the item's name, series and
 * larger image, and wires its two buttons to listeners that also receive this adapter, plus the
 * dialog for the use button. context must be an Activity, because both the sizing math and the
 * dialog cast it or depend on it.
 */
package com.qh.half.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.plus.ImageLoadUtil;
import android.plus.Log4Trace;
import android.plus.RoundImageView;
import android.plus.SM;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qh.half.model.CharletListData;
import com.qh.imin.R;

import java.util.List;

import unnamed.CharletItemClickListener;
import unnamed.CharletNoopClickListener;
import unnamed.CharletSelectListener;

public class CharletGridViewAdapter extends BaseAdapter {


    /**
     * Public, and also reachable through getContext and setContext; a replacement must still be an
     * Activity for the casts below.
     */
    public Context context;
    List<CharletListData> data;
    /**
     * page is only stored here, while part chooses the tile-width formula in getView.
     */
    int page = 1;
    int part = 1;

    public CharletGridViewAdapter(Context context, List<CharletListData> data) {
        this.context = context;
        this.data = data;
    }


    public Context getContext() {
        return context;
    }


    public void setContext(Context context) {
        this.context = context;
    }

    public int getPart() {
        return part;
    }


    public void setPart(int part) {
        this.part = part;
    }

    public List<CharletListData> getData() {
        return data;
    }


    public void setData(List<CharletListData> data) {
        this.data = data;
    }


    public int getPage() {
        return page;
    }


    public void setPage(int page) {
        this.page = page;
    }

    @Override
    public int getCount() {
        return data.size();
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

        final CharletListData charletListData = data.get(position);
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_round, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        // Tiles are resized on every bind, using integer division throughout. On a 1080-pixel-wide
        // screen, part 0 gives 1080 / 4 = 270. Any other part gives (1080 - 1080 / 9 * 2) / 3 =
        // (1080 - 240) / 3 = 280.
        ViewGroup.LayoutParams layoutParams = holder.layoutBack.getLayoutParams();
        if (getPart() == 0) {
            // If context is not an Activity, this cast throws ClassCastException.
            layoutParams.width = (SM.getScreenWidth((Activity) context) / 4);
        } else
            layoutParams.width = (SM.getScreenWidth((Activity) context) - (SM.getScreenWidth((Activity) context) / 9 * 2)) / 3;
        // Height copies the width so every tile is square.
        layoutParams.height = layoutParams.width;
        holder.layoutBack.setLayoutParams(layoutParams);
        ImageLoadUtil.show(context, charletListData.getThumb_photo(), holder.image);

        // The listener is rebuilt per bind, so a recycled tile opens its current item.
        convertView.setOnClickListener(new CharletItemClickListener(this, charletListData));

        return convertView;
    }

    /**
     * Creates and shows the dialog in one call; the caller gets no reference to it, and only the
     * use button's listener is handed the dialog.
     */
    public void showBigCharletDialog(CharletListData charletListData) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        final Window win = dialog.getWindow();
        win.setGravity(Gravity.CENTER);// 设置窗口居中
        win.setBackgroundDrawable(new ColorDrawable());// 设置窗口背景为透明

        View view = LayoutInflater.from(context).inflate(R.layout.view_dialog_charlet, null);


        RelativeLayout layout_charlet_pic = (RelativeLayout) view.findViewById(R.id.layout_charlet_pic);
        TextView txt_title = (TextView) view.findViewById(R.id.txt_title);
        ImageView img_charlet_pic = (ImageView) view.findViewById(R.id.img_charlet_pic);
        Button btn_collect = (Button) view.findViewById(R.id.btn_collect);
        Button btn_use = (Button) view.findViewById(R.id.btn_use);
        TextView txt_charlet_series = (TextView) view.findViewById(R.id.txt_charlet_series);

        // The picture frame is two thirds of the screen width and 1.2 times as tall. On a
        // 1080-pixel screen that is 1080 / 3 * 2 = 720 wide and (int) (720 * 1.2) = 864 high.
        ViewGroup.LayoutParams param = layout_charlet_pic.getLayoutParams();
        param.width = (SM.getScreenWidth((Activity) context) / 3) * 2;
        param.height = (int) (param.width * 1.2);
        layout_charlet_pic.setLayoutParams(param);
        txt_title.setText(charletListData.getName());
        txt_charlet_series.setText("系列:" + charletListData.getPendant_group_name());
        // This replaces the plain text set just above with an HTML version that bolds the label
        // and the group name and colours them separately.
        txt_charlet_series.setText(Html.fromHtml("<b><font color='" + Color.parseColor("#ffffff") + "'>系列:</font></b>" +
                "<b><font color='" + Color.parseColor("#FAC569") + "'>        " + charletListData.getPendant_group_name() + "</font></b>"));
        ImageLoadUtil.show(context, charletListData.getView(), img_charlet_pic);
        btn_collect.setOnClickListener(new CharletNoopClickListener(this));
        btn_use.setOnClickListener(new CharletSelectListener(this, charletListData, dialog));


        // 设置显示动画
        win.setContentView(view);
        // The entry animation runs on the content view after it has been placed in the window.
        view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.umeng_socialize_shareboard_animation_in));
        dialog.setCancelable(true);

        // On API 14 and later, the platform title divider is looked up by resource name and made
        // transparent. The null check skips this when no such view is found, and any exception is
        // only logged, so the dialog still shows.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            try {
                int dividerId = context.getResources().getIdentifier("android:id/titleDivider", null, null);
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
     * Caches the tile's sizing container and round image, looked up once per inflated tile.
     */
    public class ViewHolder {
        RelativeLayout layoutBack;
        RoundImageView image;

        public ViewHolder(View view) {
            layoutBack = (RelativeLayout) view.findViewById(R.id.layout_round_back);
            image = (RoundImageView) view.findViewById(R.id.img_round);
        }
    }
}
