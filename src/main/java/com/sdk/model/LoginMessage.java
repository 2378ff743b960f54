/*
 * Holds the platform's login reply as filled by parseRegister, which is also used for the
 * register, SMS and logout replies. result and msg give the outcome, and uid, time and gametoken
 * identify the logged-in session. userurl and orderurl are kept exactly as the server sent them,
 * or "" when they are absent.
 */
package com.sdk.model;

/**
 * 渠道登录结果
 */
public class LoginMessage {

	private boolean result;
	private String msg;
	private String uid;
	private String time;
	private String gametoken;
	private String userurl;
	private String orderurl;

	/**
	 * This boolean getter is named with get rather than is. The game-facing LoginMessageinfo holds
	 * result as a string instead, and that string is compared with "success".
	 */
	public boolean getResult() {
		return result;
	}

	public void setResult(boolean result) {
		this.result = result;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getGametoken() {
		return gametoken;
	}

	public void setGametoken(String gametoken) {
		this.gametoken = gametoken;
	}

	public String getUserurl() {
		return userurl;
	}

	public void setUserurl(String userurl) {
		this.userurl = userurl;
	}

	public String getOrderurl() {
		return orderurl;
	}

	public void setOrderurl(String orderurl) {
		this.orderurl = orderurl;
	}

	@Override
	public String toString() {
		return "LoginMessage [result=" + result + ", msg=" + msg + ", uid=" + uid + ", time=" + time
				+ ", gametoken=" + gametoken + ", userurl=" + userurl + ", orderurl=" + orderurl + "]";
	}
}
