/*
 * The default onLogout is empty, so a game that does not override it ignores logouts.
 */
package com.sdk.common;

/**
 * 注销回调，游戏按需覆写
 */
public class UserApiListenerInfo {

	public void onLogout(Object obj) {
	}
}
