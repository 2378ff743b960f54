/*
 * Sends one form-encoded POST per task off the UI thread and reports back on it. doInBackground
 * turns the params map into form pairs and goes through the device proxy when one is set. It
 * parses only a 200 reply, through ApiResponseFactory. onPostExecute then calls onSuccess for 200
 * and onError with the status code otherwise. mStatusCode is the only state that links the
 * background half to the UI half.
 */
package com.sdk.http;

import android.net.Proxy;
import android.os.AsyncTask;

import com.sdk.common.Logger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

/**
 * 以表单 POST 请求接口，结果经 ApiResponseFactory 解析后在 UI 线程回调
 */
@SuppressWarnings("deprecation")
public class ApiAsyncTask extends AsyncTask<Void, Void, Object> {

	private final String mUrl;
	private final Map<String, String> mParams;
	private final ApiRequestListener mListener;
	/**
	 * -1 means there was no HTTP reply at all, either not yet sent or an I/O failure. onError
	 * receives it unchanged.
	 */
	private int mStatusCode = -1;

	public ApiAsyncTask(String url, Map<String, String> params, ApiRequestListener listener) {
		mUrl = url;
		mParams = params;
		mListener = listener;
	}

	@Override
	protected Object doInBackground(Void... voids) {
		DefaultHttpClient client = new DefaultHttpClient();
		// 设备设置了代理时经代理访问
		String proxyHost = Proxy.getDefaultHost();
		int proxyPort = Proxy.getDefaultPort();
		// getDefaultPort returns -1 when no proxy is set, so both checks are needed before the
		// route is used.
		if (proxyHost != null && proxyPort != -1) {
			client.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY, new HttpHost(proxyHost, proxyPort));
		}
		try {
			List<NameValuePair> pairs = new ArrayList<NameValuePair>();
			for (Map.Entry<String, String> e : mParams.entrySet()) {
				pairs.add(new BasicNameValuePair(e.getKey(), e.getValue()));
			}
			HttpPost post = new HttpPost(mUrl);
			post.setEntity(new UrlEncodedFormEntity(pairs, "UTF-8"));
			HttpResponse response = client.execute(post);
			mStatusCode = response.getStatusLine().getStatusCode();
			// A non-200 reply falls through and returns null. For example, a 500 leads to
			// onError(500).
			if (mStatusCode == 200) {
				return ApiResponseFactory.handleResponse(mUrl, response);
			}
		} catch (IOException e) {
			mStatusCode = -1;
			Logger.d("ApiAsyncTask", mUrl + " " + e);
		} finally {
			// The shutdown runs on every path. It runs only after handleResponse has read the
			// body, so parsing is not cut off.
			client.getConnectionManager().shutdown();
		}
		return null;
	}

	@Override
	protected void onPostExecute(Object result) {
		if (mStatusCode == 200) {
			mListener.onSuccess(result);
		} else {
			mListener.onError(mStatusCode);
		}
	}
}
