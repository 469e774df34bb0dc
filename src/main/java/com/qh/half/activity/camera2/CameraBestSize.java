/*
 * Chooses camera preview and picture sizes that suit the screen, using the Camera.Parameters
 * passed in. Both finders copy the supported list and sort it with CameraSizeComparator. They drop
 * sizes whose short-to-long ratio differs from screen width over height by more than 0.15, then
 * return the first size left in sorted order. The preview finder also drops sizes under 480x320 in
 * area and returns early on an exact screen match. When nothing remains, each finder falls back to
 * the current size held in the parameters.
 */
package com.qh.half.activity.camera2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.plus.SM;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import unnamed.CameraSizeComparator;

/**
 * 获取最佳尺寸
 * 
 */
public class CameraBestSize {
	/**
	 * Equals 153600 pixels; for example 320x240 (76800) is dropped and 640x480 (307200) passes.
	 */
	private static final int minPreviewArea = 480 * 320;
	/**
	 * For example, a 1080x1920 screen gives 0.5625. Then 640x480 (0.75, off by 0.1875) is dropped
	 * and 1280x720 (0.5625) is kept.
	 */
	private static final double aspectTolerance = 0.15;
	String tag = "MyTag";
	private Camera.Parameters parameters;
	private int screenWidth, screenHeight;

	public CameraBestSize(Context context, Camera.Parameters parameters) {
		this.parameters = parameters;
		// The Context must be an Activity, or the cast throws.
		screenWidth = SM.getScreenWidth((Activity) context);
		screenHeight = SM.getScreenHeight((Activity) context);
	}

	public Point findBestPreviewResolution() {
		Camera.Size defaultPreviewResolution = parameters.getPreviewSize();
		Log.d(tag, "camera default resolution " + defaultPreviewResolution.width
				+ "x" + defaultPreviewResolution.height);
		List<Camera.Size> rawSupportedSizes = parameters
				.getSupportedPreviewSizes();

		Point bestSize;
		if (rawSupportedSizes != null) {
			// Filtering removes entries from this copy, not from the list the parameters returned.
			List<Camera.Size> supportedPreviewResolutions = new ArrayList<Camera.Size>(
					rawSupportedSizes);
			Collections.sort(supportedPreviewResolutions,
					new CameraSizeComparator(this));

			StringBuilder previewResolutionSb = new StringBuilder();
			for (Camera.Size s : supportedPreviewResolutions) {
				previewResolutionSb.append(s.width).append('x').append(s.height)
						.append(' ');
			}
			Log.v(tag, "Supported preview resolutions: " + previewResolutionSb);

			// Screen width over height; on a portrait screen this is below 1, as the
			// short-over-long ratios are.
			double screenAspectRatio = (double) screenWidth / (double) screenHeight;
			Iterator<Camera.Size> it = supportedPreviewResolutions.iterator();
			while (it.hasNext()) {
				Camera.Size supportedPreviewResolution = it.next();
				int realWidth = supportedPreviewResolution.width;
				int realHeight = supportedPreviewResolution.height;

				// Remove sizes that are unsuitable 除去小分辨率
				if (realWidth * realHeight < minPreviewArea) {
					it.remove();
					continue;
				}

				// Get aspect ratio from chosen preview size, short side over long side
				boolean isCandidatePortrait = realWidth > realHeight;

				// previewWidth is the short side and previewHeight the long side, so they compare
				// with the portrait screen's width and height.
				int previewWidth = isCandidatePortrait ? realHeight : realWidth;
				int previewHeight = isCandidatePortrait ? realWidth
						: realHeight;

				double aspectRatio = (double) previewWidth
						/ (double) previewHeight;
				double distortion = Math.abs(aspectRatio - screenAspectRatio);
				if (distortion > aspectTolerance) {
					it.remove();
					continue;
				}

				// For example, a 1080x1920 screen matches a 1920x1080 size, and the Point keeps
				// the camera's own order (1920, 1080).
				if (previewWidth == screenWidth && previewHeight == screenHeight) {
					bestSize = new Point(realWidth, realHeight);
					Log.d(tag,
							"found preview resolution exactly matching screen resolutions: "
									+ bestSize);
					return bestSize;
				}
			}

			// If no exact match, use largest preview size.
			if (!supportedPreviewResolutions.isEmpty()) {
				// The first size that survived filtering in sorted order.
				Camera.Size largestPreview = supportedPreviewResolutions
						.get(0);
				bestSize = new Point(largestPreview.width, largestPreview.height);
				Log.d(tag, "using largest suitable preview resolution: "
						+ bestSize);
				return bestSize;
			}
			// If there is nothing at all suitable, return current preview size
		} else {
			Log.w(tag, "Device returned no supported preview sizes; using default");
			int defaultWidth = defaultPreviewResolution.width;
			int defaultHeight = defaultPreviewResolution.height;
			bestSize = new Point(defaultWidth, defaultHeight);
			return bestSize;
		}
		// Reached when the list existed but every size was filtered out.
		bestSize = new Point(defaultPreviewResolution.width, defaultPreviewResolution.height);
		Log.d(tag, "No suitable preview resolutions, using default: "
				+ bestSize);
		return bestSize;
	}


	public Point findBestPictureResolution() {
		List<Camera.Size> supportedPicResolutions = parameters
				.getSupportedPictureSizes();

		StringBuilder picResolutionSb = new StringBuilder();
		for (Camera.Size supportedPicResolution : supportedPicResolutions) {
			picResolutionSb.append(supportedPicResolution.width).append('x')
					.append(supportedPicResolution.height).append(" ");
		}
		Log.d(tag,
				"Supported picture resolutions: " + picResolutionSb.toString());

		Camera.Size defaultPictureResolution = parameters.getPictureSize();
		Log.d(tag, "default picture resolution "
				+ defaultPictureResolution.width + "x"
				+ defaultPictureResolution.height);

		Point bestSize;
		// Copied so sorting and removal leave the parameters' list untouched.
		List<Camera.Size> sortedSupportedPicResolutions = new ArrayList<Camera.Size>(
				supportedPicResolutions);
		Collections.sort(sortedSupportedPicResolutions,
				new CameraSizeComparator(this));
		double screenAspectRatio = (double) screenWidth / (double) screenHeight;
		Iterator<Camera.Size> it = sortedSupportedPicResolutions.iterator();
		while (it.hasNext()) {
			Camera.Size supportedPicResolution = it.next();
			int width = supportedPicResolution.width;
			int height = supportedPicResolution.height;
			// short side over long side
			boolean isCandidatePortrait = width > height;
			int shortSide = isCandidatePortrait ? height : width;
			int longSide = isCandidatePortrait ? width : height;
			double aspectRatio = (double) shortSide / (double) longSide;
			double distortion = Math.abs(aspectRatio - screenAspectRatio);
			if (distortion > aspectTolerance){
				// Making assumption that a distortion higher than 0.15 will
				// cause stretched pictures.
				it.remove();
			}
		}

		// If no exact match, use largest picture size.
		if (!sortedSupportedPicResolutions.isEmpty()) {
			// The first surviving size in sorted order.
			Camera.Size largestPicture = sortedSupportedPicResolutions.get(0);
			bestSize = new Point(largestPicture.width, largestPicture.height);
			Log.d(tag, "using largest suitable picture resolution: " + bestSize);
			return bestSize;
		} else {
			// Used when no picture size is within the aspect tolerance.
			bestSize = new Point(defaultPictureResolution.width, defaultPictureResolution.height);
			Log.d(tag, "No suitable picture resolutions, using default: " + bestSize);
			return bestSize;
		}

	}
}
