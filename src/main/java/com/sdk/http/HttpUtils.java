/*
 * Turns a response into a readable stream and never returns null. A missing entity or a failed
 * getContent both yield an empty stream, so callers can read straight away and simply get
 * end-of-stream.
 */
package com.sdk.http;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;

public class HttpUtils {

	/**
	 * 返回结果的输入流，没有内容时为空流
	 */
	public static InputStream getInputStreamResponse(HttpResponse response) {
		try {
			HttpEntity entity = response.getEntity();
			if (entity != null) {
				return entity.getContent();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return new ByteArrayInputStream(new byte[0]);
	}
}
