/*
 * Applies the chosen charlet and leaves the screen. On click it passes the item to
 * Utils.SetCharlet, dismisses the dialog if one is showing, saves the item's photo under
 * "select_paster" and finishes the adapter's context as an Activity.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.plus.SM;
import android.view.View;

import com.qh.half.adapter.CharletGridViewAdapter;
import com.qh.half.model.CharletListData;
import com.qh.half.utils.Utils;

public class CharletSelectListener implements android.view.View.OnClickListener {

    final CharletGridViewAdapter adapter;
	private final CharletListData data;
	private final Dialog dialog;

	public CharletSelectListener(CharletGridViewAdapter adapter, CharletListData data, Dialog dialog) {
		this.adapter = adapter;
		this.data = data;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		Utils.SetCharlet(this.adapter.context, this.data);
		// The dialog may be null or already closed; both cases skip dismiss.
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		SM.spSaveString(this.adapter.context, "select_paster", this.data.getPhoto());
		((Activity) this.adapter.context).finish();
	}

}
