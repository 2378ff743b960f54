/*
 * There is no failure method, so a cancelled exit reaches the game as no call at all.
 */
package com.sdk.common;

/**
 * 退出回调
 */
public interface ExitListener {

	void ExitSuccess(String msg);
}
