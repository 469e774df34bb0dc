/*
 * Toggles one user in the adapter's comma-separated notice id and name strings on click. Both
 * strings are rebuilt from their split arrays without the clicked user. A user who was present
 * ends deselected with the default checkbox. A new user is appended and checked, unless the count
 * plus adapter.atSum would reach five, which shows a limit toast instead.
 */
package unnamed;

import android.plus.SM;
import android.view.View;

import com.qh.half.adapter.SearchAtAdapter;
import com.qh.half.model.SearchData;
import com.qh.imin.R;

public class SearchAtSelectListener implements android.view.View.OnClickListener {

	final SearchAtAdapter adapter;
	private final SearchData data;
	private final SearchAtAdapter.SearchItemHolder viewHolder;

	public SearchAtSelectListener(SearchAtAdapter adapter, SearchData data, SearchAtAdapter.SearchItemHolder viewHolder) {
		this.adapter = adapter;
		this.data = data;
		this.viewHolder = viewHolder;
	}

	@Override
	public void onClick(View v) {
		// Rebuild the id/name lists without the clicked user; if it was not there, add it (up to the limit)
		String[] notice_userids = adapter.getNotice_userid().split(",");
		// Ids and names are matched only by index, so both strings must hold equal entries in the
		// same order.
		String[] notice_userNames = adapter.getNotice_user_name().split(",");
		adapter.setNotice_user_name("");
		adapter.setNotice_userid("");
		boolean isSelect = false;
		for (int i = 0; i < notice_userids.length; i++) {
			if (notice_userids[i].equals(data.search_userID)) {
				isSelect = true;
				continue;
			} else {
				if (adapter.getNotice_userid().equals("")) {
					adapter.setNotice_userid(notice_userids[i]);
					adapter.setNotice_user_name(notice_userNames[i]);
				} else {
					adapter.setNotice_userid(adapter.getNotice_userid() + "," + notice_userids[i]);
					adapter.setNotice_user_name(adapter.getNotice_user_name() + "," + notice_userNames[i]);
				}
			}
		}
		if (!isSelect) {
			if (!adapter.getNotice_userid().trim().equals("")) {
				// The array length still counts every earlier id, since the clicked one was
				// absent. With ids "a,b" and atSum 2, 2 + 2 = 4 and the user is added; with atSum
				// 3 the sum reaches 5 and only the toast appears.
				if (adapter.atSum + notice_userids.length >= 5) {
					SM.toast(SearchAtAdapter.contextOf(adapter), "最多@五个人");
				} else {
					if (adapter.getNotice_userid().equals("")) {
						adapter.setNotice_userid(data.search_userID);
						// A null or blank name becomes a single space so every id keeps a name;
						// String.split drops trailing empty strings and would otherwise shorten
						// the name list.
						adapter.setNotice_user_name((data.search_userName != null) && (!data.search_userName.trim().equals("")) ? data.search_userName : " ");
					} else {
						adapter.setNotice_userid(adapter.getNotice_userid() + "," + data.search_userID);
						adapter.setNotice_user_name(adapter.getNotice_user_name() + "," + ((data.search_userName != null) && (!data.search_userName.trim().equals("")) ? data.search_userName : " "));
					}
					viewHolder.checkView.setImageResource(R.drawable.checkbox_checked);
				}
			} else {

				// An empty id string splits into one empty element, so here only atSum is tested
				// against the limit.
				if (adapter.atSum >= 5) {
					SM.toast(SearchAtAdapter.contextOf(adapter), "最多@五个人");
				} else {
					if (adapter.getNotice_userid().equals("")) {
						adapter.setNotice_userid(data.search_userID);
						adapter.setNotice_user_name((data.search_userName != null) && (!data.search_userName.trim().equals("")) ? data.search_userName : " ");
					} else {
						adapter.setNotice_userid(adapter.getNotice_userid() + "," + data.search_userID);
						adapter.setNotice_user_name(adapter.getNotice_user_name() + "," + ((data.search_userName != null) && (!data.search_userName.trim().equals("")) ? data.search_userName : " "));
					}
					viewHolder.checkView.setImageResource(R.drawable.checkbox_checked);
				}
			}
		} else {
			viewHolder.checkView.setImageResource(R.drawable.checkbox_default);
		}
	}

}
