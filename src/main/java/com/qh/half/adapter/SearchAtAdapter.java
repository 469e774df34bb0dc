/*
 * Shows searched users in the same row layout as PermissionAdapter, and checks those whose IDs
 * appear in the comma-separated noticeUserId, which is kept alongside noticeUserName. atSum is
 * supplied by the constructor and only stored here. Each bind sets the name, the signature, the
 * check icon and the avatar, and sends checkbox taps to a SearchAtSelectListener built from this
 * adapter, the row's SearchData and its holder. Check state is drawn only during a bind, so other
 * rows change only after the list is refreshed.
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

import unnamed.SearchAtSelectListener;

public class SearchAtAdapter extends BaseAdapter {

    private Context context;
    private List<SearchData> datas;
    private int page = 1;
    /**
     * A public counter seeded by the constructor; this class never changes it.
     */
    public int atSum = 0;
    /**
     * Comma-separated IDs of the selected users; it starts empty and is replaced only through
     * setNotice_userid.
     */
    String noticeUserId = "";
    String noticeUserName = "";

    public SearchAtAdapter(Context context, List<SearchData> datas, int atSum) {
        this.context = context;
        this.datas = datas;
        this.atSum = atSum;
    }

    public String getNotice_userid() {

        return noticeUserId;
    }

    public void setNotice_userid(String notice_userid) {

        this.noticeUserId = notice_userid;
    }

    public String getNotice_user_name() {

        return noticeUserName;
    }

    public void setNotice_user_name(String notice_user_name) {

        this.noticeUserName = notice_user_name;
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
        final SearchItemHolder holder;
        if (convertView == null) {
            holder = new SearchItemHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_permission, null);

            holder.messageView = (TextView) convertView.findViewById(R.id.tv_message_search);
            holder.userNameView = (TextView) convertView.findViewById(R.id.tv_username_search);
            holder.avatar = (RoundImageView) convertView.findViewById(R.id.img_userhead_serch);
            holder.checkView = (ImageView) convertView.findViewById(R.id.img_choose);

            convertView.setTag(holder);
        } else {
            holder = (SearchItemHolder) convertView.getTag();
        }

        holder.userNameView.setText(searchData.search_userName);
        holder.messageView.setText(searchData.search_userSig);
        String[] selectedIds;
        // Splitting on commas means "7,9" gives ["7", "9"], so rows whose search_userID is 7 or 9
        // are checked. A trailing comma adds no entry.
        selectedIds = getNotice_userid().split(",");
        // The icon is reset to unchecked first, so a recycled row does not keep another user's
        // check mark.
        holder.checkView.setImageResource(R.drawable.checkbox_default);
        for (int i = 0; i < selectedIds.length; i++) {
            if (selectedIds[i].equals(searchData.search_userID)) {
                holder.checkView.setImageResource(R.drawable.checkbox_checked);
            }
        }

        // The listener is rebuilt per bind with this row's holder, so it changes the icon of the
        // row currently showing this user.
        holder.checkView.setOnClickListener(new SearchAtSelectListener(this, searchData, holder));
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
    public static class SearchItemHolder {
        TextView messageView;
        TextView userNameView;
        RoundImageView avatar;
        public ImageView checkView;

        SearchItemHolder() {
        }
    }

    /**
     * Static accessor exposing the private context to code that holds only an adapter reference.
     */
    public static Context contextOf(SearchAtAdapter adapter) {

        return adapter.context;
    }
}
