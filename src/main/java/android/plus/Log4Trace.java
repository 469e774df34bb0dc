/*
 * Writes every message under one tag at error, info, debug or verbose level, and String.valueOf
 * logs a null message as "null". show(Exception) logs the full printed stack trace at error level.
 */
package android.plus;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Debug logging under one tag.
 */
public class Log4Trace {

	private static final String TAG = "Log4Trace";

	public static void show(String msg) {
		Log.e(TAG, String.valueOf(msg));
	}

	public static void show(Exception e) {
		show(getExceptionAllInformation(e));
	}

	public static String getExceptionAllInformation(Exception e) {
		StringWriter sw = new StringWriter();
		e.printStackTrace(new PrintWriter(sw));
		return sw.toString();
	}

	public static void i(String msg) {
		Log.i(TAG, String.valueOf(msg));
	}

	public static void d(String msg) {
		Log.d(TAG, String.valueOf(msg));
	}

	public static void v(String msg) {
		Log.v(TAG, String.valueOf(msg));
	}
}
