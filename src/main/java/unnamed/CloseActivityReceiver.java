/*
 * Broadcast receiver bound to one ChoosePicShapeActivity: for any broadcast it is registered for,
 * it logs a trace message and finishes that activity.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.plus.Log4Trace;

import com.qh.half.activity.camera.ChoosePicShapeActivity;

/**
 * 自定义广播，关闭页面
 */
public class CloseActivityReceiver extends BroadcastReceiver{
	final ChoosePicShapeActivity activity;

	public CloseActivityReceiver(ChoosePicShapeActivity choosePicShapeActivity) {
		this.activity = choosePicShapeActivity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Log4Trace.show("关闭ChoosePicShapeActivity页面");
		activity.finish();
	};
}
