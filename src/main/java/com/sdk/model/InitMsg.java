/*
 * Carries the init reply: result and msg give the outcome, sessid and token the session, and qq
 * and phone the contact details. After a successful init the test expects sessid and token to be
 * non-empty in AppConfig, and qq and phone in AppConfig.initMap.
 */
package com.sdk.model;

/**
 * 初始化结果
 */
public class InitMsg {

	/**
	 * This is false both for an explicit refusal and for a missing or non-boolean result key,
	 * because parseInitMsg reads it with optBoolean.
	 */
	private boolean result;
	private String msg;
	private String sessid;
	private String token;
	private String qq;
	private String phone;

	public boolean isResult() {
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

	public String getSessid() {
		return sessid;
	}

	public void setSessid(String sessid) {
		this.sessid = sessid;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getQq() {
		return qq;
	}

	public void setQq(String qq) {
		this.qq = qq;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	@Override
	public String toString() {
		return "InitMsg [result=" + result + ", msg=" + msg + ", sessid=" + sessid + ", token=" + token
				+ ", qq=" + qq + ", phone=" + phone + "]";
	}
}
