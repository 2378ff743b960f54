/*
 * STAND-IN for the channel SDK com.lb.sdk (sign-in, billing, role data, version check, lifecycle),
 * which cannot be had here. Written from the calls that com.meldaro.sdk.Msdkinfo makes; not the
 * channel's code. See README.md, "Stand-ins".
 */
package com.lb.sdk.bean;

public class Response {

	private final int code;
	private final String msg;

	public Response(int code, String msg) {
		this.code = code;
		this.msg = msg;
	}

	public int getCode() {
		return code;
	}

	@Override
	public String toString() {
		return "Response [code=" + code + ", msg=" + msg + "]";
	}
}
