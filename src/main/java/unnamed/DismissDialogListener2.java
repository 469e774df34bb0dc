package unnamed;

import android.content.DialogInterface;

import com.qh.half.adapter.FontAdapter;

public class DismissDialogListener2 implements android.content.DialogInterface.OnClickListener {

	final FontAdapter adapter;

	public DismissDialogListener2(FontAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Cancel action: closes the dialog and starts no download.
		dialog.dismiss();
	}

}
