/*
 * Handles a click in a help dialog. It closes the dialog if it is showing, then saves a
 * shared-preference flag marking the help page numbered by helpType as shown.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.plus.SM;
import android.view.View;

import com.qh.half.utils.Utils;

public class HelpDialogClickListener implements View.OnClickListener {

	private final Context context;
	private final Dialog dialog;
	private final int helpType;
	
	public HelpDialogClickListener(Dialog dialog, int helpType, Context context) {
		super();
		this.dialog = dialog;
		this.helpType = helpType;
		this.context = context;
	}

	@Override
	public void onClick(View v) {
        
        if(dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
		
		// Type 1 opens help page 2 before saving its own flag. Types 2 to 4 only save their flag,
		// and any other value saves nothing.
		if(helpType == 1) {//显示帮助2
			
			Utils.dialogHelp(context, 2);
	        SM.spSaveBoolean(context, "is_show_help_01", true);
		}
		
		if(helpType == 2)
			SM.spSaveBoolean(context, "is_show_help_02", true);
		
		if(helpType == 3)
			SM.spSaveBoolean(context, "is_show_help_03", true);
		
		if(helpType == 4)
			SM.spSaveBoolean(context, "is_show_help_04", true);
	}
}
