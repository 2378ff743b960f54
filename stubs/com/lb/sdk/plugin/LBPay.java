/*
 * STAND-IN for the channel SDK com.lb.sdk (sign-in, billing, role data, version check, lifecycle),
 * which cannot be had here. Written from the calls that com.meldaro.sdk.Msdkinfo makes; not the
 * channel's code. See README.md, "Stand-ins".
 */
package com.lb.sdk.plugin;

import android.util.Log;

import com.lb.sdk.LBSDK;
import com.lb.sdk.bean.PayParams;
import com.lb.sdk.bean.Response;

/**
 * Billing stand-in: no money moves, so every order answers unpaid (code 0), unless a test's own
 * call to setPaid says otherwise.
 */
public class LBPay {

	private static LBPay instance;
	private boolean paid;

	public static synchronized LBPay getInstance() {
		if (instance == null) {
			instance = new LBPay();
		}
		return instance;
	}

	/** For tests only: whether the next orders answer paid. */
	public void setPaid(boolean paid) {
		this.paid = paid;
	}

	public void pay(PayParams params) {
		Log.d("LBPay", "pay " + params.getProductName() + " " + params.getPrice() + " " + params.getAttach());
		final Response result = new Response(paid ? 1 : 0, paid ? "paid" : "unpaid");
		LBSDK.getInstance().post(new Runnable() {
			@Override
			public void run() {
				LBSDK.getInstance().getSDKListener().onPayResult(result);
			}
		});
	}
}
