/*
 * Toggles one user in the adapter's comma-separated "to see" id and name strings on click. A user
 * already present ends up removed, and the row shows the default checkbox. A new user is appended
 * and checked, unless the count plus adapter.atSum would reach five; in that case a limit toast
 * appears and nothing is added.
 */
package unnamed;

import android.plus.SM;
import android.view.View;

import com.qh.half.adapter.PermissionAdapter;
import com.qh.half.model.SearchData;
import com.qh.imin.R;

public class PermissionSelectListener implements android.view.View.OnClickListener {

	final PermissionAdapter adapter;
	private final SearchData data;
	private final PermissionAdapter.PermissionItemHolder viewHolder;

	public PermissionSelectListener(PermissionAdapter adapter, SearchData data, PermissionAdapter.PermissionItemHolder viewHolder) {
		this.adapter = adapter;
		this.data = data;
		this.viewHolder = viewHolder;
	}

	@Override
	public void onClick(View v) {

		// Rebuild the id/name lists without the clicked user; if it was not there, add it (up to the limit)
		String[] tosee_userIDS = adapter.getTosee_userID().split(",");
		// Names are paired with ids by index, so both strings must keep the same number of entries
		// in the same order.
		String[] tosee_userNames = adapter.getTosee_userName().split(",");
		adapter.setTosee_userID("");
		adapter.setTosee_userName("");
		boolean isSelect = false;
		for (int i = 0; i < tosee_userIDS.length; i++) {
			if (tosee_userIDS[i].equals(data.search_userID)) {
				isSelect = true;
				continue;
			} else {
				if (adapter.getTosee_userID().equals("")) {
					adapter.setTosee_userID(tosee_userIDS[i]);
					adapter.setTosee_userName(tosee_userNames[i]);
				} else {
					adapter.setTosee_userID(adapter.getTosee_userID() + "," + tosee_userIDS[i]);
					adapter.setTosee_userName(adapter.getTosee_userName() + "," + tosee_userNames[i]);
				}
			}
		}
		if (!isSelect) {
			if (!adapter.getTosee_userID().trim().equals("")) {
				// The split array still counts every earlier id, since the clicked one was absent.
				// For example, ids "a,b" with atSum 2 give 2 + 2 = 4 and the user is added, while
				// atSum 3 gives 5 and only the toast is shown.
				if (adapter.atSum + tosee_userIDS.length >= 5) {
					SM.toast(PermissionAdapter.contextOf(adapter), "最多五个人可拼");
				} else {
					if (adapter.getTosee_userID().equals("")) {
						adapter.setTosee_userID(data.search_userID);
						// A null or blank name is stored as one space so each id keeps a name
						// entry; String.split drops trailing empty strings, which would otherwise
						// shorten the name list.
						adapter.setTosee_userName((data.search_userName != null) && (!data.search_userName.trim().equals("")) ? data.search_userName : " ");
					} else {
						adapter.setTosee_userID(adapter.getTosee_userID() + "," + data.search_userID);
						adapter.setTosee_userName(adapter.getTosee_userName() + "," + ((data.search_userName != null) && (!data.search_userName.trim().equals("")) ? data.search_userName : " "));
					}
					viewHolder.checkView.setImageResource(R.drawable.checkbox_checked);
				}
			} else {

				// An empty id string still splits into one empty element, so this branch checks
				// atSum by itself.
				if (adapter.atSum >= 5) {
					SM.toast(PermissionAdapter.contextOf(adapter), "最多五个人可拼");
				} else {
					if (adapter.getTosee_userID().equals("")) {
						adapter.setTosee_userID(data.search_userID);
						adapter.setTosee_userName((data.search_userName != null) && (!data.search_userName.trim().equals("")) ? data.search_userName : " ");
					} else {
						adapter.setTosee_userID(adapter.getTosee_userID() + "," + data.search_userID);
						adapter.setTosee_userName(adapter.getTosee_userName() + "," + ((data.search_userName != null) && (!data.search_userName.trim().equals("")) ? data.search_userName : " "));
					}
					viewHolder.checkView.setImageResource(R.drawable.checkbox_checked);
				}
			}
		} else {
			viewHolder.checkView.setImageResource(R.drawable.checkbox_default);
		}
	}

}
