/*
 * Raw Comparator over Camera.Size objects: compare casts both and delegates to compareArea, so
 * passing any other type throws ClassCastException. The CameraBestSize passed in is kept in size.
 */
package unnamed;

import android.hardware.Camera;

import com.qh.half.activity.camera2.CameraBestSize;

import java.util.Comparator;

public class CameraSizeComparator implements Comparator {

	final CameraBestSize size;

	public CameraSizeComparator(CameraBestSize size) {
		this.size = size;
	}

	@Override
	public int compare(Object object1, Object object2) {
		return compareArea((Camera.Size) object1, (Camera.Size) object2);
	}

	/**
	 * Sorts by pixel area, larger first: 1920x1080 (2073600) comes before 1280x720 (921600). Equal
	 * areas return 0.
	 */
	public int compareArea(Camera.Size a, Camera.Size b) {
		int areaA = a.height * a.width;
		int areaB = b.height * b.width;
		if (areaB < areaA) {
			return -1;
		} else if (areaB > areaA) {
			return 1;
		} else {
			return 0;
		}
	}
}
