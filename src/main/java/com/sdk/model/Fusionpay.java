/*
 * Holds one order reply as filled by parseFusionpay. result says whether the platform accepted the
 * order, and payself chooses between channel billing and the SDK's own screen.
 */
package com.sdk.model;

/**
 * 下单结果，payself 为 "0" 时走渠道支付
 */
public class Fusionpay {

	private boolean result;
	private String msg;
	/**
	 * payself is kept as text, so compare it with "0" using equals, not as a number. A missing key
	 * reads as "", which is not "0".
	 */
	private String payself;
	private String uid;

	public boolean isResult() {
		return result;
	}

	public void setResult(boolean result) {
		this.result = result;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getPayself() {
		return payself;
	}

	public void setPayself(String payself) {
		this.payself = payself;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	@Override
	public String toString() {
		return "Fusionpay [result=" + result + ", msg=" + msg + ", payself=" + payself + ", uid=" + uid + "]";
	}
}
