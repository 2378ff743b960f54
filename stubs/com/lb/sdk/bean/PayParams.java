/*
 * STAND-IN for the channel SDK com.lb.sdk (sign-in, billing, role data, version check, lifecycle),
 * which cannot be had here. Written from the calls that com.meldaro.sdk.Msdkinfo makes; not the
 * channel's code. See README.md, "Stand-ins".
 */
package com.lb.sdk.bean;

/** An order that the channel bills. */
public class PayParams {

	private String roleId;
	private String roleName;
	private String roleLevel;
	private String serverId;
	private String serverName;
	private String productId;
	private String productName;
	private String productDesc;
	private String price;
	private String attach;

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public void setRoleLevel(String roleLevel) {
		this.roleLevel = roleLevel;
	}

	public void setServerId(String serverId) {
		this.serverId = serverId;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductDesc(String productDesc) {
		this.productDesc = productDesc;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getPrice() {
		return price;
	}

	public void setAttach(String attach) {
		this.attach = attach;
	}

	public String getAttach() {
		return attach;
	}
}
