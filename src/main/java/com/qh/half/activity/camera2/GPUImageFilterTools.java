/*
 * Lists eight GPUImage filters by display name in a dialog, builds the chosen one with
 * createFilterForType, and lets FilterAdjuster set an adjustable filter's single parameter from a
 * 0..100 seek-bar value. FilterListHolder keeps names and types in two parallel lists, so the
 * dialog index of a choice is also its index into filters.
 */
package com.qh.half.activity.camera2;

import android.app.AlertDialog;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageColorInvertFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSepiaFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSharpenFilter;

import unnamed.GpuFilterChoiceListener;

/**
 * The GPUImage filters offered by name, and the seek-bar adjuster of an adjustable filter.
 */
public class GPUImageFilterTools {

	public enum FilterType {
		BRIGHTNESS, HUE, SATURATION, CONTRAST, GRAYSCALE, SEPIA, SHARPEN, INVERT
	}

	public interface OnGpuImageFilterChosenListener {
		void onGpuImageFilterChosenListener(GPUImageFilter filter);
	}

	/**
	 * names and filters must grow together through addFilter; the same index in both lists
	 * describes one dialog entry.
	 */
	public static class FilterListHolder {
		public List<String> names = new ArrayList<String>();
		public List<FilterType> filters = new ArrayList<FilterType>();

		public void addFilter(String name, FilterType filter) {
			names.add(name);
			filters.add(filter);
		}
	}

	/**
	 * A dialog listing the filters; the chosen one is created and handed to the listener.
	 */
	public static void showDialog(Context context, OnGpuImageFilterChosenListener listener) {
		// The order of these calls is the order of entries in the dialog, and it fixes which type
		// each clicked index maps to in the holder given to GpuFilterChoiceListener.
		FilterListHolder holder = new FilterListHolder();
		holder.addFilter("亮度", FilterType.BRIGHTNESS);
		holder.addFilter("色调", FilterType.HUE);
		holder.addFilter("饱和", FilterType.SATURATION);
		holder.addFilter("对比度", FilterType.CONTRAST);
		holder.addFilter("黑白", FilterType.GRAYSCALE);
		holder.addFilter("怀旧", FilterType.SEPIA);
		holder.addFilter("锐化", FilterType.SHARPEN);
		holder.addFilter("反色", FilterType.INVERT);
		new AlertDialog.Builder(context).setTitle("选择滤镜")
				.setItems(holder.names.toArray(new String[holder.names.size()]), new GpuFilterChoiceListener(listener, context, holder))
				.show();
	}

	/**
	 * INVERT and any enum value without its own case fall to the default branch, so a newly added
	 * type that gets no case here yields a color-invert filter.
	 */
	public static GPUImageFilter createFilterForType(Context context, FilterType type) {
		switch (type) {
		case BRIGHTNESS:
			return new GPUImageBrightnessFilter();
		case HUE:
			return new GPUImageHueFilter();
		case SATURATION:
			return new GPUImageSaturationFilter();
		case CONTRAST:
			return new GPUImageContrastFilter();
		case GRAYSCALE:
			return new GPUImageGrayscaleFilter();
		case SEPIA:
			return new GPUImageSepiaFilter();
		case SHARPEN:
			return new GPUImageSharpenFilter();
		default:
			return new GPUImageColorInvertFilter();
		}
	}

	/**
	 * Maps a seek-bar percent (0..100) onto the range of the filter's own parameter; filters
	 * without one are left as they are.
	 */
	public static class FilterAdjuster {
		private final GPUImageFilter filter;

		public FilterAdjuster(GPUImageFilter filter) {
			this.filter = filter;
		}

		/**
		 * Grayscale, sepia and invert filters match no branch and are left unchanged.
		 */
		public void adjust(int percent) {
			if (filter instanceof GPUImageBrightnessFilter) {
				((GPUImageBrightnessFilter) filter).setBrightness(range(percent, -1.0f, 1.0f));
			} else if (filter instanceof GPUImageHueFilter) {
				((GPUImageHueFilter) filter).setHue(range(percent, 0.0f, 360.0f));
			} else if (filter instanceof GPUImageSaturationFilter) {
				((GPUImageSaturationFilter) filter).setSaturation(range(percent, 0.0f, 2.0f));
			} else if (filter instanceof GPUImageContrastFilter) {
				((GPUImageContrastFilter) filter).setContrast(range(percent, 0.0f, 2.0f));
			} else if (filter instanceof GPUImageSharpenFilter) {
				((GPUImageSharpenFilter) filter).setSharpness(range(percent, -4.0f, 4.0f));
			}
		}

		private static float range(int percent, float start, float end) {
			// Linear map from percent onto start..end: brightness at 50 gives 2.0 * 50 / 100 - 1.0
			// = 0.0, and hue at 25 gives 90; percent is not clamped, so 150 gives brightness 2.0.
			return (end - start) * percent / 100.0f + start;
		}
	}
}
