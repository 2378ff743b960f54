/*
 * Thin wrappers over a private preferences file with the given name. A missing key reads as false
 * or "". setString uses commit, which writes synchronously and blocks the caller until the write
 * is done.
 */
package com.sdk.utils;

import android.content.Context;

/**
 * 读写指定名称的 SharedPreferences
 */
public class SharedPreferencesUtils {

	public static boolean getBoolean(Context context, String name, String key) {
		return context.getSharedPreferences(name, Context.MODE_PRIVATE).getBoolean(key, false);
	}

	public static String getString(Context context, String name, String key) {
		return context.getSharedPreferences(name, Context.MODE_PRIVATE).getString(key, "");
	}

	public static void setString(Context context, String name, String key, String value) {
		context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().putString(key, value).commit();
	}
}
