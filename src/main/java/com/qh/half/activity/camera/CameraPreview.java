/*
 * A SurfaceView that shows the camera preview. The constructor registers the view as its holder's
 * callback. surfaceCreated binds the preview and starts it when a camera is set, and
 * surfaceChanged binds and starts it again on every format or size change. surfaceDestroyed does
 * nothing.
 */
package com.qh.half.activity.camera;

import android.content.Context;
import android.hardware.Camera;
import android.os.Build;
import android.plus.Log4Trace;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * 拍照界面预览类
 * 
 */
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
	private SurfaceHolder holder;
	private Camera camera;

	/**
	 * Only stores the reference; the preview uses it at the next surfaceCreated or surfaceChanged.
	 */
	public void setCamera(Camera camera) {
		this.camera = camera;
	}

	public CameraPreview(Context context, Camera camera) {
		super(context);
		this.camera = camera;
		holder = this.getHolder();
		holder.addCallback(this);
		// 旧版本系统需要设置这个类型
		// surfaceView不维护自己的缓冲区，等待屏幕渲染引擎将内容推送到用户面前
		holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {

		// 低版本系统在这里再次设置类型
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
			holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		}

		try {
			if (holder != null) {
				// With no camera set yet, nothing starts here; setCamera only stores the
				// reference.
				if (camera != null) {
					camera.setPreviewDisplay(holder);
					camera.startPreview();
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		// Without a surface there is nothing to bind the preview to.
		if (this.holder.getSurface() == null) {
			return;
		}
		try {
			camera.setPreviewDisplay(this.holder);
			camera.startPreview();
		} catch (Exception e) {
			// A failure is only logged, and the preview stays stopped.
			Log4Trace.show(e);
		}
	}

}
