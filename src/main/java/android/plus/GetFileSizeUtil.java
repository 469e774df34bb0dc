package android.plus;

import java.io.File;

/**
 * Size in bytes of a file or of everything under a folder.
 */
public class GetFileSizeUtil {

	private static GetFileSizeUtil instance;

	public static synchronized GetFileSizeUtil getInstance() {
		if (instance == null) {
			instance = new GetFileSizeUtil();
		}
		return instance;
	}

	public long getFileSize(File file) {
		File[] files = file.listFiles();
		if (files == null) {
			return file.length();
		}
		long size = 0;
		for (File f : files) {
			size += getFileSize(f);
		}
		return size;
	}
}
