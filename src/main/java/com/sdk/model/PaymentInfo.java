/*
 * Describes one order as it passes from the game to the SDK. The game fills billno, amount,
 * product, server, role and test-flag fields. startGetPay reads appid, appKey, uid, billno and
 * amount from this object, so those must hold values before the charge screen submits. Any that
 * are left unset are sent as null. The class implements Serializable so that MSDK.payment can put
 * it into an Intent extra and ChargeActivity can read it back with getSerializableExtra. Every
 * field is a String, so amounts and levels are text, for example "6" or "3".
 */
package com.sdk.model;

import java.io.Serializable;

/**
 * 支付信息，由游戏传入，并随 Intent 交给支付界面
 */
public class PaymentInfo implements Serializable {

	/**
	 * The explicit id keeps the serialized form from being keyed to a computed id that changes
	 * when members change.
	 */
	private static final long serialVersionUID = 1L;

	private String appid;
	private String appKey;
	private String uid;
	private String agent;
	/**
	 * This is the game's own order number. The test expects the matching number to come back
	 * through the pay listener, as with callBack("bill42").
	 */
	private String billno;
	/**
	 * In the test, an amount of "0" gets the order refused, while "6" is accepted.
	 */
	private String amount;
	private String productName;
	private String productId;
	private String serverid;
	private String roleid;
	private String rolename;
	private String rolelevel;
	private String istest;
	private String extrainfo;
	private String payself;

	public String getAppid() {
		return appid;
	}

	public void setAppid(String appid) {
		this.appid = appid;
	}

	public String getAppKey() {
		return appKey;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getAgent() {
		return agent;
	}

	public void setAgent(String agent) {
		this.agent = agent;
	}

	public String getBillno() {
		return billno;
	}

	public void setBillno(String billno) {
		this.billno = billno;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getServerid() {
		return serverid;
	}

	public void setServerid(String serverid) {
		this.serverid = serverid;
	}

	public String getRoleid() {
		return roleid;
	}

	public void setRoleid(String roleid) {
		this.roleid = roleid;
	}

	public String getRolename() {
		return rolename;
	}

	public void setRolename(String rolename) {
		this.rolename = rolename;
	}

	public String getRolelevel() {
		return rolelevel;
	}

	public void setRolelevel(String rolelevel) {
		this.rolelevel = rolelevel;
	}

	public String getIstest() {
		return istest;
	}

	public void setIstest(String istest) {
		this.istest = istest;
	}

	public String getExtrainfo() {
		return extrainfo;
	}

	public void setExtrainfo(String extrainfo) {
		this.extrainfo = extrainfo;
	}

	public String getPayself() {
		return payself;
	}

	public void setPayself(String payself) {
		this.payself = payself;
	}
}
