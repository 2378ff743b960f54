/*
 * STAND-IN for the channel SDK com.lb.sdk (sign-in, billing, role data, version check, lifecycle),
 * which cannot be had here. Written from the calls that com.meldaro.sdk.Msdkinfo makes; not the
 * channel's code. See README.md, "Stand-ins".
 */
package com.lb.sdk.bean;

/** A sign-in: sign = md5("username=U&appkey=K&logintime=T"). */
public class LoginResult {

	private final int code;
	private final String username;
	private final String logintime;
	private final String sign;

	public LoginResult(int code, String username, String logintime, String sign) {
		this.code = code;
		this.username = username;
		this.logintime = logintime;
		this.sign = sign;
	}

	public int getCode() {
		return code;
	}

	public String getUsername() {
		return username;
	}

	public String getLogintime() {
		return logintime;
	}

	public String getSign() {
		return sign;
	}
}
