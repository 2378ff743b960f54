/*
 * A plain holder pairing a channel username with its token. Both fields start as null until they
 * are set.
 */
package com.sdk.model;

/**
 * 渠道登录用户
 */
public class MUser {

	private String username;
	private String token;

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}
}
