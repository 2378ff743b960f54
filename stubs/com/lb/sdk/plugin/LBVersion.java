/*
 * STAND-IN for the channel SDK com.lb.sdk (sign-in, billing, role data, version check, lifecycle),
 * which cannot be had here. Written from the calls that com.meldaro.sdk.Msdkinfo makes; not the
 * channel's code. See README.md, "Stand-ins".
 */
package com.lb.sdk.plugin;

import android.util.Log;

/** Version check: there is never a newer channel build here. */
public class LBVersion {

	private static LBVersion instance;

	public static synchronized LBVersion getInstance() {
		if (instance == null) {
			instance = new LBVersion();
		}
		return instance;
	}

	public void checkVersion() {
		Log.d("LBVersion", "checkVersion: no update");
	}
}
