/*
 * Click handler that ends a search screen with a choice. It closes the dialog if it is showing and
 * saves the search result and download flag in preferences under "search_result" and
 * "isWantDownload". It then finishes the context's activity.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.plus.SM;
import android.view.View;

import com.qh.half.utils.InitDialogWithSearchAndAlbum;

public  class SearchDownloadClickListener implements View.OnClickListener {
    final InitDialogWithSearchAndAlbum dialogHost;
    private final Dialog dialog;
    private final Context context;
    private final String searchResult;
    private final boolean isDownload;

    public SearchDownloadClickListener(InitDialogWithSearchAndAlbum initDialogWithSearchAndAlbum, Dialog dialog,
                                       Context context, String searchResult, boolean isDownload) {
        this.dialogHost = initDialogWithSearchAndAlbum;
        this.dialog = dialog;
        this.context = context;
        this.searchResult = searchResult;
        this.isDownload = isDownload;
    }

    public void onClick(View arg0) {
        // The null and isShowing checks let the listener work when no dialog was given or the
        // dialog is already closed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Both values are saved before the activity finishes.
        SM.spSaveString(context, "search_result", searchResult);
        SM.spSaveBoolean(context, "isWantDownload",isDownload);
        ((Activity) context).finish();
    }
}
