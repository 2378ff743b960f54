package com.sdk.http;

/**
 * 网络请求回调，均在 UI 线程
 */
public interface ApiRequestListener {

	void onSuccess(Object object);

	void onError(int statusCode);
}
