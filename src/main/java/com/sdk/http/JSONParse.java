/*
 * Maps a JSON reply string into the model objects using opt lookups. Absent keys therefore become
 * false or an empty string instead of errors, and only text that is not a JSON object throws
 * JSONException. Several entry points share one parser: the register, fusion register, SMS and
 * logout parsers all delegate to parseRegister, and get-pay and center-to-pay both delegate to
 * parseFusionpay.
 */
package com.sdk.http;

import com.sdk.model.Fusionpay;
import com.sdk.model.InitMsg;
import com.sdk.model.LoginMessage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 接口返回的 JSON 解析
 */
public class JSONParse {

	public static InitMsg parseInitMsg(String json) throws JSONException {
		JSONObject obj = new JSONObject(json);
		InitMsg msg = new InitMsg();
		// optBoolean accepts a boolean or the strings "true" and "false". Any other value gives
		// false, so "result":1 reads as a failure.
		msg.setResult(obj.optBoolean("result"));
		// A missing key gives "", so callers cannot tell an absent message from an empty one.
		msg.setMsg(obj.optString("msg"));
		msg.setSessid(obj.optString("sessid"));
		msg.setToken(obj.optString("token"));
		msg.setQq(obj.optString("qq"));
		msg.setPhone(obj.optString("phone"));
		return msg;
	}

	/**
	 * 注册、登录的结果
	 */
	public static LoginMessage parseRegister(String json) throws JSONException {
		JSONObject obj = new JSONObject(json);
		LoginMessage msg = new LoginMessage();
		msg.setResult(obj.optBoolean("result"));
		msg.setMsg(obj.optString("msg"));
		// Non-string values are converted to text, so "uid":123 becomes "123".
		msg.setUid(obj.optString("uid"));
		msg.setTime(obj.optString("time"));
		msg.setGametoken(obj.optString("gametoken"));
		msg.setUserurl(obj.optString("userurl"));
		msg.setOrderurl(obj.optString("orderurl"));
		return msg;
	}

	public static LoginMessage parseRegisterFusion(String json) throws JSONException {
		return parseRegister(json);
	}

	public static LoginMessage parseRequestSMS(String json) throws JSONException {
		return parseRegister(json);
	}

	public static LoginMessage parseLoginout(String json) throws JSONException {
		return parseRegister(json);
	}

	/**
	 * 下单、支付提交的结果
	 */
	public static Fusionpay parseFusionpay(String json) throws JSONException {
		JSONObject obj = new JSONObject(json);
		Fusionpay pay = new Fusionpay();
		pay.setResult(obj.optBoolean("result"));
		pay.setMsg(obj.optString("msg"));
		pay.setPayself(obj.optString("payself"));
		pay.setUid(obj.optString("uid"));
		return pay;
	}

	public static Fusionpay parseGetPay(String json) throws JSONException {
		return parseFusionpay(json);
	}

	public static Fusionpay parseCenterToPay(String json) throws JSONException {
		return parseFusionpay(json);
	}
}
