/*
 * STAND-IN for the channel SDK com.lb.sdk (sign-in, billing, role data, version check, lifecycle),
 * which cannot be had here. Written from the calls that com.meldaro.sdk.Msdkinfo makes; not the
 * channel's code. See README.md, "Stand-ins".
 */
package com.lb.sdk.plugin;

import android.util.Log;

import com.lb.sdk.bean.UserExtraData;

/** Role data: logged under the tag "LBData", as the channel would receive it. */
public class LBData {

	private static LBData instance;

	public static synchronized LBData getInstance() {
		if (instance == null) {
			instance = new LBData();
		}
		return instance;
	}

	public void submitUserData(UserExtraData data) {
		Log.d("LBData", "submitUserData dataType=" + data.getDataType() + " roleID=" + data.getRoleID()
				+ " roleLevel=" + data.getRoleLevel() + " serverID=" + data.getServerID());
	}
}
