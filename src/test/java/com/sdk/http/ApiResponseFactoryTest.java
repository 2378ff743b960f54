/*
 * Feeds canned HTTP 200 replies to ApiResponseFactory.handleResponse and checks which model object
 * each request URL yields. The helper handle joins a route to a fixed base address and wraps the
 * body as a UTF-8 entity. The route picks the model class and the body fills its fields, so every
 * test drives the factory the way a real exchange would reach it.
 */
package com.sdk.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sdk.model.Fusionpay;
import com.sdk.model.InitMsg;
import com.sdk.model.LoginMessage;

import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.entity.StringEntity;
import org.apache.http.message.BasicHttpResponse;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApiResponseFactoryTest {

	/**
	 * Base address that every route is appended to; the tests vary only the route after it.
	 */
	private static final String API = "http://api.gamesdk.example/Api/";

	/**
	 * The status is always 200 here, so the null results below come from the body or the route,
	 * not from the status line.
	 */
	private static Object handle(String route, String body) throws Exception {
		HttpResponse response = new BasicHttpResponse(HttpVersion.HTTP_1_1, 200, "OK");
		response.setEntity(new StringEntity(body, "UTF-8"));
		return ApiResponseFactory.handleResponse(API + route, response);
	}

	@Test
	public void fusionRoutesAndGetPayParseIntoTheirModels() throws Exception {
		InitMsg init = (InitMsg) handle("Common/FusionInit",
				"{\"result\":true,\"sessid\":\"s1\",\"token\":\"t1\",\"qq\":\"123\",\"phone\":\"400\"}");
		assertTrue(init.isResult());
		assertEquals("s1", init.getSessid());
		assertEquals("t1", init.getToken());
		assertEquals("123", init.getQq());
		assertEquals("400", init.getPhone());

		LoginMessage login = (LoginMessage) handle("Common/FusionLogin",
				"{\"result\":true,\"msg\":\"ok\",\"uid\":\"10001\",\"time\":\"99\",\"gametoken\":\"g\","
						+ "\"userurl\":\"u\",\"orderurl\":\"o\"}");
		assertTrue(login.getResult());
		assertEquals("10001", login.getUid());
		assertEquals("99", login.getTime());
		assertEquals("g", login.getGametoken());
		assertEquals("u", login.getUserurl());
		assertEquals("o", login.getOrderurl());

		Fusionpay pay = (Fusionpay) handle("Member/FusionPay",
				"{\"result\":true,\"payself\":\"1\",\"uid\":\"10001\"}");
		assertTrue(pay.isResult());
		assertEquals("1", pay.getPayself());
		assertEquals("10001", pay.getUid());

		// GetPay is read into the same Fusionpay model as FusionPay, and a false result still
		// parses, carrying the server's msg.
		Fusionpay getPay = (Fusionpay) handle("Member/GetPay", "{\"result\":false,\"msg\":\"no order\"}");
		assertFalse(getPay.isResult());
		assertEquals("no order", getPay.getMsg());
	}

	@Test
	public void aLeadingBomIsDropped() throws Exception {
		// The body starts with a byte order mark; since the fields still parse, the factory must
		// drop that mark before reading the JSON.
		InitMsg init = (InitMsg) handle("Common/SdkInit", "\ufeff{\"result\":true,\"sessid\":\"s2\"}");
		assertTrue(init.isResult());
		assertEquals("s2", init.getSessid());
	}

	@Test
	public void badJsonAndUnknownRoutesGiveNull() throws Exception {
		// Non-JSON text on a known route and valid JSON on a route the factory does not know both
		// come back as null rather than throwing.
		assertNull(handle("Common/FusionInit", "<html>502</html>"));
		assertNull(handle("Common/Nothing", "{\"result\":true}"));
	}
}
