package com.sdk.common;

import android.util.Log;

/**
 * 调试日志，DEBUG 关闭时不输出
 */
public class Logger {

	public static boolean DEBUG = true;

	public static void d(String tag, String msg) {
		if (DEBUG) {
			Log.d(tag, msg);
		}
	}
}
