package com.qh.half.activity.camera;

import android.hardware.Camera;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 相机参数类
 * 
 */
public class CameraParam {

	/**
	 * Single shared instance; the ratio passed on the first getInstance call stays fixed for all
	 * later callers.
	 */
	private static CameraParam instance = null;

	// 宽高比
	float ratio;
	// 相机尺寸比较类
	private CameraSizeComparator sizeComparator = new CameraSizeComparator();

	private CameraParam(float ratio) {
		this.ratio = ratio;
	}

	// 根据当前屏幕宽高比
	public static CameraParam getInstance(float ratio) {
		// 只在第一次调用时创建实例，之后传入的宽高比被忽略
		if (null == instance) {
			instance = new CameraParam(ratio);
		}
		return instance;
	}

	/**
	 * Sorts the caller's list in place and returns the widest size wider than minWidth whose ratio is
	 * within 0.2. For example, with ratio 1.33, 1920x1080 (1.78) is skipped and 1600x1200 (1.33)
	 * is taken when minWidth is below 1600. When no size qualifies, the widest size is returned.
	 */
	public Camera.Size getPreviewSize(List<Camera.Size> list, int minWidth) {
		// 列表按宽度从大到小排序
		Collections.sort(list, sizeComparator);

		int i = 0;
		for (Camera.Size s : list) {
			// 宽度大于minWidth,并且宽高比与目标比例接近
			if ((s.width > minWidth) && equalRate(s, ratio)) {
				break;
			}
			i++;
		}
		// 没有合适的尺寸时取最宽的
		if (i == list.size()) {
			i = 0;
		}
		return list.get(i);
	}

	/**
	 * Same selection rule as getPreviewSize, applied to picture sizes.
	 */
	public Camera.Size getPictureSize(List<Camera.Size> list, int minWidth) {
		// 列表按宽度从大到小排序
		Collections.sort(list, sizeComparator);

		int i = 0;
		for (Camera.Size s : list) {
			// 宽度大于minWidth,并且宽高比与目标比例接近
			if ((s.width > minWidth) && equalRate(s, ratio)) {
				break;
			}
			i++;
		}
		// 没有合适的尺寸时取最宽的
		if (i == list.size()) {
			i = 0;
		}
		return list.get(i);
	}

	/**
	 * 返回按宽度从大到小排序后的尺寸列表
	 */
	public List sortByWidth(List<Camera.Size> list) {
		// 列表按宽度从大到小排序
		Collections.sort(list, sizeComparator);
		return list;
	}

	// 0.2允许误差
	public boolean equalRate(Camera.Size s, float rate) {
		// Ratio is width over height. For example, 1280x720 gives 1.78, which matches 1.6 but not
		// 1.33.
		float r = (float) (s.width) / (float) (s.height);
		// 拍得到的照片宽高比 等比比较
		if (Math.abs(r - rate) <= 0.2) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Sorts by width descending; for equal widths, the larger height comes first.
	 */
	public class CameraSizeComparator implements Comparator<Camera.Size> {
		@Override
		public int compare(Camera.Size lhs, Camera.Size rhs) {
			if (lhs.width == rhs.width) {
				if (lhs.height > rhs.height) {
					return -1;
				} else if (lhs.height < rhs.height) {
					return 1;
				} else {
					return 0;
				}
			} else if (lhs.width < rhs.width) {
				return 1;
			} else {
				return -1;
			}

		}
	}
}
