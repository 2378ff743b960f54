/*
 * STAND-IN for the channel SDK com.lb.sdk (sign-in, billing, role data, version check, lifecycle),
 * which cannot be had here. Written from the calls that com.meldaro.sdk.Msdkinfo makes; not the
 * channel's code. See README.md, "Stand-ins".
 */
package com.lb.sdk.listener;

import com.lb.sdk.bean.LoginResult;
import com.lb.sdk.bean.Response;

/** Results of the channel, each with code 1 success, 0 failure, -1 cancel. */
public interface ILBSDKListener {

	void onLoginResult(LoginResult loginResult);

	void onPayResult(Response payResult);

	void onResult(Response result);

	void onExit(Response exitResult);

	void onLogout(Response logoutResult);
}
