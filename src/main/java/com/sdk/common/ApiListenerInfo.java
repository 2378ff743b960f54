/*
 * Both callbacks are empty defaults, so any outcome the game does not override is ignored.
 */
package com.sdk.common;

/**
 * 接口结果回调，游戏按需覆写
 */
public class ApiListenerInfo {

	public void onSuccess(Object obj) {
	}

	public void onFail(Object obj) {
	}
}
