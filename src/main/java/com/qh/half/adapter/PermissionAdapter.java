/*
 * Shows searched users as selectable rows, and checks those whose IDs appear in the
 * comma-separated toseeUserID, which is kept alongside toseeUserName and atSum. Each bind sets the
 * name, the signature, the check icon and the avatar, using a default head when there is no avatar
 * URL. The checkbox tap goes to a PermissionSelectListener built from this adapter, the row's
 * SearchData and its holder, so that listener can reach the selection through the adapter's
 * accessors. Because check state is drawn only during a bind, rows redraw after the list is
 * refreshed.
 */
package com.qh.half.adapter;

import android.content.Context;
import android.plus.ImageLoadUtil;
import android.plus.RoundImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.qh.half.model.SearchData;
import com.qh.imin.R;

import java.util.List;

import unnamed.PermissionSelectListener;

public class PermissionAdapter extends BaseAdapter {

    private Context context;
    private List<SearchData> datas;
    private int page = 1;
    /**
     * Comma-separated IDs of the selected users; getView compares each entry with search_userID.
     */
    String toseeUserID = "";
    String toseeUserName = "";
    /**
     * A public counter that this adapter only stores and exposes.
     */
    public int atSum = 0;

    public PermissionAdapter(Context context, List<SearchData> datas) {
        this.context = context;
        this.datas = datas;
    }

    public int getAt_sum() {

        return atSum;
    }

    public void setAt_sum(int at_sum) {

        this.atSum = at_sum;
    }

    public String getTosee_userName() {

        return toseeUserName;
    }

    public void setTosee_userName(String tosee_userName) {

        this.toseeUserName = tosee_userName;
    }

    public String getTosee_userID() {

        return toseeUserID;
    }

    public void setTosee_userID(String tosee_userID) {

        this.toseeUserID = tosee_userID;
    }

    public List<SearchData> getDatas() {

        return datas;
    }

    public void setDatas(List<SearchData> datas) {

        this.datas = datas;
    }

    public int getPage() {

        return page;
    }

    public void setPage(int page) {

        this.page = page;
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

        SearchData searchData = datas.get(position);
        final PermissionItemHolder holder;
        if (convertView == null) {
            holder = new PermissionItemHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_permission, null);

            holder.messageView = (TextView) convertView.findViewById(R.id.tv_message_search);
            holder.userNameView = (TextView) convertView.findViewById(R.id.tv_username_search);
            holder.avatar = (RoundImageView) convertView.findViewById(R.id.img_userhead_serch);
            holder.checkView = (ImageView) convertView.findViewById(R.id.img_choose);

            convertView.setTag(holder);
        } else {
            holder = (PermissionItemHolder) convertView.getTag();
        }

        holder.userNameView.setText(searchData.search_userName);
        holder.messageView.setText(searchData.search_userSig);
        String[] selectedIds;
        // Splitting on commas means "12,34" gives ["12", "34"], so rows whose search_userID is 12
        // or 34 are checked. A trailing comma adds no entry, because split drops trailing empty
        // strings.
        selectedIds = getTosee_userID().split(",");
        // The icon is reset to unchecked first, so a recycled row does not keep a previous user's
        // check mark.
        holder.checkView.setImageResource(R.drawable.checkbox_default);
        for (int i = 0; i < selectedIds.length; i++) {
            if (selectedIds[i].equals(searchData.search_userID)) {
                holder.checkView.setImageResource(R.drawable.checkbox_checked);
            }
        }

        // The listener is rebuilt per bind with this row's holder, so it changes the icon of the
        // row currently showing this user.
        holder.checkView.setOnClickListener(new PermissionSelectListener(this, searchData, holder));
        // The avatar is loaded only for a non-null, non-empty URL; otherwise a recycled row shows
        // the default head instead of its previous user's.
        if (searchData.search_userHD != null && !searchData.search_userHD.equals("")) {
            ImageLoadUtil.show(context, searchData.search_userHD, holder.avatar);
        } else {
            holder.avatar.setImageResource(R.drawable.icon_defalu_head);
        }
        return convertView;
    }


    /**
     * checkView is public so code outside this package can change the icon through the holder it
     * is given.
     */
    public static class PermissionItemHolder {
        TextView messageView;
        TextView userNameView;
        RoundImageView avatar;
        public ImageView checkView;

        PermissionItemHolder() {
        }
    }

    /**
     * Static accessor exposing the private context to code that holds only an adapter reference.
     */
    public static Context contextOf(PermissionAdapter adapter) {

        return adapter.context;
    }
}
