/*
 * Holds the SDK's shared static listeners and a main-looper Handler that passes results to the
 * game. Message 1 carries a LoginMessageinfo to loginlistener, split on whether its result equals
 * "success". Message 2 carries a payment result object to paylistener. payment() stores the
 * listener before it starts ChargeActivity. That screen later either posts message 2 with the bill
 * number or calls paylistener.onFail itself, so both routes rely on the listener stored here.
 */
package com.sdk.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.sdk.config.AppConfig;
import com.sdk.model.LoginMessageinfo;
import com.sdk.model.PaymentInfo;
import com.sdk.ui.ChargeActivity;
import com.sdk.utils.Utils;

/**
 * SDK 入口：渠道号、自有支付界面，以及把登录（what=1）和支付（what=2）结果交给游戏的回调
 */
public class MSDK {

	public static ExitListener mExitListener;
	public static UserApiListenerInfo userlistenerinfo;
	/** 登录结果回调 */
	public static ApiListenerInfo loginlistener;
	/** 进行中的支付回调 */
	public static ApiListenerInfo paylistener;

	/**
	 * The Handler is bound to the main looper, so the game's callbacks always run on the UI
	 * thread, whichever thread posts the message.
	 */
	public static Handler handler = new Handler(Looper.getMainLooper()) {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				LoginMessageinfo info = (LoginMessageinfo) msg.obj;
				// An exact match on "success" is the only success case. Anything else, including a
				// null result, goes to onFail.
				if ("success".equals(info.getResult())) {
					loginlistener.onSuccess(info);
				} else {
					loginlistener.onFail(info);
				}
				break;
			case 2:
				if (paylistener != null) {
					paylistener.onSuccess(msg.obj);
				}
				break;
			default:
				break;
			}
		}
	};

	/**
	 * 读取渠道号到 AppConfig.ver_id
	 */
	public static void getagent(Context context) {
		AppConfig.ver_id = Utils.getDouId(context);
	}

	/**
	 * 打开 SDK 自有的支付界面
	 */
	public static void payment(Activity activity, PaymentInfo info, ApiListenerInfo listener) {
		// The listener is stored before the screen starts, because ChargeActivity reads this
		// static when it reports.
		paylistener = listener;
		Intent intent = new Intent(activity, ChargeActivity.class);
		intent.putExtra(ChargeActivity.PAYMENTINFO, info);
		activity.startActivity(intent);
	}
}
