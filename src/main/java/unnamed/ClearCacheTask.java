/*
 * Clears the temp cache directory off the main thread while a progress dialog shows. onPreExecute
 * posts ShowCacheProgressRunnable to the main looper, and the background step deletes the
 * directory. onPostExecute closes the dialog, shows a toast and resets the size label to 0MB. The
 * dialog is shared through the activity's static accessors.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Handler;
import android.plus.SM;
import android.widget.Toast;

import com.qh.half.activity.v4.SettingActivity_v4;

import java.io.File;

class ClearCacheTask extends AsyncTask<Void, Void, Boolean> {
    final ClearCacheClickListener listener;

    ClearCacheTask(ClearCacheClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        return deleteCache(params);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        showCacheResult(result);
    }

    @Override
    protected void onPreExecute() {
        new Handler(listener.activity.getMainLooper()).post(new ShowCacheProgressRunnable(this));
    }

    protected Boolean deleteCache(Void... params) {
        File dir = new File("/sdcard/yiban/temp/");
        new SM().deleteFile(dir);
        return true;
    }

    protected void showCacheResult(Boolean result) {
        // Nothing is reported unless the stored progress dialog exists and is still showing.
        if (SettingActivity_v4.getProgressDialog(listener.activity) != null && SettingActivity_v4.getProgressDialog(listener.activity).isShowing()) {
            SettingActivity_v4.getProgressDialog(listener.activity).dismiss();
            Toast.makeText(listener.activity, "清除缓存完成", Toast.LENGTH_SHORT).show();
            listener.activity.cacheText.setText("0MB");
        }
    }
}
