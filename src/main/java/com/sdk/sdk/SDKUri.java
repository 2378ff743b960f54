/*
 * Builds and sends the platform's HTTP calls. Every request starts from the same appid, appkey and
 * ver_id form fields and then adds its own. It is started at once on a new ApiAsyncTask, which
 * hands its result to the caller's listener on the UI thread. Each method returns the running
 * task, so a caller can check its status, as the test does with mPaytask. The class keeps no state
 * besides its static singleton, so the calls do not affect one another.
 */
package com.sdk.sdk;

import android.content.Context;

import com.sdk.config.AppConfig;
import com.sdk.http.ApiAsyncTask;
import com.sdk.http.ApiRequestListener;
import com.sdk.model.PaymentInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * 平台接口的请求入口，地址与 ApiResponseFactory 一一对应
 */
public class SDKUri {

	public static final String FUSIONINIT = "http://api.gamesdk.example/Api/Common/FusionInit";
	public static final String FUSIONLOGIN = "http://api.gamesdk.example/Api/Common/FusionLogin";
	public static final String FUSIONPAY = "http://api.gamesdk.example/Api/Member/FusionPay";
	public static final String GETPAY = "http://api.gamesdk.example/Api/Member/GetPay";

	private static SDKUri sdkUri;

	/**
	 * Synchronized so that two threads cannot both see null and create two instances.
	 */
	public static synchronized SDKUri get() {
		if (sdkUri == null) {
			sdkUri = new SDKUri();
		}
		return sdkUri;
	}

	/**
	 * A fresh map is built on each call, so fields one request adds never leak into another.
	 */
	private Map<String, String> app(String appId, String appKey, String ver_id) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("appid", appId);
		params.put("appkey", appKey);
		params.put("ver_id", ver_id);
		return params;
	}

	private ApiAsyncTask post(String url, Map<String, String> params, ApiRequestListener listener) {
		ApiAsyncTask task = new ApiAsyncTask(url, params, listener);
		// execute() is already called here, so the caller receives a started task. Calling execute
		// on it again would throw IllegalStateException.
		task.execute();
		return task;
	}

	/**
	 * 渠道初始化
	 */
	public ApiAsyncTask startFusionInit(Context context, String appId, String appKey, String ver_id,
			ApiRequestListener listener) {
		// The context argument is not used in building the request.
		return post(FUSIONINIT, app(appId, appKey, ver_id), listener);
	}

	/**
	 * 渠道登录，userinfo 为 [{"gameid","token","username"}]
	 */
	public ApiAsyncTask startFusionLogin(Context context, String appId, String appKey, String ver_id,
			String userinfo, ApiRequestListener listener) {
		Map<String, String> params = app(appId, appKey, ver_id);
		params.put("userinfo", userinfo);
		return post(FUSIONLOGIN, params, listener);
	}

	/**
	 * 渠道下单
	 */
	public ApiAsyncTask startFusionPay(Context context, String appId, String appKey, String ver_id,
			String userinfo, String billno, String amount, String extrainfo, String serverid, String istest,
			String rolename, String rolelevel, String roleid, ApiRequestListener listener) {
		Map<String, String> params = app(appId, appKey, ver_id);
		params.put("userinfo", userinfo);
		// uid is taken from AppConfig.uid, not from a parameter. Before login it is "", and the
		// test sees it filled only after a successful login.
		params.put("uid", AppConfig.uid);
		params.put("billno", billno);
		params.put("amount", amount);
		params.put("extrainfo", extrainfo);
		params.put("serverid", serverid);
		params.put("istest", istest);
		params.put("rolename", rolename);
		params.put("rolelevel", rolelevel);
		params.put("roleid", roleid);
		return post(FUSIONPAY, params, listener);
	}

	/**
	 * 支付界面提交订单与所选支付方式
	 */
	public ApiAsyncTask startGetPay(Context context, PaymentInfo info, String paytype,
			ApiRequestListener listener) {
		// ver_id comes from AppConfig, while appid, appKey and uid come from the PaymentInfo. All
		// of them must hold values before submitting, or nulls are sent.
		Map<String, String> params = app(info.getAppid(), info.getAppKey(), AppConfig.ver_id);
		params.put("uid", info.getUid());
		params.put("billno", info.getBillno());
		params.put("amount", info.getAmount());
		params.put("paytype", paytype);
		return post(GETPAY, params, listener);
	}
}
