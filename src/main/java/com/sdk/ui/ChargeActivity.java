/*
 * The payment screen that MSDK.payment opens. It reads the PaymentInfo from its Intent, shows
 * ChargeLayout, and on a pay-method click posts the order with the chosen paytype through
 * SDKUri.startGetPay. An accepted order finishes the screen and sends message 2 with the bill
 * number through MSDK.handler. A refusal, a null reply, a network error or a click on any other
 * view finishes it and calls MSDK.paylistener.onFail. Every outcome both closes the screen and
 * reports exactly once.
 */
package com.sdk.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.sdk.common.MSDK;
import com.sdk.http.ApiRequestListener;
import com.sdk.model.Fusionpay;
import com.sdk.model.PaymentInfo;
import com.sdk.sdk.SDKUri;

/**
 * SDK 自有支付界面：返回键关闭并回调失败，点选支付方式后向平台提交订单
 */
@SuppressWarnings("deprecation")
public class ChargeActivity extends Activity implements View.OnClickListener {

	public static final String PAYMENTINFO = "paymentinfo";
	private static final String NETWORK_ERROR = "网络连接失败，请检查您的网络连接!";

	private PaymentInfo mPayinfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mPayinfo = (PaymentInfo) getIntent().getSerializableExtra(PAYMENTINFO);
		ChargeLayout layout = new ChargeLayout(this, mPayinfo);
		layout.setMbtnListener(this);
		setContentView(layout);
	}

	@Override
	public void onClick(View v) {
		// Only two ids submit: ID_ZFB sends "zfb" and ID_weixin sends "weixin". Every other
		// clicked view counts as a cancel.
		if (v.getId() == ChargeLayout.ID_ZFB || v.getId() == ChargeLayout.ID_weixin) {
			submit(v.getId() == ChargeLayout.ID_ZFB ? "zfb" : "weixin");
		} else {
			finish();
			MSDK.paylistener.onFail("cancel");
		}
	}

	private void submit(String paytype) {
		// The dialog is indeterminate and cannot be cancelled, so the user cannot click again
		// while the request runs. Each callback dismisses it first.
		final ProgressDialog progress = ProgressDialog.show(this, null, ChargeLayout.SUBMIT, true, false);
		SDKUri.get().startGetPay(this, mPayinfo, paytype, new ApiRequestListener() {

			@Override
			public void onSuccess(Object object) {
				progress.dismiss();
				Fusionpay result = (Fusionpay) object;
				// ApiAsyncTask delivers null on a 200 reply whose parse gave nothing, so that case
				// is reported as a network error.
				if (result == null) {
					fail(NETWORK_ERROR);
				} else if (result.isResult()) {
					Toast.makeText(ChargeActivity.this, ChargeLayout.ORDERIFO, Toast.LENGTH_LONG).show();
					finish();
					MSDK.handler.obtainMessage(2, mPayinfo.getBillno()).sendToTarget();
				} else {
					fail(result.getMsg());
				}
			}

			@Override
			public void onError(int statusCode) {
				progress.dismiss();
				fail(NETWORK_ERROR);
			}
		});
	}

	private void fail(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
		finish();
		MSDK.paylistener.onFail(msg);
	}
}
