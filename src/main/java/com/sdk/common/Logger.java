package com.sdk.common;

import android.util.Log;

/**
 * 调试日志，DEBUG 打开时输出（Utils.getSDcareURL 读到 url 时打开）
 */
public class Logger {

	public static boolean DEBUG = false;

	public static void d(String tag, String msg) {
		if (DEBUG) {
			Log.d(tag, msg);
		}
	}
}
